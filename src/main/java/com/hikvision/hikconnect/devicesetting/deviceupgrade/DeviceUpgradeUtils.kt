package com.hikvision.hikconnect.devicesetting.deviceupgrade

import com.hikvision.hikconnect.R

/**
 * The texts of the firmware upgrade's error codes; a code without its own text gets the generic
 * description, which the upgrade page follows with the code.
 */
object DeviceUpgradeUtils {

    /** The device is offline. */
    const val ERROR_DEVICE_OFFLINE = 400020

    /** No answer from the cloud. */
    const val ERROR_NETWORK = 400010

    /** The device's password is needed. */
    const val ERROR_PASSWORD = 400021

    @JvmStatic
    fun getUpgradeErrorRes(errorCode: Int): Int = when (errorCode) {
        ERROR_DEVICE_OFFLINE -> R.string.offline_text
        ERROR_NETWORK, 99991 -> R.string.offline_warn_text
        else -> R.string.device_upgrade_fail_desc
    }
}
