package com.hikvision.hikconnect.sdk.util

import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.schedulers.Schedulers
import unnamed.Logger
import unnamed.PushTokenHelper

object PyronixUtils {

    private const val TAG = "PyronixUtils"

    /** A deleted Pyronix panel no longer pushes to this phone: the cloud drops it for the phone's push token. */
    @JvmStatic
    fun removeDevice(deviceSerial: String) {
        val token = PushTokenHelper.getToken()
        RetrofitFactory.getRetrofit().create(UserApi::class.java)
            .deletePyronixDevice(token, deviceSerial)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Logger.warn(TAG, "remove $deviceSerial failed", it) })
    }
}
