package imageload

import android.graphics.drawable.Drawable
import j4.CallbackHolder
import n1.ResultListener
import x0.LoadError

class DrawableTarget(private val owner: CallbackHolder, private val tag: Any?) :
    ResultListener<Drawable> {

    override fun onResourceReady(resource: Drawable) {
        // A missing callback, or a missing handler on it, makes this a no-op.
        owner.callback?.doOnResourceReady?.invoke(resource)
    }

    override fun onLoadFailed(error: LoadError?) {
        // A null error is passed on as the text "null".
        owner.callback?.doOnLoadFailed?.invoke(error.toString())
    }
}
