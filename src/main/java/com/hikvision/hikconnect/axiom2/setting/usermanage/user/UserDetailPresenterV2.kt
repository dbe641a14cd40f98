/*
 * Shows a remote user's details using the base UserDetailPresenter flow. It replaces the base
 * requests with one cloud user search by name. The first match then supplies the user id and the
 * remote and local permissions.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.content.Context
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCondReq
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListCondResp
import com.hikvision.hikconnect.axiom2.http.bean.GetUsersByTypeReq
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserLevelEnum
import io.reactivex.Observable
import java.util.UUID

/**
 * 说明: 远端用户详情
 *
 */
class UserDetailPresenterV2(view: UserDetailContract.View, context: Context, userLevel: UserLevelEnum, loginLevel: UserLevelEnum,
                            userName: String, userId: Int?, cardEnabled: Boolean) :
    UserDetailPresenter(view, context, userLevel, loginLevel, userName, userId, cardEnabled) {

    override fun createRequests(): ArrayList<Observable<Any>> {
        val observables = ArrayList<Observable<Any>>()
        val cond = CloudUserManageCondReq()
        cond.cloudUserManageCond = CloudUserManageCondReq.CloudUserManageCond()
        cond.cloudUserManageCond?.mode = "userName"
        // Asks for up to 1000 results, starting at position 0.
        cond.cloudUserManageCond?.maxResults = 1000
        cond.cloudUserManageCond?.searchResultPosition = 0
        // Each call gets a new search id: a random UUID with its dashes removed.
        cond.cloudUserManageCond?.searchID = UUID.randomUUID().toString().replace("-", "")
        cond.cloudUserManageCond?.UserNameMode = GetUsersByTypeReq.UserNameMode().apply {
            // The qualified this is needed, because inside apply a plain userName refers to
            // UserNameMode's own property.
            userName = this@UserDetailPresenterV2.userName
        }
        val observable = Axiom2HttpUtil.getCloudUserByPage(deviceId, cond)
        observables.add(observable as Observable<Any>)

        return observables
    }

    override fun handleOtherResponse(resp: Any) {
        if (resp is CloudUserManageListCondResp) {
            resp.cloudUserManageList?.list?.let {
                if (it.isNotEmpty()) {
                    // Only the first match is used. An empty or null list leaves userManageResp
                    // and userId unchanged.
                    userManageResp = it[0]
                    userId = userManageResp?.cloudUserManage?.id
                }
            }
        }
    }

    override fun updateRemotePermissions() {
        // Both permissions come from the matched cloud user. If no match was stored, both become
        // null.
        remotePermission = userManageResp?.cloudUserManage?.RemotePermission?.convert()
        localPermission = userManageResp?.cloudUserManage?.LocalPermission?.convert()
    }

}
