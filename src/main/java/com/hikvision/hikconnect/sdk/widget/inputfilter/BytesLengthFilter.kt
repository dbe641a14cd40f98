package com.hikvision.hikconnect.sdk.widget.inputfilter

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits the text to maxBytes bytes in UTF-8: of what is typed or pasted, only the characters
 * that still fit are kept.
 */
class BytesLengthFilter @JvmOverloads constructor(private val maxBytes: Int = 32) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length)
        var room = maxBytes - kept.toByteArray(Charsets.UTF_8).size
        val added = source.subSequence(start, end).toString()
        if (added.toByteArray(Charsets.UTF_8).size <= room) return null
        val out = StringBuilder()
        var i = 0
        while (i < added.length) {
            val count = Character.charCount(added.codePointAt(i))
            val piece = added.substring(i, i + count)
            room -= piece.toByteArray(Charsets.UTF_8).size
            if (room < 0) break
            out.append(piece)
            i += count
        }
        return out
    }
}
