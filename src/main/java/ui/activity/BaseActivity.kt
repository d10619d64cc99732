/*
 * Detects shakes through the accelerometer while the activity is resumed and the screen is
 * interactive, and implements SensorListener.Callback's showRatingDialog alongside a bug-report
 * prompt; it also counts activity creations. onCreate gets the sensor and power services and
 * builds the nested listener. onResume registers it, onPause stops it and onDestroy detaches it.
 * The listener reads this activity's powerManager, dialog and feedbackSent to decide whether an
 * event reaches the inherited shake handling. Once feedbackSent is true, the prompt, the rating
 * dialog and shake dispatch all stop for this instance.
 */
package ui.activity

import ads.SettingsManager
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import android.os.PowerManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.content.getSystemService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import bugreport.BugReporter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valletec.galretor.R
import com.valletec.galretor.manager.PageViewCountManager
import email.EmailListener
import app.ext.launchSafely
import feedback.FeedbackCallback
import kotlinx.coroutines.delay
import logging.Logger2 as Logger
import org.koin.android.ext.android.get
import sensor.SensorListener
import app.ext.findActivity

abstract class BaseActivity : AppCompatActivity(), SensorListener.Callback {
    private var sensorManager: SensorManager? = null
    protected var powerManager: PowerManager? = null
    private var sensorListener: ScreenSensorListener? = null
    protected var dialog: AlertDialog? = null
    protected var feedbackSent: Boolean = false

    val settings: SettingsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this@BaseActivity.get<SettingsManager>()
    }

    private val pageViewCountManager: PageViewCountManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this@BaseActivity.get<PageViewCountManager>()
    }

    fun showFeedbackPrompt(callback: Boolean) {
        val resumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        val interactive = powerManager?.isInteractive ?: false
        // All four conditions must hold. A null powerManager counts as not interactive, and
        // shakeRefresh turned off in settings suppresses the prompt entirely.
        if (resumed && interactive && !feedbackSent && settings.shakeRefresh) {
            val listener = EmailListener(this, "Pok\u00e9Weather App Feedback", arrayOf("feedback@mail.example"))
            val reporter = BugReporter.Builder(this, "com.valletec.galretor.fileprovider")
                .setEmailTo(arrayOf("feedback@mail.example"))
                .setCallbackEnabled(callback)
                .setListener(listener)
                .setCallback(FeedbackCallback(this))
                .build()
            // Attach to an open bottom sheet if there is one, otherwise to this activity's window
            val bottomSheet = supportFragmentManager.fragments
                .filterIsInstance<BottomSheetDialogFragment>()
                .lastOrNull()
            // With a sheet open, the reporter uses the sheet dialog's window and the activity
            // resolved from that dialog's context instead of this activity's window.
            if (bottomSheet != null) {
                val sheetDialog = bottomSheet.dialog!!
                reporter.show(sheetDialog.context.findActivity(), sheetDialog.window)
            } else {
                reporter.show(this, window)
            }
            // Nothing in this class resets the flag, so a second call on the same instance does
            // nothing.
            feedbackSent = true
        }
    }

    // The settings screen's feedback button opens the same prompt, without the callback.
    fun openMenu(callback: Boolean) = showFeedbackPrompt(callback)

    override fun showRatingDialog() {
        // Returning early means a second shake cannot stack another dialog over a visible one.
        if (dialog?.isShowing == true || feedbackSent) return
        dialog = MaterialAlertDialogBuilder(this)
                .setTitle(R.string.shake_rate)
                .setIcon(R.drawable.ic_stars_black_24dp)
                .setMessage(R.string.shake_rate_message)
                .setPositiveButton(android.R.string.ok, RatingPositiveListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .create().apply {
                    setOnDismissListener(RatingDismissListener(this@BaseActivity))
                }
        dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing activity before stopping makes later sensor events no-ops and drops the
        // listener's reference to this activity.
        sensorListener?.apply { activity = null; stop() }
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Registers the accelerometer only if the listener isn't already started
        sensorListener?.let {
            val value = sensorManager
            // A null sensor marks the listener as unregistered. On a device without an
            // accelerometer, getDefaultSensor returns null, nothing is registered, and the next
            // resume tries again.
            if (it.sensor == null) {
                it.sensor = value!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                it.sensor?.also { sensor ->
                    it.sensorManager = value
                    value.registerListener(it, sensor, 2)
                }
            }
        }
    }

    /**
     * color, homeIndicator and title are resource IDs resolved here. When the activity has no
     * action bar, the safe calls skip the styling and only the title is set.
     */
    fun applyActionBarStyle(@ColorRes color: Int,
                            homeIndicator: Int,
                            title: Int) {
        val colorDrawable = ColorDrawable(ContextCompat.getColor(this, color))
        supportActionBar?.setBackgroundDrawable(colorDrawable)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(homeIndicator)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        setTitle("  ${getString(title)}")
    }

    /**
     * Filters raw events before the shake detection inherited from SensorListener. The activity
     * reference is nullable so onDestroy can detach it.
     */
    class ScreenSensorListener(var activity: BaseActivity?) : SensorListener(activity) {
        init {
            shakeThreshold = 15
        }
        override fun onSensorChanged(event: SensorEvent) {
            activity?.let {
                if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Passes only when the screen is interactive. true gives !(false != false) =
                    // true, false gives !(true != false) = false, and a null powerManager gives
                    // !(null != false) = false.
                    if (!(it.powerManager?.isInteractive?.not() != false)) {
                        val notShowing = it.dialog?.isShowing != true
                        if (notShowing && !it.feedbackSent) {
                            super.onSensorChanged(event)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sensorManager = getSystemService<SensorManager>()
        powerManager = getSystemService<PowerManager>()

        sensorListener = ScreenSensorListener(this@BaseActivity)
        // The coroutine runs in the lifecycle scope. If the activity is destroyed during the
        // two-second delay, onActivityCreated is not reached, though the incremented count is
        // already persisted by then.
        lifecycleScope.launchSafely {
            pageViewCountManager.apply {
                val count = pageViewCount.incrementAndGet()
                prefs.edit { putLong("PAGE_VIEW_COUNT", count) }
                Logger.d("Incrementing page view count: $pageViewCount!")
                delay(2000)
                onActivityCreated(this@BaseActivity)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops event delivery while paused. onResume registers again only if the listener's
        // sensor is null.
        sensorListener?.stop()
    }

}
