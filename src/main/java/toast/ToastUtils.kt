/*
 * Shows a short toast from any thread: it runs at once on the main thread, and is otherwise posted
 * to a handler on the main looper.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import core.appContext

object ToastUtils {

    /** Shows [msg] briefly; callable from any thread. */
    fun show(msg: String?) {
        val toast = Runnable { Toast.makeText(appContext(), msg, Toast.LENGTH_SHORT).show() }
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run()
        else Handler(Looper.getMainLooper()).post(toast)
    }
}
