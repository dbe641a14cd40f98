/*
 * Fetches the hub's user list and permission list together, plus the alarm host capability when
 * none is cached, and merges the responses. onNext sorts each response by its type into local
 * variables and caches a fetched capability. onComplete builds one DisplayUserInfo per user with
 * its permission texts, key fobs and cards, then gives the list and capability to the view.
 * onError only hides loading and shows an error.
 */
package com.hikvision.hikconnect.axiom2.setting.usermanage.user

import android.content.Context
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostCap
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionListResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserLevelEnum
import com.hikvision.hikconnect.axiom2.http.bean.constant.UserPermissionEnum
import io.reactivex.Observable
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.DisplayUserInfo

/**
 * Loads the hub's users with their permissions, key fobs and cards. userList is the one list the
 * screen shows: it is refilled in place on each load.
 */
class UserListPresenter(val view: UserListContract.UserListView, val context: Context) :
    BasePresenter(view), UserListContract.Presenter {

    /**
     * The same instance is handed to the view on every load. It is cleared only in onComplete, so
     * a failed load keeps the earlier entries.
     */
    val userList = ArrayList<DisplayUserInfo>()

    /**
     * Read once, when the presenter is created.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId

    fun loadUsers() {
        // This is a var because a fetched capability replaces a null cache value.
        var hostCap = Axiom2CacheManager.getInstance().getAlarmHostCap(deviceId)
        val requests = ArrayList<Observable<out Any>>()
        requests.add(Axiom2HttpUtil.getCloudUserManageList(deviceId))
        requests.add(Axiom2HttpUtil.getUserPermissionList(deviceId))
        // The capability is fetched only on a cache miss. It is then saved in onNext, so later
        // loads skip this request.
        if (hostCap == null) {
            requests.add(Axiom2HttpUtil.getAlarmHostCap(deviceId))
        }
        var users: CloudUserManageListResp? = null
        var permissions: UserPermissionListResp? = null
        view.showLoading()
        // merge emits responses as they arrive, so onNext dispatches by type, not by position. If
        // any request fails, the whole load goes to onError and onComplete does not run.
        subscribe(Observable.merge(requests), object : Axiom2Subscriber<Any>(view) {
            override fun onNext(t: Any) {
                // Any other type is ignored.
                when (t) {
                    is CloudUserManageListResp -> users = t
                    is UserPermissionListResp -> permissions = t
                    is AlarmHostCap -> {
                        // The captured variable is updated so that onComplete passes the fetched
                        // capability to the view.
                        hostCap = t
                        Axiom2CacheManager.getInstance().saveAlarmHostCap(deviceId, t)
                    }
                }
            }

            override fun onComplete() {
                super.onComplete()
                view.hideLoading()
                // If no user list arrived, the screen gets an empty list.
                userList.clear()
                users?.list?.mapNotNull { it.cloudUserManage }?.forEach { user ->
                    val id = user.id ?: return@forEach
                    // The first permission entry with the same userID is used. If there is none,
                    // the user shows no permissions.
                    val permission = permissions?.list?.firstOrNull { it.userID == id }
                    // A missing operate type counts as 3.
                    val operateType = user.userOperateType ?: 3
                    // Type 2 reads the local permissions; any other type reads the remote ones.
                    // For example, the default 3 uses remotePermission.
                    val rights = if (operateType == 2) permission?.localPermission else permission?.remotePermission
                    // Fobs and cards without an id are dropped. Null flags count as false.
                    userList.add(DisplayUserInfo(id, user.userName, user.phoneNum, user.emailAddress,
                        UserLevelEnum.getUserLevel(user.userLevel), permissionNames(rights),
                        user.remoteCtrlList?.mapNotNull { it.remoteCtrl?.id?.let { rc -> DisplayUserInfo.RemoteCtrlCardInfo(rc, it.remoteCtrl.name) } }?.toMutableList(),
                        user.CardList?.mapNotNull { it.card?.id?.let { card -> DisplayUserInfo.RemoteCtrlCardInfo(card, it.card.name) } }?.toMutableList(),
                        userOperateType = operateType,
                        keypadPwdInvalid = user.invalidkeypadPassword == true,
                        singleKeypad = user.singleKeypadEnable == true,
                        nickName = user.userNickName))
                }
                view.showUserList(userList, hostCap)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
                view.showError()
            }
        })
    }

    /** The texts of the permissions granted, in the order the user screens list them. */
    private fun permissionNames(rights: RemotePermission?): MutableList<String> {
        // Null rights give an empty list.
        rights ?: return ArrayList()
        // Only flags that are exactly true count; null counts as not granted. For example, if only
        // arm and disarm are true, the result is the two texts in that order.
        return listOf(
            UserPermissionEnum.LOG_STATE_CHECK to rights.logOrStateCheck,
            UserPermissionEnum.ALARM_OUTPUT_UPLOAD to rights.alarmOutOrUpload,
            UserPermissionEnum.ZONE_BY_PASS to rights.zoneBypass,
            UserPermissionEnum.ARM to rights.subSysOrZoneArm,
            UserPermissionEnum.DISARM to rights.subSysOrZoneDisarm,
            UserPermissionEnum.PARAM_CONFIG to rights.parameterConfig,
            UserPermissionEnum.operateOutputs to rights.operateOutput
        ).filter { it.second == true }.map { context.getString(it.first.resId) }.toMutableList()
    }
}
