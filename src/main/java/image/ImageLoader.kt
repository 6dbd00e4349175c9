package image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoader {
    /** Loads [url] into [view] with corners of [radius] px; [placeholder] (0 = none) shows while loading and on failure. */
    fun load(view: ImageView, url: String?, placeholder: Int, radius: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).transform(RoundedCorners(radius)).into(view)
    }

    fun loadRounded(view: ImageView, url: String?, placeholder: Int, radius: Int) = load(view, url, placeholder, radius)

    /** A book cover [width] px wide, 3:4. */
    fun loadCover(view: ImageView, url: String?, width: Int, placeholder: Int) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).override(width, width * 4 / 3).into(view)
    }

    fun loadImage(view: ImageView, url: String?) = view.load(url)
}

fun ImageView.load(url: String?, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}
