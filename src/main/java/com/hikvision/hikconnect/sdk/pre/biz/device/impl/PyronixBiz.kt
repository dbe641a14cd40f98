/*
 * Adds the device through UserApi and turns any reply with a non-zero result code into an error.
 */
package com.hikvision.hikconnect.sdk.pre.biz.device.impl

import com.hikvision.hikconnect.sdk.pre.biz.device.IPyronixBiz
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable

class PyronixBiz : IPyronixBiz {

    /**
     * A result code other than 0 fails the request with that code.
     */
    override fun addPyronixDevice(deviceName: String?, deviceSerial: String?): Observable<BaseResp> {
        return RetrofitFactory.getRetrofit().create(UserApi::class.java)
            .addPyronixDevice(deviceName, deviceSerial)
            .map {
                if (it.resultCode != 0) {
                    // An exception thrown inside map ends the Observable with onError, carrying
                    // the server's description and code.
                    throw YSNetSDKException(it.resultDes, it.resultCode)
                }
                // With code 0 the reply itself is passed on unchanged.
                it
            }
    }
}
