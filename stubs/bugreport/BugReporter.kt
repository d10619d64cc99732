// Stand-in for the shake-to-feedback library that the code names `bugreport.BugReporter` (not served
// by Maven). show() captures the given window as a PNG in the cache, shares it through the app's
// FileProvider and hands it to the listener (which sends it); an enabled callback hears of the send.
package bugreport

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Window
import androidx.core.content.FileProvider
import java.io.File

class BugReporter private constructor(private val builder: Builder) {

    /** Sends the report; returns whether it was handed on. */
    interface Listener {
        fun onSend(activity: Activity, emailTo: Array<String>, screenshot: Uri?): Boolean
    }

    interface Callback {
        fun onSent(activity: Activity)
    }

    class Builder(val context: Context, val authority: String) {
        internal var emailTo: Array<String> = emptyArray()
        internal var callbackEnabled = false
        internal var listener: Listener? = null
        internal var callback: Callback? = null

        fun setEmailTo(emailTo: Array<String>) = apply { this.emailTo = emailTo }
        fun setCallbackEnabled(enabled: Boolean) = apply { callbackEnabled = enabled }
        fun setListener(listener: Listener) = apply { this.listener = listener }
        fun setCallback(callback: Callback) = apply { this.callback = callback }
        fun build() = BugReporter(this)
    }

    fun show(activity: Activity?, window: Window?) {
        if (activity == null) return
        val screenshot = window?.let { capture(activity, it) }
        val sent = builder.listener?.onSend(activity, builder.emailTo, screenshot) ?: false
        if (sent && builder.callbackEnabled) builder.callback?.onSent(activity)
    }

    private fun capture(activity: Activity, window: Window): Uri? {
        val view = window.decorView
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(File(activity.cacheDir, "feedback").apply { mkdirs() }, "screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileProvider.getUriForFile(activity, builder.authority, file)
    }
}
