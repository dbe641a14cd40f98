/*
 * Declares, as an ARouter IProvider, the calls that start device-adding flows. A flow can be
 * started plainly, from a DeviceItem, by add and network-config type, or by serial with or without
 * a result. Other calls pass detailed credentials, open Wi-Fi configuration or QR-code adding, or
 * show a result screen.
 */
package com.hikvision.hikconnect.sdk.arouter.deviceadd

import android.app.Activity

import com.alibaba.android.arouter.facade.template.IProvider
import com.hikvision.hikconnect.sdk.devicemgt.add.AddDeviceType
import com.hikvision.hikconnect.sdk.devicemgt.add.NetConfigType

import unnamed.DeviceItem

interface AddModuleNavigateService : IProvider {
    fun openAddDevice(activity: Activity)

    fun openAddDeviceWithParams(activity: Activity, data: DeviceItem)

    fun openAddDeviceByType(activity: Activity, addType: AddDeviceType, netType: NetConfigType,
                            wifiInfo: String, advanceAddInfo: String)

    fun openAddDeviceResult(activity: Activity, success: Boolean?, errorInfo: String)

    fun openAddDeviceWithSerial(activity: Activity, serial: String)

    fun openAddDeviceWithSerialForResult(activity: Activity, serial: String, requestCode: Int)

    /**
     * Each nullable argument can be passed as null: verification code, category, default password,
     * name or extra add info.
     */
    fun openAddDeviceWithDetails(activity: Activity, serial: String, verifyCode: String?,
                                 category: String?, defaultPassword: String?, name: String?, hikNetAddInfo: String?)

    /**
     * A call that gives only a serial is non-direct and uses request code 90. Pass requestCode
     * explicitly when results must be told apart from other launches.
     */
    fun openAddDeviceWithOptions(activity: Activity, serial: String, direct: Boolean = false, requestCode: Int = 90)

    fun openWifiConfig(activity: Activity)

    fun openQrCodeAdd(activity: Activity)

    companion object
}
