package com.hikvision.hikconnect.devicesetting.config

import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.localdevice.LocalDeviceConfigActivity
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.DeviceCacheManager

/**
 * The remote configuration of an account's device (its serial under EXTRA_DEVICE_ID), reached at
 * its domain's address: the device's web pages with the app's bridge, as for a device of the local
 * network.
 */
class HikDeviceConfigActivity : LocalDeviceConfigActivity() {

    override val titleRes = R.string.devicesetting_remote_config

    override fun deviceText(): String? = intent.getStringExtra(EXTRA_DEVICE_ID)

    override fun address(): String? {
        val serial = intent.getStringExtra(EXTRA_DEVICE_ID) ?: return null
        val device = DeviceManager.getDevice(serial).local<DeviceInfoExt?>() ?: return null
        val ip = DeviceCacheManager.getInstance().getDdnsIp(serial) ?: return null
        val port = device.hiddnsInfo?.hiddnsHttpPort?.takeIf { it > 0 } ?: 80
        return "http://$ip:$port/"
    }
}
