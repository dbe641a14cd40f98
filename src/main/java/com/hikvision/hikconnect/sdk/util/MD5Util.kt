/*
 * Turns text, or a file's content, into an MD5 digest written as lowercase hex. Text is digested
 * in one call from its UTF-8 bytes. A file is read in 8192-byte chunks into one digest, so a large
 * file never has to fit in memory. Both paths end in hex.
 */
package com.hikvision.hikconnect.sdk.util

import java.io.File
import java.io.IOException
import java.security.MessageDigest

/** MD5 digests as 32 lowercase hex digits. */
object MD5Util {

    /**
     * Masking with 0xff turns a signed byte such as -1 into 255, so it prints as "ff" and every
     * byte gives exactly two digits.
     */
    private fun hex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it.toInt() and 0xff) }

    @JvmStatic
    fun md5(text: String?): String = hex(MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray()))

    @JvmStatic
    fun getMD5String(text: String?): String = md5(text)

    /** The digest of the file's content, null when it cannot be read. */
    @JvmStatic
    fun getFileMD5(file: File?): String? {
        // A missing file or a folder returns null before any read.
        if (file == null || !file.isFile) {
            return null
        }
        return try {
            val digest = MessageDigest.getInstance("MD5")
            file.inputStream().use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    // read gives -1 at end of file; a short read updates with only the bytes it
                    // filled.
                    if (read < 0) break
                    digest.update(buffer, 0, read)
                }
            }
            hex(digest.digest())
        } catch (e: IOException) {
            null
        }
    }

    @JvmStatic
    fun getFileMd5(file: File?): String? = getFileMD5(file)
}
