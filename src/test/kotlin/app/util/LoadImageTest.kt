/*
 * Loads images through CommonUtils.loadImage into an ImageView and records, in order, the result
 * callback and each progress report's done flag and percent. The sources are a local PNG, the same
 * PNG served over HTTP by a JDK HttpServer, a file loaded a second time and a missing file. Glide
 * is torn down after each test so its cached images and singleton do not carry over.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import imageoptions.ImageOptions
import java.io.File
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Native graphics let Bitmap.compress write a real PNG that the load can decode.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoadImageTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = Glide.tearDown()

    private fun cover(): File = tmp.newFile("cover.png").apply {
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Loads [model] as a caller would and returns the view and what the callbacks heard, in order. */
    private fun load(model: Any): Pair<ImageView, List<String>> {
        // Fixed 8 by 8 layout params give the view a known size without a layout pass.
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(8, 8) }
        val heard = mutableListOf<String>()
        CommonUtils.loadImage(ImageOptions(context, view, model).apply {
            isCircleCrop = true
            crossFade = true
            callback = ImageOptions.Callback().apply {
                doOnResourceReady = { heard += "ready" }
                doOnLoadFailed = { heard += "failed" }
            }
            // Each progress call is recorded as "done percent"; the last two arguments are not
            // used.
            progressListener = { done, percent, _, _ -> heard += "$done $percent" }
        })
        // Polls for about five seconds, idling the main looper so callbacks posted there run. It
        // stops once a result callback and a 100-percent report have both been heard. If time runs
        // out it returns whatever was heard and leaves the asserts to fail.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (heard.any { it == "ready" || it == "failed" } && heard.any { it.endsWith(" 100") }) break
            Thread.sleep(10)
        }
        return view to heard
    }

    @Test
    fun loadsAnImageWithOptionsIntoTheViewAndReportsProgress() {
        val (view, heard) = load(cover())
        assertEquals(listOf("false 1", "ready", "true 100"), heard)
        assertNotNull(view.drawable)
    }

    @Test
    fun aNetworkLoadReportsItsDownloadProgress() {
        val png = cover().readBytes()
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/cover.png") { exchange ->
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.use { it.write(png) }
        }
        server.start()
        try {
            // The download's progress arrives before the image is shown.
            assertEquals(listOf("false 1", "true 100", "ready"), load("http://127.0.0.1:${server.address.port}/cover.png").second)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun aLoadServedFromTheMemoryCacheStillCompletesItsProgress() {
        val file = cover()
        // The first load fills Glide's memory cache, so the second is served from it.
        load(file)
        // The second load ends inside into(), so the listener must be registered before it.
        assertEquals(listOf("false 1", "ready", "true 100"), load(file).second)
    }

    @Test
    fun aFailedLoadReportsFailureAndEndsProgressUnsuccessfully() {
        // A missing file gives failed, and progress still ends at 100, but with done false.
        assertEquals(listOf("false 1", "failed", "false 100"), load(File(tmp.root, "missing.png")).second)
    }
}
