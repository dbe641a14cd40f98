package com.hikvision.hikconnect.sdk.util

import android.os.Environment
import android.os.StatFs

/** Free space for downloads. */
object MemoryUtil {

    /** Free bytes where the app stores its files. */
    @JvmStatic
    fun getAvailableSize(): Long = StorageUtils.getAvailableSize()

    /** Free bytes on the shared storage, 0 when it is not mounted. */
    @JvmStatic
    fun getAvailableExternalSize(): Long {
        if (!StorageUtils.isSDCardAvailable()) {
            return 0L
        }
        return try {
            StatFs(Environment.getExternalStorageDirectory().absolutePath).availableBytes
        } catch (e: IllegalArgumentException) {
            0L
        }
    }
}
