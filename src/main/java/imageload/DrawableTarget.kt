/*
 * Forwards Glide drawable load results to the callback on the given ImageOptions. Both methods
 * return false, so Glide still hands the resource or error on to its target.
 */
package imageload

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import imageoptions.ImageOptions

class DrawableTarget(private val owner: ImageOptions, private val tag: Any?) :
    RequestListener<Drawable> {

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        owner.callback?.doOnResourceReady?.invoke(resource)
        return false
    }

    override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // A null error is still turned into text here, because Kotlin's toString on a null
        // reference gives "null".
        owner.callback?.doOnLoadFailed?.invoke(error.toString())
        return false
    }
}
