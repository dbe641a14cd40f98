package com.hikvision.hikconnect.sdk.util

import java.io.File
import java.io.IOException

object FileUtil {

    /** The size in bytes, 0 when there is no such file. */
    @JvmStatic
    fun getFileSize(path: String?): Long {
        val file = File(path ?: return 0L)
        return if (file.isFile) file.length() else 0L
    }

    /** Copies src over dest, making dest's folder; false when src is missing or the copy fails. */
    @JvmStatic
    fun copyFile(src: File?, dest: File): Boolean {
        if (src == null || !src.isFile) {
            return false
        }
        return try {
            dest.parentFile?.mkdirs()
            src.copyTo(dest, overwrite = true)
            true
        } catch (e: IOException) {
            false
        }
    }
}
