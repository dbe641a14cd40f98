/*
 * Forwards device renaming and channel visibility to DeviceApi and turns each call's result into
 * an Observable, without checking the reply.
 */
package com.hikvision.hikconnect.sdk.pre.biz.device.impl

import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable

class DeviceBiz : IDeviceBiz {

    override fun batchUpdateName(deviceName: String?, deviceSerial: String?, cameraNames: String?): Observable<BaseRespV3> {
        // DeviceApi takes the serial before the name, the reverse of this method's parameter
        // order.
        return RetrofitFactory.getRetrofit().create(DeviceApi::class.java)
            .batchUpdateName(deviceSerial, deviceName, cameraNames)
            .toObservable()
    }

    override fun setCameraVisible(deviceSerial: String?, channelNo: Int, isShow: Int): Observable<BaseRespV3> {
        // channelNo and isShow go to the API unchanged; isShow uses the interface's 1 and 0 for
        // shown and hidden.
        return RetrofitFactory.getRetrofit().create(DeviceApi::class.java)
            .setCameraVisible(deviceSerial, channelNo, isShow)
            .toObservable()
    }
}
