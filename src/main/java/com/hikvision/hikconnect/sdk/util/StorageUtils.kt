package com.hikvision.hikconnect.sdk.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File

/**
 * Where the app keeps its files: the app's folder on the shared storage when that is mounted,
 * else its private files folder. LocalInfo.init hands in the app's context.
 */
object StorageUtils {

    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun isSDCardAvailable(): Boolean = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /** Storage that files can be written to: the shared storage, or else the private folder. */
    @JvmStatic
    fun isStorageAvailable(): Boolean = File(getStoragePath()).let { it.isDirectory || it.mkdirs() }

    /** The app's root folder. */
    @JvmStatic
    fun getRootPath(): String {
        val ctx = context ?: throw IllegalStateException("StorageUtils.init was not called")
        val dir = (if (isSDCardAvailable()) ctx.getExternalFilesDir(null) else null) ?: ctx.filesDir
        return dir.absolutePath
    }

    /** The folder for the app's own files: captures, downloads, upgrade packages. */
    @JvmStatic
    fun getStoragePath(): String = File(getRootPath(), "storage").apply { mkdirs() }.absolutePath

    @JvmStatic
    fun getStorageDir(): String = getStoragePath()

    /** A public media folder of the given type, e.g. Environment.DIRECTORY_PICTURES. */
    @JvmStatic
    fun getPublicDirectoryPath(type: String): String = Environment.getExternalStoragePublicDirectory(type).absolutePath

    /** Free bytes in the app's storage. */
    @JvmStatic
    fun getAvailableSize(): Long = try {
        StatFs(getRootPath()).availableBytes
    } catch (e: IllegalArgumentException) {
        0L
    }
}
