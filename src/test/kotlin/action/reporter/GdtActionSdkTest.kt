/*
 * Robolectric tests of the action-reporting SDK against local HTTP servers. The first test waits
 * for the app-start report after consent. The others run the config fetch task directly and check
 * what reaches a recording server. Each test points SdkHost.base at its server and resets it when
 * done, and also resets the shared AppConfig fields.
 */
package action.reporter

import android.os.Looper
import android.util.Base64
import com.telrovia.android.mc.repository.localcache.AdLocalCache
import com.sun.net.httpserver.HttpServer
import http.SdkHost
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class GdtActionSdkTest {
    private val key = Base64.encodeToString(ByteArray(16), Base64.NO_WRAP)

    /**
     * Installs a new AppConfig as the shared instance, so code that reads AppConfig.instance sees
     * it.
     */
    private fun config() = AppConfig(RuntimeEnvironment.getApplication(), "1").also { AppConfig.instance = it }

    @Test
    fun afterConsentTheSdkFetchesItsConfigAndPostsTheAppStartToTheLocalServer() {
        AppConfig.instance = null
        SdkHost.base = LocalServer.start().trimEnd('/')
        AppConfig.actionSetId = "7"
        AppConfig.appSecretKey = key
        try {
            AdLocalCache.isPrivacyAgree = true
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 seconds, idling the main looper every 50 ms so that posted
            // main-thread work runs; reports is read under the LocalServer lock.
            while (synchronized(LocalServer) { "actions of set 7" !in LocalServer.reports } &&
                System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
            }
            assertTrue(synchronized(LocalServer) { "actions of set 7" in LocalServer.reports })
        } finally {
            SdkHost.base = null
            AppConfig.actionSetId = ""
            AppConfig.instance = null
        }
    }

    @Test
    fun configFromTheLocalServerSetsTheFlushInterval() {
        SdkServer("""{"flushIntervalMillis":5000}""").use { server ->
            ConfigFetchTask(config(), key).run()
            // Waits up to 5 seconds for the first recorded request; if none arrives, the test
            // fails at !!.
            val (path, body) = server.requests.poll(5, SECONDS)!!
            assertEquals("/getSdkConf", path)
            assertEquals("Android", JSONObject(body).getString("os"))
        }
        // Checked after the server has closed: the flush interval from the served config is now on
        // the session.
        assertEquals(5000L, AdSession.getInstance(null).flushIntervalMillis)
    }

    @Test
    fun aKeyThatCannotBeParsedSendsNothing() {
        SdkServer("{}").use { server ->
            ConfigFetchTask(config(), "").run()
            // Checked right after run returns, with no wait.
            assertTrue(server.requests.isEmpty())
        }
    }

    /** Both SDK hosts on 127.0.0.1: answers the config request with [conf], every other with code 0. */
    private class SdkServer(conf: String) : AutoCloseable {
        val requests = LinkedBlockingQueue<Pair<String, String>>()
        /**
         * Port 0 lets the system pick a free port, and SdkHost.base is then set to that port.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val path = exchange.requestURI.path
                requests += path to exchange.requestBody.readBytes().decodeToString()
                // The config is wrapped as data.conf beside code 0.
                val answer = if (path == "/getSdkConf") """{"code":0,"data":{"conf":$conf}}""" else """{"code":0}"""
                exchange.sendResponseHeaders(200, answer.length.toLong())
                exchange.responseBody.use { it.write(answer.toByteArray()) }
            }
            start()
            SdkHost.base = "http://127.0.0.1:${address.port}"
        }

        override fun close() {
            SdkHost.base = null
            server.stop(0)
        }
    }
}
