package com.hikvision.hikconnect.sdk.util

import java.security.MessageDigest

object EncryptUtils {

    /** SHA-256 digests as 64 lowercase hex digits. */
    object SHA256 {

        @JvmStatic
        fun digest(text: String?): String =
            MessageDigest.getInstance("SHA-256").digest((text ?: "").toByteArray())
                .joinToString("") { "%02x".format(it.toInt() and 0xff) }

        @JvmStatic
        fun hash(text: String?): String = digest(text)
    }

    /**
     * The password that a device user's check takes: SHA-256 of user name, salt and password,
     * hashed again with salt2 when the device gives one.
     */
    @JvmStatic
    fun encryptPassword(userName: String?, salt: String?, salt2: String?, password: String?): String {
        val first = SHA256.digest(userName.orEmpty() + salt.orEmpty() + password.orEmpty())
        return if (salt2.isNullOrEmpty()) first else SHA256.digest(first + salt2)
    }
}
