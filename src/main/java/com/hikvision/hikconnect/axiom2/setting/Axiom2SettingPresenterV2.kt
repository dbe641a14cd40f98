/*
 * Reloads settings by looking up the logged-in user through a paged query by name and taking its
 * permission from that user record, then reuses the parent's buildSettingList. The config
 * capability and the alarm-host capability are each fetched only on a cache miss, and fetched
 * values are written back to the cache.
 */
package com.hikvision.hikconnect.axiom2.setting

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageCondReq
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListCondResp
import com.hikvision.hikconnect.axiom2.http.bean.GetUsersByTypeReq
import com.hikvision.hikconnect.axiom2.http.bean.HostConfigCapResp
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingContract.View2
import io.reactivex.Observable
import java.util.UUID
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager

class Axiom2SettingPresenterV2(view: View2, context: Context): Axiom2SettingPresenter(view, context) {
    /**
     * Alarm-host capability from the cache; a null value here triggers the network request.
     */
    private var alarmHostCap: AlarmHostCap? = null

    override fun loadSettings() {
        val observables = ArrayList<Observable<out Any>>()
        configCap = Axiom2CacheManager.getInstance().getConfigCap(deviceId)
        if (configCap == null) {
            observables.add(Axiom2HttpUtil.getHostConfigCap(deviceId))
        }
        alarmHostCap = Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId)
        if (alarmHostCap == null) {
            observables.add(Axiom2HttpUtil.getAlarmHostCap(deviceId))
        }
        // Asks for users whose name equals the logged-in name, up to 1000 from position 0. The
        // query carries a random 32-character hex search id, made from a UUID with its hyphens
        // removed.
        val getUsersByTypeReq = CloudUserManageCondReq()
        getUsersByTypeReq.cloudUserManageCond = CloudUserManageCondReq.CloudUserManageCond()
        getUsersByTypeReq.cloudUserManageCond?.mode = "userName"
        getUsersByTypeReq.cloudUserManageCond?.maxResults = 1000
        getUsersByTypeReq.cloudUserManageCond?.searchResultPosition = 0
        getUsersByTypeReq.cloudUserManageCond?.searchID = UUID.randomUUID().toString().replace("-", "")
        getUsersByTypeReq.cloudUserManageCond?.UserNameMode = GetUsersByTypeReq.UserNameMode()
        getUsersByTypeReq.cloudUserManageCond?.UserNameMode?.userName = Axiom2DataManager.getInstance().userName
        observables.add(Axiom2HttpUtil.getCloudUserByPage(deviceId, getUsersByTypeReq))
        // Plain merge is used here, unlike the parent, so the first error ends the stream and any
        // later results are dropped.
        val request = Observable.merge(observables)
        subscribe(request, object : Axiom2Subscriber<Any>(view) {
            override fun onNext(t: Any) {
                when (t) {
                    is HostConfigCapResp -> {
                        configCap = t.HostConfigCap
                        Axiom2CacheManager.getInstance().saveConfigCap(deviceId, configCap)
                    }
                    is CloudUserManageListCondResp -> {
                        // Only the first returned user is used; an empty or missing list leaves
                        // userPermission unchanged.
                        t.cloudUserManageList?.list?.takeIf {
                            it.isNotEmpty()
                        }?.let {
                            it[0]
                        }?.run {
                            userPermission = convert(cloudUserManage)
                            // userType is replaced by the user's level, which is the value
                            // buildSettingList compares with operator.
                            userPermission?.userType = cloudUserManage?.userLevel
                        }
                    }
                    is AlarmHostCap -> {
                        Axiom2CacheManager.getInstance().saveAlarmHostCap(deviceId, t)
                    }
                }
            }

            // Hides loading and builds the list from whichever fields the responses have set.
            override fun onFinish() {
                super.onFinish()
                view.hideLoading()
                buildSettingList()
            }
        })
    }
}
