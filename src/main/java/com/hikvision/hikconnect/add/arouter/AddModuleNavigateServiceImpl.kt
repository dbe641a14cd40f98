package com.hikvision.hikconnect.add.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvoro.iVMS.entity.LocalDevice
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity
import com.hikvision.hikconnect.scancode.activity.ScanCodeActivity
import com.hikvision.hikconnect.sdk.devicemgt.add.AddDeviceType
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService
import com.hikvision.hikconnect.sdk.devicemgt.add.NetConfigType
import unnamed.DeviceInfo2

/**
 * The device-add pages of this app: devices on the local network are added, viewed and edited
 * on AddDeviceHomeActivity, and a LAN device list is taken from its QR code. Adding a device to
 * the cloud account (Wi-Fi configuration, results) has no page here.
 */
@Route(path = "/add/navigate/service")
class AddModuleNavigateServiceImpl : AddModuleNavigateService {

    override fun init(context: Context?) {
    }

    override fun openAddDevice(activity: Activity) = openLocalDevice(activity, LocalDevice(), ACTION_ADD, null)

    override fun openAddDeviceWithParams(activity: Activity, data: DeviceInfo2) {
        if (data is LocalDevice) {
            openLocalDevice(activity, data, ACTION_VIEW, null)
        }
    }

    override fun openAddDeviceByType(activity: Activity, addType: AddDeviceType, netType: NetConfigType,
                                     wifiInfo: String, advanceAddInfo: String) {
    }

    override fun openAddDeviceResult(activity: Activity, success: Boolean?, errorInfo: String) {
    }

    override fun openAddDeviceWithSerial(activity: Activity, serial: String) =
        openLocalDevice(activity, LocalDevice(), ACTION_ADD, serial)

    override fun openAddDeviceWithSerialForResult(activity: Activity, serial: String, requestCode: Int) {
        AddDeviceHomeActivity.setCurrentDevice(LocalDevice())
        activity.startActivityForResult(intent(activity, ACTION_ADD, serial), requestCode)
    }

    override fun openAddDeviceWithDetails(activity: Activity, serial: String, category: String, defaultPassword: String,
                                          verifyCode: String, name: String, hikNetAddInfo: String) {
    }

    override fun openAddDeviceWithOptions(activity: Activity, serial: String, direct: Boolean, requestCode: Int) =
        openAddDeviceWithSerialForResult(activity, serial, requestCode)

    override fun openWifiConfig(activity: Activity) {
    }

    override fun openQrCodeAdd(activity: Activity) {
        activity.startActivity(Intent(activity, ScanCodeActivity::class.java))
    }

    private fun openLocalDevice(activity: Activity, device: LocalDevice, action: Int, serial: String?) {
        AddDeviceHomeActivity.setCurrentDevice(device)
        activity.startActivity(intent(activity, action, serial))
    }

    private fun intent(activity: Activity, action: Int, serial: String?) =
        Intent(activity, AddDeviceHomeActivity::class.java)
            .putExtra("device_action_key", action)
            .putExtra("SerialNo", serial)

    companion object {
        private const val ACTION_ADD = 0
        private const val ACTION_VIEW = 1
    }
}
