package com.hikvision.hikconnect.sdk.util

import unnamed.Logger

/**
 * Device discovery on the local network (SADP). The discovery runs in the device SDK, which is
 * not part of the app, so starting it only notes that it is on.
 */
object SadpUtils {

    @JvmStatic
    fun init() {
        Logger.info("SadpUtils", "device discovery started")
    }
}
