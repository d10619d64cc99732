// Stand-in for the feedback library's e-mail sender `email.EmailListener` (not served by Maven):
// opens an e-mail chooser to the given addresses with the subject and the screenshot attached.
package email

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import bugreport.BugReporter

class EmailListener(
    private val context: Context,
    private val subject: String,
    private val to: Array<String>
) : BugReporter.Listener {

    override fun onSend(activity: Activity, emailTo: Array<String>, screenshot: Uri?): Boolean {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (screenshot != null) "image/png" else "message/rfc822"
            putExtra(Intent.EXTRA_EMAIL, if (to.isNotEmpty()) to else emailTo)
            putExtra(Intent.EXTRA_SUBJECT, subject)
            if (screenshot != null) {
                putExtra(Intent.EXTRA_STREAM, screenshot)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        return try {
            activity.startActivity(Intent.createChooser(intent, subject))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
