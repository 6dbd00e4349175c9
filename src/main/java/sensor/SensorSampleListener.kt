/*
 * Collects a fixed number of sensor readings into a shared list for a suspended coroutine. Each
 * event appends a copy of its values; at the count, the listener unregisters itself and resumes
 * the coroutine once.
 */
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Keeps the values of [count] readings, then unregisters itself and resumes [cont] with them.
 */
class SensorSampleListener(
    private val samples: MutableList<Any>,
    private val count: Int,
    private val manager: SensorManager,
    private val sensor: Sensor?,
    private val cont: Continuation<List<Any>>
) : SensorEventListener {

    override fun onSensorChanged(event: SensorEvent) {
        // Ignores late events, since resuming a second time would throw.
        if (samples.size >= count) return
        samples += event.values.clone()
        if (samples.size == count) {
            manager.unregisterListener(this, sensor)
            cont.resume(samples)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
