package app.text

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class SafeLinkMovementMethod : LinkMovementMethod() {

	companion object {
		/**
		 * A single shared instance, created on first use.
		 */
		val instance: SafeLinkMovementMethod by lazy { SafeLinkMovementMethod() }
	}

	override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
		// Returning true consumes the touch, so a failing link touch does not reach other
		// handlers.
		return try {
			super.onTouchEvent(widget, buffer, event)
		} catch (exception: Exception) {
			// failures while handling the touch are ignored and the event counts as handled
			true
		}
	}
}
