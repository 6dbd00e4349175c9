package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    /** Loads [url] into [view] with corners of [radius] px; [placeholder] (0 = none) shows while loading and on failure. */
    fun load(view: ImageView, url: String?, placeholder: Int, radius: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).transform(RoundedCorners(radius)).into(view)
    }
}

fun ImageView.load(url: String?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
