package com.ys.ezplayer.utils

import java.io.File

/**
 * Turns a recording of the stream library into an MP4 file. The stream library writes no media
 * here (its stand-in decodes nothing), so the recording is carried over as it is.
 */
object TransformUtils {

    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String, deleteSrcFile: Boolean): Boolean {
        return transToMp4(srcFilePath, destFilePath, null, deleteSrcFile)
    }

    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String, secretKey: String?, deleteSrcFile: Boolean): Boolean {
        val src = File(srcFilePath)
        if (!src.isFile) {
            LogHelper.e("PlayerComponent", "transToMp4 no source $srcFilePath")
            return false
        }
        return try {
            src.copyTo(File(destFilePath), true)
            if (deleteSrcFile) {
                src.delete()
            }
            true
        } catch (e: Exception) {
            LogHelper.w("PlayerComponent", e)
            false
        }
    }
}
