package app.progress

import android.graphics.drawable.Drawable
import android.widget.ImageView

/**
 * Reports the load's end state to any listener registered under this tag, then removes it so later
 * network progress for the tag is ignored.
 */
internal class ProgressDrawableTarget(view: ImageView,val tag: Any?): o1.d_2(view) {
    override fun b(resource: Drawable, transition: p1.d_2<in Drawable>?) {
        tag?.let {

            with(ProgressRegistry) {
                getListener(tag.toString())?.run {
                    invoke(true, 100, 0L, 0L)
                    removeListener(tag.toString())
                }
            }
        }
        super.b(resource, transition)
    }

    override fun h(placeholder: Drawable?) {
        tag?.let {
            with(ProgressRegistry) {
                getListener(tag.toString())?.run {
                    // A failed load also reports 100, but with false.
                    invoke(false, 100, 0L, 0L)
                    removeListener(tag.toString())
                }
            }
        }
        super.h(placeholder)
    }
}
