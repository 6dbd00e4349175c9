/*
 * Fixes formatJson's exact output. A newline and one more tab follow each { or [ and each comma,
 * and there is one tab fewer before a closing bracket. Nothing inside a string literal changes,
 * including an escaped quote.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JsonHelpersTest {

    @Test
    fun formatsJsonWithTabIndents() {
        assertEquals("{\n\t\"v\":\"0.1\",\n\t\"data\":[\n\t\t1,\n\t\t2\n\t]\n}", CommonUtils.formatJson("{\"v\":\"0.1\",\"data\":[1,2]}"))
    }

    @Test
    fun bracketsAndCommasInsideStringsStayAsTheyAre() {
        assertEquals("{\n\t\"a\":\"x,{y}\\\",[z]\"\n}", CommonUtils.formatJson("{\"a\":\"x,{y}\\\",[z]\"}"))
        assertEquals("", CommonUtils.formatJson(null))
    }

    @Test
    fun statusJsonHoldsTheStatus() {
        assertEquals("{\"dbStatus\":3}", CommonUtils.buildStatusJson(3).toString())
    }
}
