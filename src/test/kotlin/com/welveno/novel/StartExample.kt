package com.welveno.novel

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.czxsxkkykj.xkkykjczxs.R
import com.welveno.novel.bean.UserBean
import com.telrovia.android.mc.core.splash.SplashAdLauncherActivity
import com.welveno.novel.net.baseUrl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import server.LocalServer
import server.Shelved
import user.UserCache
import java.io.File

/**
 * The start example (README): does the host's part. It starts the local server (stubs/server) and points the app at
 * it, taps the launcher icon, follows the screens the app starts until one stays, saves that window as
 * target/start.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        // A signed-in user whose account shelf on the local server holds three books.
        baseUrl = LocalServer.start()
        val token = LocalServer.newUser()
        LocalServer.users[token]!!.shelf += listOf(1, 2, 3).map { Shelved(it) }
        UserCache.saveUser(ApplicationProvider.getApplicationContext(), UserBean(token = token))
        val screen = launch()
        val shelf = screen.findViewById<RecyclerView>(R.id.rv_shelf)!!
        val end = System.currentTimeMillis() + 5000
        // The shelf comes down from the server: wait until it lists more than its "add" cell.
        while (shelf.adapter!!.itemCount < 2 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        println("screen: ${screen.javaClass.name}")
        val file = File("target/start.png")
        saveScreenshot(screen, file)
        println("saved $file")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    companion object {
        /** Starts the launcher as the home screen would and follows each activity it starts. */
        fun launch(): Activity {
            baseUrl = LocalServer.start()
            val icon = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.czxsxkkykj.xkkykjczxs", SplashAdLauncherActivity::class.java.name)
            var activity: Activity = Robolectric.buildActivity(SplashAdLauncherActivity::class.java, icon).setup().get()
            while (true) {
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val next = shadowOf(activity).nextStartedActivity ?: return activity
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
