/*
 * A mutable set of image-load settings: the source and target view, thumbnail, caching, priority,
 * placeholders, decode config, and crop, blur, corner and grayscale flags with their sizes, plus
 * result and progress callbacks. It only holds values; it loads nothing itself.
 */
package imageoptions

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.Transformation

/** What CommonUtils.loadImage loads, where it shows it, and how. */
class ImageOptions(var context: Any?, var imageView: ImageView?, var model: Any?) {
    var thumbnailSize = 0f
    var thumbnailModel: Any? = null
    /**
     * By default the disk cache is automatic, the priority normal, bitmaps ARGB_8888 and GIFs
     * animated, with every crop and effect turned off.
     */
    var diskCacheStrategy = DiskCache.AUTOMATIC
    var priority = LoadPriority.NORMAL
    var skipMemoryCache = false
    val drawableOptions = DrawableOptions()
    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    var animateGif = true
    var crossFade = false
    var isCenterCrop = false
    var isCircleCrop = false
    var isSupportBlur = false
    var blurRadius = 0
    var blurSampling = 1
    var isCornerCrop = false
    var cropRadius = 0
    var cropMargin = 0
    var isRoundedCorners = false
    var cornerRadius = 0
    var cornerMargin = 0
    var isGrayscale = false
    /**
     * Null means no extra transformations.
     */
    var transformations: Array<Transformation<Bitmap>>? = null
    var callback: Callback? = null

    /** (done, percent, bytes read, total bytes) */
    var progressListener: ((Boolean, Int, Long, Long) -> Unit)? = null

    enum class DiskCache { NONE, AUTOMATIC, RESOURCE, DATA, ALL }

    enum class LoadPriority { LOW, NORMAL, HIGH, IMMEDIATE }

    class DrawableOptions {
        var placeHolderDrawable: Drawable? = null
        var placeHolderResId = 0
        var errorDrawable: Drawable? = null
        var errorResId = 0
        var fallbackDrawable: Drawable? = null
        var fallbackResId = 0
    }

    /**
     * Both handlers start null and are set only as needed.
     */
    class Callback {
        var doOnResourceReady: ((Drawable) -> Unit)? = null
        var doOnLoadFailed: ((String) -> Unit)? = null
    }
}
