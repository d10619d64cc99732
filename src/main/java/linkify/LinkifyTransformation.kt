/*
 * Runs Linkify over a TextView's web URLs and replaces each resulting URLSpan with a UrlClickSpan
 * on the same range. Other views, or text that is not Spannable, get the source back.
 */
package linkify

import android.graphics.Rect
import android.text.Spannable
import android.text.Spanned
import android.text.method.TransformationMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView

object LinkifyTransformation : TransformationMethod {
    override fun getTransformation(source: CharSequence?, view: View): CharSequence? {
        return if (view is TextView) {
            // Links are added to the view's current text, not to source.
            Linkify.addLinks(view, Linkify.WEB_URLS)
            with(view.text) {
                if (this is Spannable) {
                    getSpans(0, view.length(), URLSpan::class.java).reversed().forEach { span ->
                        val start = getSpanStart(span)
                        val end = getSpanEnd(span)
                        val url = span.url
                        removeSpan(span)
                        setSpan(UrlClickSpan(url), start, end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    // Returns the view's own text, edited in place, instead of source.
                    this
                } else {
                    source
                }
            }
        } else source
    }

    /**
     * Focus changes leave the text as it is.
     */
    override fun onFocusChanged(
            view: View?,
            sourceText: CharSequence?,
            focused: Boolean,
            direction: Int,
            previouslyFocusedRect: Rect?
    ) = Unit
}
