/*
 * Keeps one EmojiFilter last in the filter array: setFilters drops any copy already there before
 * appending it, and init passes the current filters back through it so the filter is in place from
 * the start. The filter walks the input by code point, so a surrogate pair is judged whole.
 */
package com.hikvision.hikconnect.sdk.widget

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field that takes no emoji: typed or pasted emoji are dropped, whatever filters are set. */
class NoEmojiEdtiText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        filters = filters
    }

    override fun setFilters(filters: Array<out InputFilter>?) {
        val list = filters?.filter { it !is EmojiFilter }.orEmpty()
        super.setFilters((list + EmojiFilter).toTypedArray())
    }

    private object EmojiFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val kept = StringBuilder()
            var i = start
            var dropped = false
            while (i < end) {
                val codePoint = Character.codePointAt(source, i)
                val count = Character.charCount(codePoint)
                if (isEmoji(codePoint)) dropped = true else kept.appendCodePoint(codePoint)
                i += count
            }
            // Null keeps the input as typed; only when something was dropped is the rebuilt text
            // returned in its place.
            return if (dropped) kept.toString() else null
        }

        private fun isEmoji(codePoint: Int): Boolean =
            codePoint in 0x1F000..0x1FAFF || codePoint in 0x2600..0x27BF || codePoint in 0xFE00..0xFE0F ||
                codePoint == 0x200D || codePoint in 0x1F1E6..0x1F1FF
    }
}
