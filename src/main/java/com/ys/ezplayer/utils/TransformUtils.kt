/*
 * Converts a stream-library recording into an MP4 with SystemTransformSim and returns true when
 * the result is 0. The shorter overload passes no secret key.
 */
package com.ys.ezplayer.utils

import com.ez.stream.SystemTransformSim
import java.io.File

/** Turns a recording of the stream library into an MP4 file through the library's converter. */
object TransformUtils {

    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String, deleteSrcFile: Boolean): Boolean {
        return transToMp4(srcFilePath, destFilePath, null, deleteSrcFile)
    }

    @JvmStatic
    fun transToMp4(srcFilePath: String, destFilePath: String, secretKey: String?, deleteSrcFile: Boolean): Boolean {
        val transformer = SystemTransformSim()
        val result = transformer.transform(srcFilePath, destFilePath, secretKey)
        // The converter is released before the result is checked, on success and on failure alike.
        transformer.release()
        if (result != 0) {
            LogHelper.e("PlayerComponent", "transToMp4 $srcFilePath failed: $result")
            return false
        }
        // The source is deleted only after a successful conversion, so a failed conversion keeps
        // it.
        if (deleteSrcFile) {
            File(srcFilePath).delete()
        }
        return true
    }
}
