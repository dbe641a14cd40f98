package com.hikvision.hikconnect.sdk.util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Names of captured pictures and recordings in the album folder: <folder>/<yyyyMMdd>/<name>, the
 * name made of the camera, the device serial and the time; the thumbnail sits beside it in a
 * "thumbnail" folder under the same name. The caller adds the extension.
 */
object GenerateFilePath {

    private const val THUMBNAIL_DIR = "thumbnail"
    private const val THUMBNAIL_SIZE = 320

    private fun name(vararg parts: String?): String = parts.filter { !it.isNullOrEmpty() }.joinToString("_")

    /**
     * <folder>/<day>/<camera>_<serial>_<time> for a capture at the calendar's time; the day's folder
     * and its thumbnail folder are made, so that the player can create the files.
     */
    @JvmStatic
    fun getFilePath(folder: String?, camera: String?, serial: String?, calendar: Calendar): String {
        val day = File(folder.orEmpty(), SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.time))
        File(day, THUMBNAIL_DIR).mkdirs()
        val time = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(calendar.time)
        return File(day, name(camera, serial, time)).path
    }

    /** <folder>/<sub>/<name>, for a picture named by its key, e.g. the MD5 of its address. */
    @JvmStatic
    fun getFilePath(folder: String?, sub: String?, key: String?): String =
        File(if (sub.isNullOrEmpty()) File(folder.orEmpty()) else File(folder.orEmpty(), sub), key.orEmpty()).path

    @JvmStatic
    fun buildFilePath(folder: String?, camera: String?, serial: String?, calendar: Calendar): String =
        getFilePath(folder, camera, serial, calendar)

    @JvmStatic
    fun generatePictureFilePath(folder: String?, sub: String?, key: String?): String = getFilePath(folder, sub, key)

    /** The thumbnail path of a file path: the same name in a "thumbnail" folder beside it; null for an empty path. */
    @JvmStatic
    fun getThumbnailPath(path: String?): String? {
        if (path.isNullOrEmpty()) {
            return null
        }
        val file = File(path)
        return File(File(file.parentFile, THUMBNAIL_DIR), file.name).path
    }

    @JvmStatic
    fun getThumbnailFilePath(path: String?): String? = getThumbnailPath(path)

    @JvmStatic
    fun buildThumbnailPath(path: String?): String? = getThumbnailPath(path)

    @JvmStatic
    fun generateThumbnailPath(path: String?): String? = getThumbnailPath(path)

    /** Saves the picture and a small copy of it; true only when both are written. */
    @JvmStatic
    fun saveBitmap(bitmap: Bitmap?, path: String?, thumbnailPath: String?): Boolean {
        if (bitmap == null || !BitmapUtils.saveBitmap(bitmap, path)) {
            return false
        }
        val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, THUMBNAIL_SIZE, THUMBNAIL_SIZE * bitmap.height / maxOf(bitmap.width, 1))
        return BitmapUtils.saveBitmap(thumbnail, thumbnailPath)
    }

    /** Tells the media scanner about a new file, so that the gallery shows it. */
    @JvmStatic
    fun updateGallery(context: Context, file: File) {
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
    }
}
