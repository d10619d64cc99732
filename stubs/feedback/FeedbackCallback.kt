// Stand-in for the feedback library's `feedback.FeedbackCallback` (not served by Maven): thanks the
// user once a report was handed to the mail app.
package feedback

import android.app.Activity
import android.widget.Toast
import bugreport.BugReporter

class FeedbackCallback(private val activity: Activity) : BugReporter.Callback {
    override fun onSent(activity: Activity) {
        Toast.makeText(this.activity, "Thanks for your feedback", Toast.LENGTH_SHORT).show()
    }
}
