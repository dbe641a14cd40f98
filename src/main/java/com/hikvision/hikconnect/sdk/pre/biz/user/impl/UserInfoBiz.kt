/*
 * Fetches user info by a temporary ID, and gets a new temporary user ID wrapped in a
 * QRDeviceShare. Both calls use the plain RetrofitFactory.getRetrofit client, not the V3 one.
 */
package com.hikvision.hikconnect.sdk.pre.biz.user.impl

import com.hikvision.hikconnect.sdk.pre.biz.user.IUserInfoBiz
import com.hikvision.hikconnect.sdk.pre.http.api.GuestApi
import com.hikvision.hikconnect.sdk.pre.http.api.UserApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.UserInfoByTempResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.qrcode.QRDeviceShare
import io.reactivex.Observable
import unnamed.CommonInfo
import unnamed.YSNetSDK

class UserInfoBiz : IUserInfoBiz {

    override fun getUserInfoById(tempId: String): Observable<UserInfoByTempResp> {
        val userApi = RetrofitFactory.getRetrofit().create(UserApi::class.java)
        val baseInfo = CommonInfo.getInstance()
        // Sends the session ID from YSNetSDK and the client type, OS version, network type, app
        // version and channel from the CommonInfo singleton with each request.
        return userApi.getUserInfoByTempId(
            YSNetSDK.getInstance().let { YSNetSDK.getSessionId() },
            baseInfo.clientType,
            baseInfo.osVersion,
            baseInfo.netType,
            baseInfo.appVersion,
            baseInfo.channel,
            tempId
        )
    }

    override fun getTempUserId(): Observable<QRDeviceShare> {
        return RetrofitFactory.getRetrofit().create(GuestApi::class.java)
            .getTempUserId()
            .map {
                // Only the temporary ID is copied into the share object, through setU; its other
                // fields keep their defaults.
                val device = QRDeviceShare()
                device.setU(it.getTempId())
                device
            }
    }
}
