package com.hikvision.hikconnect.alarmhost.axiom2.http

import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.DeleteCloudUserReq
import com.hikvision.hikconnect.isapi.ISAPIException

/**
 * ISAPI requests that are sent synchronously, on the caller's thread, through
 * ISAPIFactory.emitter().create(Api::class.java). The first argument is the hub's serial, the
 * last the request body.
 */
interface Api {
    @ISAPI("PUT /ISAPI/SecurityCP/userManage/cloudUserDelete?format=json")
    @Throws(BaseAxiomException::class, ISAPIException::class)
    fun deleteCloudUser(deviceSerial: String?, req: DeleteCloudUserReq): BaseResponseStatusResp
}
