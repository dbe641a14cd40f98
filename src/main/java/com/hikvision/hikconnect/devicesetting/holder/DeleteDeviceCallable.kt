/*
 * Checks that the network is available, then deletes the device with the given serial and waits on
 * the returned future. It returns true or throws.
 */
package com.hikvision.hikconnect.devicesetting.holder

import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import unnamed.DeviceDeleter
import java.util.concurrent.Callable

class DeleteDeviceCallable(private val deviceSerial: String?) : Callable<Boolean> {

    @Throws(Exception::class)
    override fun call(): Boolean {
        // 99991: no network available
        if (!NetworkManager.getInstance().getNetworkState().available) {
            throw YSNetSDKException("", 99991)
        }
        val future = DeviceDeleter.deleteDevice(deviceSerial)
        // The value from get() is ignored; reaching the next line is what counts as success.
        future.get()
        return true
    }

}
