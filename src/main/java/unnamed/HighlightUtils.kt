/*
 * No keyword gives back the plain text. Otherwise a SpannableString carries one colour span for
 * each match.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Colours every occurrence of a keyword in a text (case ignored). */
object HighlightUtils {

    fun highlight(color: Int, text: String?, keyword: String?): CharSequence {
        // Null text is handled as empty.
        val source = text ?: ""
        if (keyword.isNullOrEmpty()) {
            return source
        }
        val spannable = SpannableString(source)
        var start = source.indexOf(keyword, ignoreCase = true)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after each match, so matches never overlap: "aa" in "aaa" colours
            // only the first two characters.
            start = source.indexOf(keyword, start + keyword.length, ignoreCase = true)
        }
        return spannable
    }
}
