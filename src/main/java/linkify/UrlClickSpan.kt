package linkify

import android.net.Uri
import android.view.View
import android.text.style.URLSpan
import androidx.browser.customtabs.CustomTabsIntent

/** A link span that opens its URL in a Custom Tab rather than a browser activity. */
class UrlClickSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        CustomTabsIntent.Builder().build().launchUrl(widget.context, Uri.parse(url))
    }
}
