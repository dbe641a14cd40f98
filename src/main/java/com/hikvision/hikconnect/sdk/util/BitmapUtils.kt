package com.hikvision.hikconnect.sdk.util

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/** Pictures to files. */
object BitmapUtils {

    /** Writes the bitmap as a JPEG, making its folder; false when there is none or the write fails. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String?): Boolean {
        if (bitmap == null || path.isNullOrEmpty()) {
            return false
        }
        return try {
            File(path).parentFile?.mkdirs()
            FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            false
        }
    }

    /** Writes the stream's bytes to the file and closes the stream. */
    @JvmStatic
    fun saveToFile(input: InputStream, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        input.use { source -> FileOutputStream(path).use { source.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }

    @JvmStatic
    fun copyFile(src: File?, dest: File): Boolean = FileUtil.copyFile(src, dest)
}
