/*
 * Hooks into Glide through the GlideModule callbacks. Options are left at their defaults, and
 * component registration swaps Glide's URL loader for an OkHttp one.
 */
package app.progress

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.GlideModule
import java.io.InputStream
import okhttp3.OkHttpClient

/** Glide's network loads go through OkHttp with ProgressInterceptor, so a load's progress listener hears its bytes. */
@Suppress("DEPRECATION")
internal class ProgressGlideModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {}

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // ProgressInterceptor is added to a client built here for Glide's loader alone.
        val client = OkHttpClient.Builder().addInterceptor(ProgressInterceptor).build()
        // replace drops the default loaders for GlideUrl to InputStream, so network image loads
        // use this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }
}
