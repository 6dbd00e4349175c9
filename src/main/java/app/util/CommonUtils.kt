/*
 * Static helpers for several jobs: blending colors in linear light, reading typed values out of
 * SparseArrays, thin wrappers over kotlinx Flow operators, building and starting a Glide image
 * request from an ImageOptions, reading an APK's package name or a signing-block entry,
 * pretty-printing JSON text, and argument checks. Nearly all members sit in the companion object
 * as JvmStatic functions, so Java callers reach them without an instance. loadImage is the main
 * pipeline: it checks its inputs, picks a RequestManager through requestManagerFor, and applies
 * options in a fixed order before handing the request to a ProgressDrawableTarget. Shared state is
 * limited to the public mutable cachedMethod slot, the sentinel Symbols and the listener map in
 * ProgressRegistry that loadImage writes to.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import apk.SignatureNotFoundException
import apk.SigningBlockReader

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Downsampler

import com.bumptech.glide.load.engine.DiskCacheStrategy

import codec.StringCodec

import com.bumptech.glide.Priority
import com.google.gson.internal.ObjectConstructor

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

import com.bumptech.glide.load.DecodeFormat

import com.bumptech.glide.load.resource.gif.GifOptions

import imageoptions.ImageOptions

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import imageload.DrawableTarget as RequestListenerAdapter

import app.progress.ProgressDrawableTarget
import app.progress.ProgressRegistry

import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.reflect.Method
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentSkipListMap
import java.util.zip.ZipFile

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.math.pow

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

import org.json.JSONException
import org.json.JSONObject

import pool.ObjectFactory

import shape.PositionValue
import shape.SizeValue

import stats.LoadTimer

import support.Symbol
import support.XmlParser

import sync.SegmentMarkers

import textutil.TextEncoder

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Acts as a gson ObjectConstructor and as an ObjectFactory; the instance itself holds no state.
 */
class CommonUtils() : ObjectConstructor<Any>, ObjectFactory {

    /**
     * All five arguments are discarded, so this builds the same object as the no-argument
     * constructor.
     */
    constructor(
        name: String,
        position: PositionValue,
        size: SizeValue,
        reversed: Boolean,
        hidden: Boolean
    ) : this()

    /**
     * Each call returns a new empty ConcurrentSkipListMap with natural ordering, so keys must be
     * mutually Comparable or put throws ClassCastException.
     */
    override fun construct(): Any {
        return ConcurrentSkipListMap<Any, Any>()
    }

