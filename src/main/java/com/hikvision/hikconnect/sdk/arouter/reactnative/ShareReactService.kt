/*
 * Declares, as an ARouter IProvider, navigation into sharing screens. It can share a device, a
 * device with chosen channels or a share string, list shared cameras, show the user's shares and
 * share by QR code. It can also check whether an activity is a React screen.
 */
package com.hikvision.hikconnect.sdk.arouter.reactnative

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.template.IProvider

import unnamed.CameraItem
import unnamed.DeviceItem

interface ShareReactService : IProvider {

    fun gotoShareDevice(cxt: Context, deviceInfo: DeviceItem)

    fun gotoShareDevice(cxt: Context, deviceInfo: DeviceItem,
                        channelList: List<CameraItem>)

    fun gotoShareDevice(context: Context, shareString: String?)

    fun gotoShareCameraList(context: Context, permission: String?, deviceSerial: String?,
                            shareId: Int, cameraSize: Int)

    fun gotoMyShare(context: Context, deviceSerials: String)

    fun deviceShareByQrCode(context: Context, qrCodeId: String)

    fun isReactActivity(actvity: Activity?): Boolean
}
