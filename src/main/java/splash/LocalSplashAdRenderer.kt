/*
 * Renders a LocalSplashAd into the container. It inflates the layout, loads up to three images and
 * wires every way to dismiss it: a five-second countdown, the skip button, clicks on two of the
 * images, and an optional shake. Each path goes through one dismiss action. That action stops the
 * timer, unregisters the shake listener, reports onAdLoaded and, if asked to jump, opens the
 * bean's link. onAdShown is reported before the view is attached, and the timer starts last.
 */
package splash

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.RestrictTo
import com.bumptech.glide.Glide
import com.czxsxkkykj.xkkykjczxs.R
import ad.core.AdCallback
import ad.core.AdKeyed
import ad.core.AdRenderer
import a6.AdLink
import app.log.AdLog
import ui.adapter.ClickHandler
import y2.ImageClickListener

@RestrictTo(RestrictTo.Scope.LIBRARY)
class LocalSplashAdRenderer(
        adContainer: FrameLayout,
        private val activity: Activity
) : AdRenderer<AdKeyed, AdCallback> {

    private val container: ViewGroup = adContainer

    private val sensorManager by lazy { activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager }
    // 倒计时结束后关闭闪屏, 可以取消
    private var timer: SplashCountDownTimer? = null

    override fun render(ad: AdKeyed, renderCallback: AdCallback) {
        // Any AdKeyed that is not a LocalSplashAd makes this cast throw ClassCastException.
        ad as LocalSplashAd

        val inflater = LayoutInflater.from(activity)
        // attachToRoot is false because the view is added to the container only after all
        // listeners are wired.
        val view = inflater.inflate(R.layout.layout_local_splash, container, false)

        val splashAdBean = ad.bean

        val iv1: ImageView = view.findViewById(R.id.iv1)
        val iv2: ImageView = view.findViewById(R.id.iv2)
        val iv3: ImageView = view.findViewById(R.id.iv3)
        val tvSkip: View = view.findViewById(R.id.tv_skip)

        // This is declared before the dismiss action so the action can unregister whichever
        // listener gets registered below.
        var shakeListener: SensorEventListener? = null
        // The timer and the listener are cleared first, so neither the countdown nor a later shake
        // can dismiss again through them.
        val onDismissAction = onDismissAction@{ jumpMc: Boolean ->
            timer?.cancel()
            timer = null
            shakeListener?.let { sensorManager.unregisterListener(it) }
            shakeListener = null

            renderCallback.onAdLoaded(ad)
            if (jumpMc) {
                // A null or empty jump_url skips navigation even on a jump path. A null jump_type
                // is passed as an empty string.
                if (splashAdBean.jump_url.isNullOrEmpty()) return@onDismissAction
                AdLink.jump(activity, splashAdBean.jump_type ?: "", splashAdBean.jump_url)
            }
        }

        // Ending the countdown dismisses without a jump. The per-tick action only logs.
        timer = SplashCountDownTimer(
                onTickAction = { millisLeft ->
                    AdLog.i("CJAdSdk.AdLoad.Splash", "Splash tick left ${millisLeft/1000} s.")
                },
                onFinishAction = {
                    onDismissAction(false)
                }
        )

        // The accelerometer is listened to only when the bean enables shaking. A shake dismisses
        // with a jump.
        if (splashAdBean.isShakeEnabled) {
            shakeListener = ShakeListener(splashAdBean.trigger, splashAdBean.angle) {
                onDismissAction(true)
            }
            sensorManager.registerListener(
                    shakeListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
            )
        }

        splashAdBean.img1_url?.let { loadImage(it, iv1) }
        splashAdBean.img2_url?.let {
            loadImage(it, iv2)
            // iv2 reports the click before dismissing with a jump. iv1 gets no click listener.
            iv2.setOnClickListener {
                renderCallback.onAdClicked(ad)
                onDismissAction(true)
            }
        }
        splashAdBean.img3_url?.let {
            loadImage(it, iv3)
            iv3.setOnClickListener(ImageClickListener(2, renderCallback, ad, onDismissAction))
        }

        tvSkip.visibility = View.VISIBLE
        tvSkip.setOnClickListener(ClickHandler(onDismissAction, 7))

        renderCallback.onAdShown(ad, 0, 0)
        container.addView(view)
        // timer was assigned above, so the countdown starts only once the view is in the
        // container.
        timer?.start()
    }

    /**
     * 5s 倒计时, 每秒回调一次
     */
    private class SplashCountDownTimer(
            private val onTickAction: (Long) -> Unit,
            private val onFinishAction: () -> Unit
    ) : CountDownTimer(5 * 1000L, 1000L) {
        /**
         * This runs once, 5000 ms after start, unless cancel() was called first by another dismiss
         * path.
         */
        override fun onFinish() {
            onFinishAction.invoke()
        }

        /**
         * millisLeft is the milliseconds left, so the log prints 4 for 4000.
         */
        override fun onTick(millisLeft: Long) {
            onTickAction.invoke(millisLeft)
        }
    }

    /**
     * Calls onShake at most once per instance. It fires when the acceleration magnitude exceeds
     * minMagnitude and the absolute x/y angle exceeds minAngle. For example, x=0, y=12, z=0 gives
     * magnitude 12 and angle 90, which fires for trigger 10 and angle 45.
     */
    private class ShakeListener(
            private val minMagnitude: Int,
            private val minAngle: Int,
            private val onShake: () -> Unit
    ) : SensorEventListener {

        private var triggered = false

        override fun onSensorChanged(event: SensorEvent) {
            // Destructuring takes the first three entries of the values array as x, y and z.
            val (x, y, z) = event.values

            // Accelerometer readings include gravity, so a device at rest already measures about
            // 9.8 here.
            val magnitude = Math.sqrt((x*x + y*y + z*z).toDouble())
            // atan2 gives -180 to 180 degrees, so the compared absolute angle ranges from 0 to
            // 180.
            val angle = Math.toDegrees(Math.atan2(y.toDouble(), x.toDouble())).toFloat()

            if (magnitude > minMagnitude && Math.abs(angle) > minAngle) {
                // The latch keeps later qualifying readings from calling onShake again.
                if (!triggered) {
                    onShake.invoke()
                    triggered = true
                }
            }
        }

        /**
         * Accuracy changes do not affect shake detection.
         */
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        }

    }

    private fun loadImage(imageUrl: String, iv: ImageView) {
        // An empty URL loads nothing. A URL ending in ".gif" loads as an animated GIF.
        if (imageUrl.isEmpty()) return
        // The suffix check is case-sensitive, so a URL ending in ".GIF" loads as a still image.
        if (imageUrl.endsWith(".gif")) {
            // Glide.with(iv) ties the request to the lifecycle of the view's host.
            Glide.with(iv).asGif().load(imageUrl).into(iv)
        } else {
            Glide.with(iv).load(imageUrl).into(iv)
        }
    }
}
