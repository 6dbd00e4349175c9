/*
 * Loads an ad image by key as a possibly null Bitmap and binds a bitmap into an ImageView.
 */
package ad.core

import android.app.Activity
import android.graphics.Bitmap
import android.widget.ImageView

interface AdProvider {
    suspend fun loadAdByKey(activity: Activity, adkey: String?): Bitmap?
    fun bindBitmap(bitmap: Bitmap?, imageView: ImageView, shouldResetScale: Boolean)
}
