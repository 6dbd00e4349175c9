package app.progress

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressInterceptorTest {

    @Test
    fun aDownloadReportsItsProgressToTheListenerOfItsUrl() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/cover.png") { exchange ->
            exchange.sendResponseHeaders(200, 2048)
            exchange.responseBody.use { it.write(ByteArray(2048)) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/cover.png"
            val heard = mutableListOf<String>()
            ProgressRegistry.listeners[url] = { done, percent, read, total -> heard += "$done $percent $read/$total" }
            val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
            client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("true 100 2048/2048"), heard)
            assertNull(ProgressRegistry.getListener(url))
        } finally {
            server.stop(0)
        }
    }
}
