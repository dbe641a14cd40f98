package com.hikvision.hikconnect.sdk.widget

import android.text.InputFilter
import android.text.Spanned

/** Keeps only ASCII letters and digits of what is typed or pasted. */
class InputFilterOnlyLetterAndDigitChar : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' }
        return if (kept.length == end - start) null else kept
    }
}
