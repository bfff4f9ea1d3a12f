/*
 * Turns an HTML article body into styled text in a TextView through one shared, lazily created
 * instance; a null body renders as empty text.
 */
package text

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows an article body, written as HTML, in a TextView.
 */
class RichTextRender private constructor() {

    fun render(content: String?, textView: TextView) {
        textView.text = HtmlCompat.fromHtml(content.orEmpty(), HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, links in the HTML show styled but do not react to taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private val shared by lazy { RichTextRender() }

        @JvmStatic
        fun getInstance(): RichTextRender = shared
    }
}
