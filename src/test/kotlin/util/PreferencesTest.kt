/*
 * Tests that Preferences.get returns the given default for a key that is not set, and the stored
 * value once one is put, typed by the default as Int, Boolean or String. A brightness written
 * through ReadSharedPrefs then reads back as 60, not the default 40.
 */
package util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.ReadSharedPrefs

@RunWith(RobolectricTestRunner::class)
class PreferencesTest {

    @Test
    fun aValueIsReadWithTheTypeOfItsDefault() {
        assertEquals(0, Preferences.get(0, "modeIndex"))
        assertEquals(true, Preferences.get(true, "first_read"))
        assertEquals("", Preferences.get("", "appOaid"))

        Preferences.put(3, "modeIndex")
        Preferences.put(false, "first_read")
        Preferences.put("oaid", "appOaid")
        assertEquals(3, Preferences.get(0, "modeIndex"))
        assertEquals(false, Preferences.get(true, "first_read"))
        assertEquals("oaid", Preferences.get("", "appOaid"))

        // The reader's settings live in the same store.
        ReadSharedPrefs.instance.putInt("shared_read_brightness", 60)
        assertEquals(60, Preferences.get(40, "shared_read_brightness"))
    }
}
