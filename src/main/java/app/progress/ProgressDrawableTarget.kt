/*
 * Acts as a Glide image target that closes out a tag's progress callback when loading ends. On
 * success it reports (true, 100, 0, 0) and on failure (false, 100, 0, 0). It then removes the
 * callback and falls back to the default ImageView handling.
 */
package app.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition

internal class ProgressDrawableTarget(view: ImageView,val tag: Any?): DrawableImageViewTarget(view) {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        tag?.let {

            with(ProgressRegistry) {
                // The tag's string form has to equal the URL key that the registry's shared
                // listener looks callbacks up by, or the two never meet.
                getListener(tag.toString())?.run {
                    invoke(true, 100, 0L, 0L)
                    removeListener(tag.toString())
                }
            }
        }
        super.onResourceReady(resource, transition)
    }

    override fun onLoadFailed(placeholder: Drawable?) {
        tag?.let {
            with(ProgressRegistry) {
                getListener(tag.toString())?.run {
                    invoke(false, 100, 0L, 0L)
                    removeListener(tag.toString())
                }
            }
        }
        super.onLoadFailed(placeholder)
    }
}
