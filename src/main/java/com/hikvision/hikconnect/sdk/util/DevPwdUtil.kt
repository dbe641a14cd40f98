package com.hikvision.hikconnect.sdk.util

import unnamed.CacheKeys
import unnamed.VerifyCodeSettings

/**
 * The passwords (verification codes) of the user's devices, by device serial. Every password is
 * kept as the device's verification code; a device that has a safe-mode password
 * (supportChangeSafePasswd 1) also keeps it as that, in the signed-in user's own store.
 */
object DevPwdUtil {

    private const val SAFE_MODE = 1

    @JvmStatic
    fun savePassword(deviceSerial: String?, password: String?, supportChangeSafePasswd: Int) {
        if (deviceSerial.isNullOrEmpty()) {
            return
        }
        VerifyCodeSettings.localDeviceVerifyCode.put(deviceSerial, password)
        if (supportChangeSafePasswd == SAFE_MODE) {
            CacheKeys.deviceSafeModePwd.put(deviceSerial, password)
        }
    }

    @JvmStatic
    fun updatePassword(deviceSerial: String?, password: String?, supportChangeSafePasswd: Int) =
        savePassword(deviceSerial, password, supportChangeSafePasswd)

    @JvmStatic
    fun savePasswordBySerial(deviceSerial: String?, password: String?) {
        if (!deviceSerial.isNullOrEmpty()) {
            VerifyCodeSettings.localDeviceVerifyCode.put(deviceSerial, password)
        }
    }

    /** The safe-mode password of a device that has one, else its verification code; null when none is kept. */
    @JvmStatic
    fun getDevicePassword(deviceSerial: String?, userName: String?, supportChangeSafePasswd: Int): String? {
        if (deviceSerial.isNullOrEmpty()) {
            return null
        }
        val safeMode = if (supportChangeSafePasswd == SAFE_MODE) CacheKeys.deviceSafeModePwd.get(deviceSerial) else null
        return safeMode ?: VerifyCodeSettings.localDeviceVerifyCode.get(deviceSerial)
    }

    @JvmStatic
    fun getDefaultPassword(deviceSerial: String?, userName: String?, supportChangeSafePasswd: Int): String? =
        getDevicePassword(deviceSerial, userName, supportChangeSafePasswd)

    /** type 1: the safe-mode password, 0: the verification code. */
    @JvmStatic
    fun getUserPassword(deviceSerial: String?, userName: String?, type: Int): String? {
        if (deviceSerial.isNullOrEmpty()) {
            return null
        }
        return if (type == SAFE_MODE) CacheKeys.deviceSafeModePwd.get(deviceSerial)
        else VerifyCodeSettings.localDeviceVerifyCode.get(deviceSerial)
    }
}
