// Stand-in for the shake detector `sensor.SensorListener` of the feedback library (not served by
// Maven): an accelerometer listener that calls back when the acceleration beyond gravity passes
// shakeThreshold (m/s²). Whoever registers it sets sensor and sensorManager; stop() unregisters.
package sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

open class SensorListener(private val callback: Callback?) : SensorEventListener {

    interface Callback {
        fun showRatingDialog()
    }

    var shakeThreshold: Int = 12
    var sensor: Sensor? = null
    var sensorManager: SensorManager? = null

    override fun onSensorChanged(event: SensorEvent) {
        val (x, y, z) = event.values
        if (sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH > shakeThreshold) {
            callback?.showRatingDialog()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** Unregisters and forgets the sensor, so the next registration starts anew. */
    fun stop() {
        sensorManager?.unregisterListener(this)
        sensor = null
        sensorManager = null
    }
}
