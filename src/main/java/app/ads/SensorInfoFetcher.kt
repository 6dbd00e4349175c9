/*
 * Suspends the caller while linear-acceleration samples are collected: the system SensorManager
 * registers a SensorSampleListener at the fastest rate, passing it the result list, the count 3,
 * the manager itself, the sensor and the continuation.
 */
package app.ads

import ad.core.AdSdk
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlin.coroutines.suspendCoroutine
import sensor.SensorSampleListener

internal class SensorInfoFetcher {
    /**
     * Only the listener can resume this coroutine, because nothing in this method resumes it or
     * sets a timeout.
     */
    suspend fun fetchSensorValues() = suspendCoroutine {
        val context: Context = AdSdk.getContext()
        val list: MutableList<Any> = mutableListOf()
        with((context.getSystemService(Context.SENSOR_SERVICE) as SensorManager)) {
            // 10 is the linear acceleration sensor type
            val sensor = getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            registerListener(SensorSampleListener(
                list, 3, this,
                sensor, it), sensor,
                SensorManager.SENSOR_DELAY_FASTEST
            )
        }
    }
}
