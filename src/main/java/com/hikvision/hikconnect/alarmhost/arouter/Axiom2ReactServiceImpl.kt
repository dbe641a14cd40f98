/*
 * Implements Axiom2ReactService, registered with ARouter at "/alarmHost/axiom2React", by sending
 * one delete-cloud-user request to an Axiom2 hub and folding the outcome into an
 * Axiom2ReactResponse. reactToAxiom picks a deletion mode from the first non-null of userName,
 * userType, phoneNo and email, then builds the DeleteCloudUserReq. It calls the ISAPI Api, uses
 * the return value directly, and maps success or each exception type onto resultCode, statusCode
 * and error fields. reset only posts a RefreshAX2DeviceSetting event on the default EventBus.
 */
package com.hikvision.hikconnect.alarmhost.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.alarmhost.axiom2.http.Api
import com.hikvision.hikconnect.alarmhost.axiom2.http.BaseAxiomException
import com.hikvision.hikconnect.alarmhost.axiom2.http.ISAPIFactory
import com.hikvision.hikconnect.axiom2.eventbus.RefreshAX2DeviceSetting
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.DeleteCloudUserReq
import com.hikvision.hikconnect.axiom2.http.bean.StatusListItem
import com.hikvision.hikconnect.isapi.ISAPIException
import com.hikvision.hikconnect.sdk.arouter.Axiom2ReactService
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.Axiom2ReactResponse

import org.greenrobot.eventbus.EventBus

@Route(path = "/alarmHost/axiom2React")
class Axiom2ReactServiceImpl : Axiom2ReactService {
    override fun init(context: Context?) {
    }

    override fun reactToAxiom(
        subSystemID: String?,
        userName: String?,
        userType: Array<String>?,
        phoneNo: String?,
        email: String?
    ): Axiom2ReactResponse {
        val api = ISAPIFactory.emitter().create(Api::class.java)
        val req = DeleteCloudUserReq().apply {
            patchDelete = DeleteCloudUserReq.PatchDelete()
            // Only the first non-null argument counts: userName "a" with email "b" gives mode
            // "username" and a list holding only "a". If all four are null, patchDelete is sent
            // with no mode or list set.
            if (userName != null) {
                //设置deleteCloudUserReq的参数
                patchDelete?.mode = "username"
                patchDelete?.userNameList = arrayListOf()
                val userNameInfo = DeleteCloudUserReq.UserNameInfo().apply {
                    this.userName = userName
                }
                patchDelete?.userNameList?.add(userNameInfo)
            } else if (userType != null) {
                patchDelete?.mode = "userType"
                patchDelete?.userTypeList = arrayListOf()
                // Each array entry becomes its own UserTypeInfo; an empty array still yields mode
                // "userType" with an empty list.
                for (item in userType) {
                    val userTypeInfo = DeleteCloudUserReq.UserTypeInfo().apply {
                        this.userType = item
                    }
                    patchDelete?.userTypeList?.add(userTypeInfo)
                }
            } else if (phoneNo != null) {
                patchDelete?.mode = "phoneNo"
                patchDelete?.PhoneNoList = arrayListOf()
                val phoneNoInfo: DeleteCloudUserReq.PhoneNoInfo = DeleteCloudUserReq.PhoneNoInfo().apply {
                    this.phoneNo = phoneNo
                }
                patchDelete?.PhoneNoList?.add(phoneNoInfo)
            } else if (email != null) {
                patchDelete?.mode = "email"
                patchDelete?.EmailNoList = arrayListOf()
                val emailInfo: DeleteCloudUserReq.EmailNoInfo = DeleteCloudUserReq.EmailNoInfo().apply {
                    this.email = email
                }
                patchDelete?.EmailNoList?.add(emailInfo)
            }
        }
        val response = Axiom2ReactResponse()
        try {
            val result: BaseResponseStatusResp = api.deleteCloudUser(subSystemID, req)
            // resultCode 0 is set only on a normal return, and the status fields are copied
            // straight from the hub's reply.
            response?.resultCode = 0
            response?.statusCode = result.statusCode
            response?.errorMsg = result.errorMsg
            response?.statusString = result.statusString
            response?.subStatusCode = result.subStatusCode
        } catch (ex: BaseAxiomException) {
            // Status 8 with sub-status "allSuccess" counts as full success and is reported as
            // statusCode 1; resultCode is not assigned on this path.
            if (ex.statusCode == 8 && ex.subStatusCode == "allSuccess") {
                // 全部成功
                response?.statusCode = 1
                response?.errorMsg = ex.msg
                response?.subStatusCode = ex.subStatusCode
            } else {
                // 获取statusList中的第一个失败项
                var statusListItem: StatusListItem? = null
                if (ex.additionalErr?.StatusList != null) {
                    // forEach cannot break, so return@run leaves the run block at the first entry
                    // whose sub-status is neither "userInexistence" nor "ok"; for [ok,
                    // userInexistence, X] the entry with X is picked.
                    run {
                        ex.additionalErr?.StatusList?.forEach {
                            if (it.Status.subStatusCode != "userInexistence" /*用户不存在*/
                                && it.Status.subStatusCode != "ok"
                            ) {
                                statusListItem = it
                                return@run
                            }
                        }
                    }
                    // Every entry was "ok" or "userInexistence", so the call returns early as a
                    // success with statusCode 1.
                    if (statusListItem == null) {
                        // 没有失败项，按成功处理
                        response?.statusCode = 1
                        response?.errorMsg = ex.msg
                        response?.subStatusCode = ex.subStatusCode
                        return response
                    }
                }
                // 填充错误信息
                response?.statusCode = 0
                response?.errorCode = ex.errorCode
                response?.errorMsg = ex.msg
            }
        } catch (ex: ISAPIException) {
            // Catch clauses are tried in order, so the final Exception clause only catches what
            // the two earlier types don't, and it leaves resultCode unset.
            response?.resultCode = -1
            response?.statusCode = 0
        } catch (ex: Exception) {
            response?.statusCode = 0
        }
        return response
    }

    override fun reset() {
        // Subscribers to RefreshAX2DeviceSetting on the default bus receive this event; no state
        // in this class changes.
        EventBus.getDefault().post(RefreshAX2DeviceSetting())
    }
}
