/*
 * Shrinks a bitmap's JPEG encoding to at most 200 KB by stepping the quality down, then saves the
 * bytes to savePath.
 */
package unnamed

import android.graphics.Bitmap
import com.hikvision.hikconnect.sdk.util.BitmapUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object BitmapSaver {
    @JvmStatic
    fun saveBitmapAsJpeg(bitmap: Bitmap, savePath: String) {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        // Retries use quality 90, 80 and so on, and size is counted in whole KB, so 205,000 bytes
        // counts as 200 and ends the loop.
        var options = 90
        // Lower the JPEG quality until the data is at most 200 KB
        while (baos.toByteArray().size / 1024 > 200) {
            baos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        }
        BitmapUtils.saveToFile(ByteArrayInputStream(baos.toByteArray()), savePath)
    }
}
