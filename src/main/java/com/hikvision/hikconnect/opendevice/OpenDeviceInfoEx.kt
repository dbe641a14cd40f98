/*
 * Wraps an OpenDeviceInfo as a DeviceInfoEx, taking its id from the device serial and its support
 * flags from supportExt. The password is resolved once at construction from the serial, the
 * current user's name and the change-password support flag, so UserManager must hold a user by
 * then. Domain, token and app key are exposed directly, and no cameras are listed.
 */
package com.hikvision.hikconnect.opendevice

import android.text.TextUtils

import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.proguard.ProguardFree
import com.hikvision.hikconnect.sdk.util.DevPwdUtil
import com.ys.devicemgr.model.ability.DeviceLongSupport
import com.ys.devicemgr.model.ability.DeviceSupport

import unnamed.UserManager

class OpenDeviceInfoEx(
    val deviceInfo: OpenDeviceInfo
): DeviceInfoEx(), ProguardFree {

    /**
     * Runs after deviceInfo is assigned, so deviceID and deviceSupport already read the wrapped
     * data.
     */
    init {
        val userManager = UserManager.instance
        val userInfo = userManager.userInfo
        val support = deviceSupport.supportChangeSafePasswd
        password = DevPwdUtil.getDevicePassword(deviceID, userInfo.username, support)
    }

    fun getDomain() = deviceInfo.domain

    fun getAccessToken() = deviceInfo.accessToken

    fun getAppKey() = deviceInfo.appKey

    override fun getCameraInfos(withChannelZero: Boolean): List<CameraInfoEx> = emptyList()

    override fun getDeviceID(): String = deviceInfo.deviceSerial

    /**
     * An empty or null supportExt becomes an empty support string.
     */
    override fun getDeviceSupport(): DeviceSupport = if (!TextUtils.isEmpty(deviceInfo.supportExt)) {
        DeviceLongSupport(deviceInfo.supportExt)
    } else {
        DeviceLongSupport("")
    }

    override fun setDeviceID(deviceID: String?) {}
}