    companion object {

        /**
         * Public mutable slot shared by all callers, null until assigned; no synchronization is
         * applied here.
         */
        @JvmField
        var cachedMethod: Method? = null

        /**
         * These sentinel objects are created once as JVM static fields, so callers can compare
         * against the same instances.
         */
        @JvmField
        val STATE_REG = Symbol("STATE_REG", 1)

        @JvmField
        val STATE_COMPLETED = Symbol("STATE_COMPLETED", 1)

        @JvmField
        val STATE_CANCELLED = Symbol("STATE_CANCELLED", 1)

        /**
         * A shared zero-length array that callers can reuse instead of allocating a new empty one.
         */
        @JvmField
        val EMPTY_CONTINUATIONS: Array<Continuation<*>> = arrayOf()

        @JvmField
        val NO_DECISION = Symbol("NO_DECISION", 1)

        /**
         * Suspends until the first emission and then stops collecting; a flow that completes
         * without emitting throws NoSuchElementException.
         */
        @JvmStatic
        suspend fun firstValue(flow: Flow<Any?>): Any? {
            return flow.first()
        }

        /**
         * A StateFlow replays its current value at once and never completes, so this returns
         * immediately when the current value matches and otherwise suspends until a later value
         * does.
         */
        @JvmStatic
        suspend fun findFirst(flow: StateFlow<Any?>, predicate: suspend (Any?) -> Boolean): Any? {
            return flow.first(predicate)
        }

        /**
         * sRGB encoding, the inverse of toLinear: a linear segment up to 0.0031308 and a 1/2.4
         * power curve above it; for example 0.214 encodes to about 0.5.
         */
        @JvmStatic
        private fun toSrgb(value: Float): Float {
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else
                (value.toDouble().pow((1.0f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

        }

        /**
         * sRGB decoding: divide by 12.92 up to 0.04045 and apply a 2.4 power curve above it; for
         * example 0.5 decodes to about 0.214.
         */
        @JvmStatic
        private fun toLinear(value: Float): Float {
            return if (value <= 0.04045f) {
                value / 12.92f
            } else
                ((value + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()

        }

        /**
         * applyDimension multiplies by the display density and toInt truncates toward zero, so 3
         * dp at density 1.5 gives 4.5 and then 4.
         */
        @JvmStatic
        fun dpToPx(dieps: Int, context: Context): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dieps.toFloat(), context.resources
                    .displayMetrics
            ).toInt()

        }

        /**
         * value 0 yields color1 and 1 yields color2. RGB is mixed in linear light and alpha is
         * mixed directly. For example, 0xFF000000 with 0xFFFFFFFF at 0.5 gives linear 0.5, which
         * re-encodes to 187.5 and rounds to 188, giving 0xFFBCBCBC. value is not clamped, so
         * callers keep it within 0..1 to keep each channel within 0..255.
         */
        @JvmStatic
        fun blendColors(value: Float, color1: Int, color2: Int): Int {
            // Identical colors skip the conversion round trip.
            if (color1 == color2) {
                return color1;
            }

            val alpha1: Float = (color1 shr 24 and 0xFF) / 255.0f;
            var r1: Float = toLinear((color1 shr 16 and 0xFF) / 255.0f);
            var g1: Float = toLinear((color1 shr 8 and 0xFF) / 255.0f);
            var b1: Float = toLinear((color1 and 0xFF) / 255.0f);
            var r2: Float = toLinear(((color2 shr 16 and 0xFF) / 255.0f));
            var g2: Float = toLinear(((color2 shr 8 and 0xFF) / 255.0f));
            var b2: Float = toLinear(((color2 and 0xFF) / 255.0f));
            var alpha2: Float = (color2 shr 24 and 0xFF) / 255.0f;
            // Alpha is linear coverage, so it is interpolated without the transfer curve.
            var alpha: Float = alpha1 + (alpha2 - alpha1) * value;
            var r: Float =
                toSrgb(r1 + (r2 - r1) * value) * 255.0f;
            var g: Float =
                toSrgb(g1 + (g2 - g1) * value) * 255.0f;
            var b: Float =
                toSrgb(b1 + (b2 - b1) * value) * 255.0f
            // Each channel is rounded and packed as ARGB; an alpha of 255 shifted by 24 gives a
            // negative Int, which is the usual form of an opaque color.
            return Math.round(alpha * 255.0f) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(
                b
            )

        }

        /**
         * A capacity of 0 is allowed and gives an empty array; a negative capacity throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun newArray(i: Int): Array<Any?> {
            require(i >= 0) { "capacity must be non-negative." }
            return arrayOfNulls(i)
        }

        /**
         * Nulls slots from fromIndex up to but not including toIndex; when fromIndex >= toIndex
         * nothing happens, and indices outside the array throw.
         */
        @JvmStatic
        fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                array[index] = null
            }
        }

        /**
         * Reads key 1 and never returns null: an empty array comes back when sparse is null, the
         * key is absent or the value is not a ByteArray.
         */
        @JvmStatic
        fun getByteArray(sparse: SparseArray<*>?): ByteArray {
            return getSparseValue(1, sparse, ByteArray::class.java) as? ByteArray ?: ByteArray(0)

        }

        /**
         * Reads key 0. javaObjectType is java.lang.Integer, which boxed values stored in the
         * SparseArray match, whereas the primitive int class would match nothing. -1 means
         * missing, so a stored -1 looks the same as a missing key.
         */
        @JvmStatic
        fun <E> SparseArray<E>?.getInt(): Int = getSparseValue(0, this, Int::class.javaObjectType) as Int? ?: -1

        /**
         * 封装SparseArray相关函数
         */
        @JvmStatic
        fun getSparseValue(key:Int,sparse: SparseArray<*>?, tClass:Class<*>):Any?{
            // A null array or missing key gives a null value, and isInstance(null) is false, so
            // the result is null.
            val value= sparse?.get(key)
            return if(tClass.isInstance(value))tClass.cast(value) else null
        }

        /**
         * Mirrors Flow.buffer(Int) by translating CONFLATED into an explicit capacity and overflow
         * policy before delegating.
         */
        @JvmStatic
        fun buffer(f:Flow<Any?>,i:Int):Flow<Any?>{
            var capacity:Int=i
            var onBufferOverflow= BufferOverflow.SUSPEND

            // Special negative constants such as BUFFERED pass, and so does UNLIMITED, which is
            // non-negative; any other negative value, such as -5, throws IllegalArgumentException.
            require(i>=0||i==Channel.BUFFERED||i==Channel.CONFLATED){"Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $i"}

            // CONFLATED becomes a zero-capacity buffer that drops the oldest value, so a slow
            // collector only sees the latest value.
            if (i == Channel.CONFLATED) {
                capacity = 0
                onBufferOverflow = BufferOverflow.DROP_OLDEST
            }

            return f.buffer(capacity, onBufferOverflow)
        }


        /**
         * 过滤掉连续重复的值，StateFlow原样返回
         */
        @JvmStatic
        fun dropRepeats(
            flow:Flow<Any?>
        ):Flow<Any?>{
            // Only adjacent duplicates are dropped, compared with equals, so A, A, B, A emits A,
            // B, A.
            return flow.distinctUntilChanged()
        }


        /**
         * 让上游flow在指定的调度器上运行
         */
        @JvmStatic
        fun flowOnContext(flow: Flow<Any?>, dispatcher: CoroutineDispatcher): Flow<Any?> {
            // The dispatcher applies only to operators above this call; the collector keeps its
            // own context.
            return flow.flowOn(dispatcher)
        }

        @JvmStatic
        fun <T> asChannelFlow(channel: ReceiveChannel<T>): Flow<T> {
            // The resulting flow can be collected only once, since a second collection throws
            // IllegalStateException, and the channel is cancelled when collection ends.
            return channel.consumeAsFlow()
        }

        @JvmStatic
        fun <T> Flow<T>.collectIn(scope: CoroutineScope): Job {
            // Starts collection in a new coroutine of scope; collected values are discarded, so
            // work must happen in upstream operators, and cancelling the returned Job stops
            // collection.
            return launchIn(scope)
        }

        @JvmStatic
        fun describeObject(o:Any)=o::class.java.simpleName+"@"+ o.hashCode()

        @JvmStatic
        fun <T> MutableSharedFlow<T>.toSharedFlow(): SharedFlow<T> {
            // Returns a read-only view, so consumers cannot emit through it.
            return asSharedFlow()
        }

        @JvmStatic
        suspend fun <T> Flow<T>.collectLatestValues(action: suspend (T) -> Unit) {
            // A new value cancels the action still running for the previous value before the
            // action starts again.
            collectLatest(action)
        }

        /**
         * 返回上游抛出的异常；下游或取消引起的异常继续抛出
         */
        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        suspend fun <T> Flow<T>.catchUpstream(collector: FlowCollector<T>): Throwable? {
            // Records what the collector threw, so the outer catch can tell downstream failures
            // from upstream ones.
            var fromDownstream: Throwable? = null
            try {
                collect { value ->
                    try {
                        collector.emit(value)
                    } catch (e: Throwable) {
                        fromDownstream = e
                        throw e
                    }
                }
            } catch (e: Throwable) {
                val downstream = fromDownstream
                // Outcomes, traced case by case: if the collector threw D and D arrives unchanged,
                // D is rethrown. If the job is cancelled and e is its cancellation exception, e is
                // rethrown. If upstream threw X with no downstream failure, X is returned. Normal
                // completion returns null.
                if (!(downstream != null && downstream == e)) {
                    var isCancellationCause = false
                    // The Job comes from the calling coroutine's context, not from the flow.
                    val job = coroutineContext[Job]
                    if (job != null && job.isCancelled) {
                        isCancellationCause = job.getCancellationException() == e
                    }
                    if (!isCancellationCause) {
                        if (downstream == null) {
                            return e
                        }
                        // Upstream caught D and turned it into a cancellation: D is reported, with
                        // the cancellation attached as suppressed.
                        if (e is CancellationException) {
                            downstream.addSuppressed(e)
                            throw downstream
                        }
                        // Upstream replaced D with a different non-cancellation error: that error
                        // wins, and D is kept as suppressed.
                        e.addSuppressed(downstream)
                        throw e
                    }
                }
                throw e
            }
            return null
        }

        /**
         * The Deferred must already be complete, because both getCompletionExceptionOrNull and
         * getCompleted throw IllegalStateException otherwise; a cancelled Deferred becomes a
         * failure holding its CancellationException.
         */
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun recoverResult(state: Deferred<Any?>): Result<Any?> {
            return state.getCompletionExceptionOrNull()?.let { Result.failure(it) } ?: Result.success(state.getCompleted())
        }

        /**
         * The steps run in order: validate inputs, choose the load overload, apply cache, priority
         * and placeholder options, set the decode format, add transitions and transformations,
         * register listeners, and finally start the load into a ProgressDrawableTarget.
         */
        @JvmStatic
        fun loadImage(displayer: ImageOptions) {
            // Context may be any type requestManagerFor accepts; a null context or imageView fails
            // here, before any Glide work starts.
            val context: Any = displayer.context ?: throw NullPointerException("Context is required")
            if (displayer.imageView == null) {
                throw NullPointerException("ImageView is required")
            }
            // Typed models use the matching asDrawable().load overload, Bitmap and String use
            // RequestManager.load directly, and anything else, including null, falls to the
            // generic load.
            val requestBuilder: RequestBuilder<Drawable> = when (val model: Any? = displayer.model) {
                is URL -> requestManagerFor(context).asDrawable().load(model)
                is Drawable -> requestManagerFor(context).asDrawable().load(model)
                is Int -> requestManagerFor(context).asDrawable().load(model)
                is Uri -> requestManagerFor(context).asDrawable().load(model)
                is ByteArray -> requestManagerFor(context).asDrawable().load(model)
                is File -> requestManagerFor(context).asDrawable().load(model)
                is Bitmap -> requestManagerFor(context).load(model)
                is String -> requestManagerFor(context).load(model)
                else -> requestManagerFor(context).load(
                    model
                )
            }

            // A positive multiplier such as 0.25 requests a quarter-size version of the same model
            // as a thumbnail.
            if (displayer.thumbnailSize > 0f) {
                requestBuilder.thumbnail(displayer.thumbnailSize)
            }
            if (displayer.thumbnailModel != null) {
                requestBuilder.thumbnail(
                    requestManagerFor(context).load(
                        displayer.thumbnailModel
                    )
                )
            }
            // Maps enum ordinals 0 to 4 by position, so reordering or extending that enum changes
            // the mapping or reaches NoWhenBranchMatchedException.
            requestBuilder.diskCacheStrategy(
                when (displayer.diskCacheStrategy.ordinal) {
                    0 -> DiskCacheStrategy.NONE
                    1 -> DiskCacheStrategy.AUTOMATIC
                    2 -> DiskCacheStrategy.RESOURCE
                    3 -> DiskCacheStrategy.DATA
                    4 -> DiskCacheStrategy.ALL
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            // Same ordinal mapping for priority, over ordinals 0 to 3.
            requestBuilder.priority(
                when (displayer.priority.ordinal) {
                    0 -> Priority.LOW
                    1 -> Priority.NORMAL
                    2 -> Priority.HIGH
                    3 -> Priority.IMMEDIATE
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            requestBuilder.skipMemoryCache(displayer.skipMemoryCache)
            val drawableOptions = displayer.drawableOptions
            val placeHolderDrawable = drawableOptions.placeHolderDrawable
            // A Drawable takes precedence over a resource id, and id 0 means none is set; the
            // error and fallback options below follow the same rule.
            if (placeHolderDrawable != null) {
                requestBuilder.placeholder(placeHolderDrawable)
            } else if (drawableOptions.placeHolderResId != 0) {
                requestBuilder.placeholder(drawableOptions.placeHolderResId)
            }
            val errorDrawable = drawableOptions.errorDrawable
            if (errorDrawable != null) {
                requestBuilder.error(errorDrawable)
            } else if (drawableOptions.errorResId != 0) {
                requestBuilder.error(drawableOptions.errorResId)
            }
            val fallbackDrawable = drawableOptions.fallbackDrawable
            if (fallbackDrawable != null) {
                requestBuilder.fallback(fallbackDrawable)
            } else if (drawableOptions.fallbackResId != 0) {
                requestBuilder.fallback(drawableOptions.fallbackResId)
            }
            // Only an exact RGB_565 config selects PREFER_RGB_565; any other config, or none,
            // decodes as ARGB_8888.
            var decodeFormat: DecodeFormat =
                DecodeFormat.PREFER_ARGB_8888
            if (displayer.bitmapConfig === Bitmap.Config.RGB_565) {
                decodeFormat = DecodeFormat.PREFER_RGB_565
            }

            // The format is set for both the bitmap downsampler and the GIF decoder, so still and
            // animated images decode alike.
            requestBuilder.set(Downsampler.DECODE_FORMAT, decodeFormat)
                .set(GifOptions.DECODE_FORMAT, decodeFormat)

            // With animation disabled, GIFs are not decoded as animated drawables.
            if (!displayer.animateGif) {
                requestBuilder.set(
                    GifOptions.DISABLE_ANIMATION,
                    true
                )
            }

            if (displayer.crossFade) {
                val transitionOptions = DrawableTransitionOptions()
                // A 300 ms cross-fade; enabling cross-fade also fades the placeholder out, so it
                // does not show behind transparent pixels.
                transitionOptions.crossFade(DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))
                requestBuilder.transition(transitionOptions)
            }

            if (displayer.isCenterCrop) {
                requestBuilder.centerCrop()
            }

            if (displayer.isCircleCrop) {
                requestBuilder.circleCrop()
            }

            // Blur applies when isSupportBlur is set or blurRadius is positive, and both branches
            // build the same transformation.
            if (displayer.isSupportBlur) {
                requestBuilder.transform(
                    BlurTransformation(
                        displayer.blurRadius,
                        displayer.blurSampling
                    )
                )
            } else if (displayer.blurRadius > 0) {
                requestBuilder.transform(
                    BlurTransformation(
                        displayer.blurRadius,
                        displayer.blurSampling
                    )
                )
            }

            if (displayer.isCornerCrop) {
                val scaleType: ImageView.ScaleType? = displayer.imageView?.scaleType
                // For FIT_CENTER, CENTER_INSIDE, CENTER and CENTER_CROP, a CenterCrop runs before
                // rounding, so the corners belong to an image that fills its bounds; other scale
                // types, such as FIT_XY, get rounding alone.
                val centerCrop: CenterCrop? =
                    if (scaleType === ImageView.ScaleType.FIT_CENTER || scaleType === ImageView.ScaleType.CENTER_INSIDE || scaleType === ImageView.ScaleType.CENTER || scaleType === ImageView.ScaleType.CENTER_CROP) CenterCrop() else null

                if (centerCrop == null) {
                    requestBuilder.transform(
                        RoundedCornersTransformation(
                            displayer.cropRadius,
                            displayer.cropMargin
                        )
                    )
                } else {
                    requestBuilder.transform(
                        centerCrop, RoundedCornersTransformation(
                            displayer.cropRadius,
                            displayer.cropMargin
                        )
                    )
                }
            }

            if (displayer.isRoundedCorners) {
                requestBuilder.transform(
                    RoundedCornersTransformation(
                        displayer.cornerRadius,
                        displayer.cornerMargin
                    )
                )
            }

            if (displayer.isGrayscale) {
                requestBuilder.transform(GrayscaleTransformation())
            }

            // The caller's array is spread into the varargs overload.
            if (displayer.transformations != null) {
                requestBuilder.transform(
                    *displayer.transformations!!
                )
            }

            if (displayer.callback != null) {
                requestBuilder.listener(RequestListenerAdapter(displayer, context))
            }

            if (displayer.progressListener != null) {
                // Progress listeners are keyed by the model's string form; a null model gives the
                // key "null", and an empty key skips registration.
                val key: String = displayer.model.toString()
                val progressListener: ((Boolean, Int, Long, Long) -> Unit)? =
                    displayer.progressListener
                if (!TextUtils.isEmpty(key) && progressListener != null) {
                    ProgressRegistry.listeners[key] = progressListener
                    // Reports an initial not-done state with 1 and zero byte counts before the
                    // request starts.
                    progressListener.invoke(false, 1, 0L, 0L)
                }
            }

            // imageView was checked non-null at the top, and the target also receives the model
            // the progress key was derived from.
            requestBuilder.into(
                ProgressDrawableTarget(
                    displayer.imageView!!,
                    displayer.model
                )
            )
        }

        /**
         * Chooses a Glide.with overload from the runtime type, tested in the order shown; any
         * other type, such as a String, throws NullPointerException with "not support".
         */
        @JvmStatic
        fun requestManagerFor(context: Any): RequestManager {
            if (context is Context) {
                return com.bumptech.glide.Glide
                    .with(context)
            } else if (context is Activity) {
                return com.bumptech.glide.Glide
                    .with(context)
            } else if (context is FragmentActivity) {
                return com.bumptech.glide.Glide
                    .with(context)
            } else if (context is Fragment) {
                return com.bumptech.glide.Glide
                    .with(context)
            } else if (context is android.app.Fragment) {
                return com.bumptech.glide.Glide
                    .with(context)
            } else if (context is View) {
                return com.bumptech.glide.Glide.with(context)
            }
            throw NullPointerException("not support")
        }

        @JvmStatic
        fun isPlaceholder(o: Any?): Boolean {
            // Identity comparison, so only the CLOSED marker instance itself counts, not an object
            // equal to it.
            return o === SegmentMarkers.CLOSED
        }

        @JvmStatic
        fun requireSegment(segment: Any?): Any {
            // A placeholder throws IllegalStateException; a null segment passes the check but
            // fails the cast to Any.
            check(!isPlaceholder(segment)) { "Does not contain segment" }
            return segment as Any

        }

        // 安全的IO关闭方法
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // A null closeable does nothing, and every Throwable from close, including Errors, is
            // swallowed.
            try {
                closeable?.close()
            } catch (ex: Throwable) {
                // Ignore
            }
        }

        /**
         * First asks PackageManager to parse the archive, then falls back to parsing
         * AndroidManifest.xml from the zip itself; null is returned when both fail.
         */
        @JvmStatic
        fun readPackageName(context: Context, apkPath: String?): String? {
            var manifest: InputStream? = null
            var zip: ZipFile? = null
            var packageName: String? = null
            try {
                val manager = context.applicationContext.packageManager
                if (manager != null) {
                    // A null apkPath throws here, is swallowed by the catch below, and leads to
                    // the zip fallback.
                    val info =
                        manager.getPackageArchiveInfo(apkPath!!, 0)
                    packageName = info?.packageName
                }
            } catch (e: Throwable) {
            }

            if (packageName != null) {
                return packageName
            } else {
                try {
                    // A missing entry or an unreadable file throws inside this try, leaving
                    // packageName null.
                    zip = ZipFile(apkPath)
                    val entry = zip.getEntry("AndroidManifest.xml")
                    manifest = zip.getInputStream(entry)
                    val document = XmlParser().parse(manifest)
                    // Takes the "package" attribute of the document's first child node.
                    packageName =
                        document.childNodes.item(0).attributes.getNamedItem("package").nodeValue
                } catch (e: Throwable) {
                } finally {
                    com.google.gson.internal.Utils.closeQuietly(manifest)
                    try {
                        var sdkInt = 0
                        try {
                            // Build.VERSION.SDK is a string, and a parse failure leaves 0, which
                            // selects the direct close path below.
                            sdkInt = Integer.parseInt(Build.VERSION.SDK)
                        } catch (e: Throwable) {
                        }
                        // ZipFile is Closeable from KITKAT on, so older levels call close
                        // directly; a null zip there throws and is caught.
                        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
                            com.google.gson.internal.Utils.closeQuietly(zip)
                        } else {
                            zip!!.close()
                        }
                    } catch (e: Throwable) {
                    }
                }

                return packageName
            }
        }

        /**
         * entryName is an integer ID looked up among the APK signing block's ID-value pairs. The
         * result is the value as trimmed UTF-8 text, or "" when the file is missing, no signing
         * block is found, the ID is absent or the value is empty.
         */
        @JvmStatic
        fun readEntryText(file: File, entryName: Int): String {
            if (file.exists() && file.isFile) {
                var bytes: ByteArray? = null
                var idValues: Map<Int, ByteBuffer>? = null
                try {
                    // Only IOException and SignatureNotFoundException are caught; either leaves
                    // idValues null, and any other exception propagates.
                    idValues = SigningBlockReader.readIdValues(SigningBlockReader.findSigningBlock(file))
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: SignatureNotFoundException) {
                    e.printStackTrace()
                }
                val entry: ByteBuffer? = idValues?.get(entryName)
                if (entry != null) {
                    // Copies only the buffer's remaining bytes, offset by arrayOffset, so an entry
                    // sliced from a larger array yields just its own bytes.
                    bytes = Arrays.copyOfRange(
                        entry.array(),
                        entry.arrayOffset() + entry.position(),
                        entry.arrayOffset() + entry.limit()
                    )
                }
                try {
                    if (bytes != null && bytes.size > 0) {
                        return String(bytes, charset("UTF-8")).trim()
                    }
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
            }
            return ""
        }

        /**
         * Returns an object of the form {"dbStatus": n}.
         */
        @JvmStatic
        fun buildStatusJson(dbStatus: Int): JSONObject {
            val statusJson = JSONObject()
            try {
                statusJson.putOpt("dbStatus", dbStatus)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return statusJson
        }

        @JvmStatic
        fun refreshDefaults() {
            if (!TextUtils.isEmpty("")) {
                val encoded = TextEncoder.encode("".lowercase(Locale.getDefault()))
                if (!TextUtils.isEmpty(encoded)) {
                    encoded.lowercase(Locale.getDefault())
                }
            }
        }

        /**
         * Stores the parameter, then records the wall-clock time elapsed since timeMillis under
         * placementId; for example, a start 1200 ms ago records 1200.
         */
        @JvmStatic
        fun recordTiming(
            serverParam: HashMap<String, String>,
            key: String,
            value: String,
            timeMillis: Long,
            timingManager: LoadTimer,
            placementId: Int
        ) {
            serverParam[key] = value
            val loadTime: Long = System.currentTimeMillis() - timeMillis
            timingManager.times[placementId] = loadTime
        }

        /**
         * Single-pass character scan that indents with tabs outside string literals. For example,
         * {"a":[1,2]} becomes { newline tab "a":[ newline two tabs 1, newline two tabs 2 newline
         * tab ] newline }. Existing whitespace is copied as is, and null, empty or failing input
         * returns "".
         */
        @JvmStatic
        fun formatJson(inputJson: String?): String {
            try {
                if (inputJson == null || "" == inputJson) {
                    return ""
                }
                val indentStr = "\t"
                val value = StringBuilder()
                var isInQuotationMarks = false
                var lastChar = '\u0000'
                var indentLevel = 0
                var i = 0
                var currentChar: Char
                while (i < inputJson.length) {
                    currentChar = inputJson[i]
                    when (currentChar) {
                        '"' -> {
                            // A quote preceded by a backslash is part of a string and does not
                            // toggle the quoted state.
                            if (lastChar != '\\') {
                                isInQuotationMarks = !isInQuotationMarks
                            }
                            value.append(currentChar)
                        }

                        '[', '{' -> {
                            value.append(currentChar)
                            if (!isInQuotationMarks) {
                                value.append('\n')
                                indentLevel++
                                var j = 0
                                while (j < indentLevel) {
                                    try {
                                        value.append(indentStr)
                                        j++
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        break
                                    }
                                }
                            }
                        }

                        ']', '}' -> {
                            if (!isInQuotationMarks) {
                                value.append('\n')
                                // Unbalanced closers can push indentLevel below zero, in which
                                // case the loop simply appends no tabs.
                                indentLevel--
                                var k = 0
                                while (k < indentLevel) {
                                    try {
                                        value.append(indentStr)
                                        k++
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        break
                                    }
                                }
                            }
                            value.append(currentChar)
                        }

                        ',' -> {
                            value.append(currentChar)
                            // A comma starts a new line at the current depth only outside string
                            // literals.
                            if (lastChar != '\\' && !isInQuotationMarks) {
                                value.append('\n')
                                var l = 0
                                while (l < indentLevel) {
                                    try {
                                        value.append(indentStr)
                                        l++
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        break
                                    }
                                }
                            }
                        }

                        else -> value.append(currentChar)
                    }
                    lastChar = currentChar
                    i++
                }
                return value.toString()
            } catch (e: Exception) {
            }
            return ""
        }

        @JvmStatic
        fun concatDecoded(): String {
            return StringCodec.decode("") + StringCodec.decode("")
        }

        @JvmStatic
        fun getFallbackUrls(): ArrayList<String> {
            val hostTmpFirst = ArrayList<String>(3)

            hostTmpFirst.add(StringCodec.decode("").replace("https://", ""))
            hostTmpFirst.add(StringCodec.decode("").replace("https://", ""))
            hostTmpFirst.add(StringCodec.decode("").replace("https://", ""))
            return hostTmpFirst
        }

        /**
         * The key is checked first, so when both are null the message reports the null key.
         */
        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            }
            if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        /**
         * Zero is accepted; only negative values throw IllegalArgumentException with the given
         * name.
         */
        @JvmStatic
        fun checkNonnegative(value: Int, name: String) {
            if (value < 0) {
                throw IllegalArgumentException("$name cannot be negative but was: $value")
            }
        }
    }
}
