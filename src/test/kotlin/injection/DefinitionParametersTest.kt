package injection

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DefinitionParametersTest {

    @Test
    fun valuesAreTakenInOrderByTypeThenByFirstMatch() {
        val params = DefinitionParameters(mutableListOf("a", 1, "b"))
        assertEquals("a", params.get<String>(String::class))
        assertEquals(1, params.get<Int>(Int::class))
        assertEquals("b", params.get<String>(String::class))
        // The cursor stays on the last value, so a type it does not match falls back to the first of that type.
        assertEquals(1, params.get<Int>(Int::class))
        assertEquals("b", params.get<String>(String::class))
    }

    @Test
    fun anEmptyBagGivesNullAndInsertPlacesAValue() {
        assertNull(DefinitionParameters().get<String>(String::class))
        assertEquals("DefinitionParameters[x, a]", DefinitionParameters(mutableListOf("a")).insert(0, "x").toString())
    }
}
