package com.welveno.novel

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.czxsxkkykj.xkkykjczxs.R
import com.telrovia.android.mc.core.splash.SplashAdLauncherActivity
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.baseUrl
import com.welveno.novel.net.getApi
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.LocalServer
import user.UserCache
import java.io.File
import java.time.Duration

/**
 * The start example (README): does the host's part. It starts the local server (stubs/server) and points the app at
 * it, taps the launcher icon, follows the screens the app starts until one stays, saves that window as
 * target/start.png and prints the texts it shows; then does the same for the main screen's other tabs.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        // A returning reader: signed in before, with three books on the shelf at the server.
        baseUrl = LocalServer.start()
        val token = LocalServer.newUser()
        runBlocking { getApi().addBookShelf(mapOf("token" to token, "ids" to "1,2,3")) }
        UserCache.saveUser(RuntimeEnvironment.getApplication(), UserBean(token = token, nickname = "Reader"))
        val screen = launch()
        val names = LocalServer.data.books.map { it.name }
        // Until the screen shows one of the server's books (the shelf's, the store's), then a moment for their covers.
        fun awaitBooks() {
            val deadline = System.currentTimeMillis() + 10_000
            while (texts(screen.window.decorView).none { it in names } && System.currentTimeMillis() < deadline) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                Thread.sleep(100)
            }
            repeat(20) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100) }
        }
        awaitBooks()
        println("screen: ${screen.javaClass.name}")
        val file = File("target/start.png")
        saveScreenshot(screen, file)
        println("saved $file")
        texts(screen.window.decorView).forEach { println("  $it") }
        // The other tabs of the main screen, tapped as a user would.
        for ((tab, name) in listOf(R.id.tab_store to "store", R.id.tab_welfare to "welfare", R.id.tab_mine to "mine")) {
            screen.findViewById<View>(tab)!!.performClick()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            if (tab == R.id.tab_store) awaitBooks()
            val tabFile = File("target/start-$name.png")
            saveScreenshot(screen, tabFile)
            println("tab $name, saved $tabFile")
            texts(screen.window.decorView).forEach { println("  $it") }
        }
    }

    companion object {
        /**
         * Starts the launcher as the home screen would and follows each activity it starts. Like a user, it agrees to
         * the privacy dialog when one shows, and lets time pass while the launcher waits for its splash ad to end.
         */
        fun launch(): Activity {
            baseUrl = LocalServer.start()
            val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.czxsxkkykj.xkkykjczxs", SplashAdLauncherActivity::class.java.name)
            var activity: Activity = Robolectric.buildActivity(SplashAdLauncherActivity::class.java, icon).setup().get()
            val end = System.currentTimeMillis() + 20_000
            while (true) {
                val looper = shadowOf(android.os.Looper.getMainLooper())
                looper.idle()
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                    ?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
                val next = shadowOf(activity).nextStartedActivity
                if (next == null) {
                    if (activity !is SplashAdLauncherActivity || activity.isFinishing || System.currentTimeMillis() > end) return activity
                    Thread.sleep(50)
                    looper.idleFor(Duration.ofMillis(500))
                    continue
                }
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<out Activity>
                activity = Robolectric.buildActivity(type, next).setup().get()
            }
        }

        fun saveScreenshot(activity: Activity, file: File) {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
