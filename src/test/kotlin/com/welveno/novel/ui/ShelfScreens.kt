package com.welveno.novel.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.czxsxkkykj.xkkykjczxs.R
import com.ralteto.booklib.db.BookDatabase
import com.ralteto.booklib.db.BookShelf
import com.ralteto.booklib.db.BookShelfGroup
import com.welveno.novel.StartExample
import com.welveno.novel.bean.UserBean
import com.welveno.novel.net.baseUrl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import server.LocalServer
import server.Shelved
import server.User
import user.UserCache
import java.time.Duration

/** What the screen tests share: a fresh start, the user's taps, and waiting for IO and the local server. */
object ShelfScreens {
    val db get() = BookDatabase.getInstance()

    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Empty database, nobody signed in, the app pointed at the local server. */
    fun reset() {
        baseUrl = LocalServer.start()
        io { db.clearAllTables() }
        UserCache.logout()
    }

    /** Signs a new account in, with [shelf] on its server shelf. */
    fun signIn(vararg shelf: Int): User {
        val token = LocalServer.newUser()
        UserCache.saveUser(ApplicationProvider.getApplicationContext(), UserBean(token = token))
        return LocalServer.users[token]!!.also { u -> shelf.forEach { u.shelf += Shelved(it) } }
    }

    /** Puts the server's books [ids] on the local shelf, the later id the newer, in [group] if one is named. */
    fun shelve(vararg ids: Int, group: String = "") = io {
        if (group.isNotEmpty()) db.bookShelfGroupDao().insertGroup(BookShelfGroup().apply { groupName = group })
        db.bookShelfDao().insert(ids.map { id ->
            BookShelf().apply {
                bookId = id
                bookName = LocalServer.data.books.first { it.id == id }.name
                coverImg = "cover$id"
                createTime = id.toLong()
                groupName = group
            }
        })
    }

    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    /** Closes the test's screens, so that none hears a later test's events. */
    fun close() {
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
    }

    /** Starts the activity that [from] asked for last. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        return start(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** Taps [view] as a user would, past any earlier tap's throttle. */
    fun tap(view: View) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun tap(list: RecyclerView, row: Int, id: Int = 0) {
        val exactly = View.MeasureSpec.EXACTLY
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(8000, exactly))
        list.layout(0, 0, 1080, 8000)
        val item = list.findViewHolderForAdapterPosition(row)!!.itemView
        tap(if (id == 0) item else item.findViewById<View>(id)!!)
    }

    fun tap(screen: Activity, id: Int) = tap(screen.findViewById<View>(id)!!)

    val dialog: Dialog get() = ShadowDialog.getLatestDialog()

    /** Types [text] into the latest dialog's input and confirms it. */
    fun confirm(text: String? = null) {
        val d = dialog
        text?.let { d.findViewById<EditText>(R.id.et_input_group)!!.setText(it) }
        tap(d.findViewById(R.id.stv_sure)!!)
    }

    /**
     * Idles the main looper until [get] gives a value that passes [ok], for at most five seconds. [get] runs under the
     * local server's lock, as its routes do, so that it may read an account while the app's calls change it.
     */
    fun <T> await(get: () -> T, ok: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = synchronized(LocalServer) { get() }
            if (ok(value)) return value
            check(System.currentTimeMillis() < end) { "timed out, last value $value" }
            Thread.sleep(10)
        }
    }

    fun texts(view: View) = StartExample.texts(view)
}
