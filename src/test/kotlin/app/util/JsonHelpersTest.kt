package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class JsonHelpersTest {

    @Test
    fun logsAPayloadAsIndentedJson() {
        CommonUtils.logPayload("{\"v\":\"0.1\",\"data\":[1,2]}")
        assertEquals("{\n\t\"v\":\"0.1\",\n\t\"data\":[\n\t\t1,\n\t\t2\n\t]\n}", ShadowLog.getLogsForTag("ActionReporter").single().msg)
    }

    @Test
    fun bracketsAndCommasInsideStringsStayAsTheyAre() {
        assertEquals("{\n\t\"a\":\"x,{y}\\\",[z]\"\n}", CommonUtils.formatJson("{\"a\":\"x,{y}\\\",[z]\"}"))
        assertEquals("", CommonUtils.formatJson(null))
    }

    @Test
    fun statusAttributesHoldTheStatus() {
        assertEquals("{\"dbStatus\":3}", CommonUtils.statusAttributes(3).toString())
    }
}
