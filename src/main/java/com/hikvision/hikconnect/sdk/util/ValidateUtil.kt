package com.hikvision.hikconnect.sdk.util

/** Checks of what the user types as a password. */
object ValidateUtil {

    /**
     * A password of printable ASCII that mixes at least two of: letters, digits and other
     * characters. Its length is the caller's check.
     */
    @JvmStatic
    fun isValidPassword(password: String?): Boolean {
        if (password == null || password.any { it.code !in 0x21..0x7e }) {
            return false
        }
        val kinds = listOf(
            password.any { it.isLetter() },
            password.any { it.isDigit() },
            password.any { !it.isLetterOrDigit() }
        ).count { it }
        return kinds >= 2
    }

    /** True for a non-empty text made of one character repeated, such as "aaaa". */
    @JvmStatic
    fun isAllSameCharacter(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it == text[0] }
}
