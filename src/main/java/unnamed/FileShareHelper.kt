package unnamed

import android.content.Context
import android.media.MediaScannerConnection

/**
 * Makes a saved picture or recording visible to the gallery and to other apps.
 */
class FileShareHelper(private val context: Context) {

    fun scanFile(path: String, mimeType: String) {
        MediaScannerConnection.scanFile(context.applicationContext, arrayOf(path), arrayOf(mimeType), null)
    }
}
