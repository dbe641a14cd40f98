/*
 * Rx map step that takes the fetched config, puts the new password in its verificationCode and
 * sends it back to the device as an ISAPI PUT through the V3 API, returning the raw response.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest
import com.hikvision.hikconnect.sdk.util.XmlUtils
import io.reactivex.functions.Function

class DeviceConfigWriter(
    private val newPassword: String?,
    private val deviceSerial: String?
) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any {
        val deviceConfigRequest = t as DeviceConfigRequest
        // 重新设置密码
        deviceConfigRequest.verificationCode = newPassword

        // 设置参数
        val api = RetrofitFactory.createV3().create(UserDeviceApi::class.java)
        // The request text is the ISAPI method line, then CRLF, then the config serialized as the
        // XML body.
        val request = "PUT /ISAPI/System/Network/EZVIZ\r\n" + XmlUtils.toXml(deviceConfigRequest)
        return api.isapi(deviceSerial, "19713", request).execute() as UserDeviceResp
    }
}
