package unnamed

import android.widget.TextView

object TextEllipsisChecker {

    /** Whether the laid-out text is cut: its last line holds ellipsized characters. */
    @JvmStatic
    fun isEllipsized(textView: TextView): Boolean {
        val layout = textView.layout ?: return false
        val lines = layout.lineCount
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0
    }
}

/** The name the site request page gives it. */
typealias EllipsisHelper = TextEllipsisChecker
