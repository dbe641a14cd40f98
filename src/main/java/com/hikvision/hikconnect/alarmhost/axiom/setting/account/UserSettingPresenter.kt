/*
 * Holds the user-setting state that the callbacks and subscriber in this package read and write:
 * capability sets, the edited user's cached permission, the logged-in user, the user to enable or
 * disable, and the displayed permission rows. savePermissions turns the checked rows into a new
 * UserPermission and sends it to the hub through AxiomUserApi.updateUser. When the hub accepts it,
 * the displayed rows are replaced by the submitted ones.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import android.content.Context
import com.hikvision.hikconnect.alarmhost.axiom.main.BaseAxiomPresenter
import com.hikvision.hikconnect.alarmhost.axiom.model.UserManageInfo
import com.hikvision.hikconnect.alarmhost.axiom.model.UserPermissionInfo
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.axiom2.http.bean.RemotePermission
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.SecurityCapResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserInfo
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserPermissionCapResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserLevelEnum
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserPermissionEnum
import unnamed.AxiomHubDataManager
import unnamed.AxiomUserApi
import unnamed.BaseAxiomCallback

class UserSettingPresenter(val context: Context, val view: UserSettingContract.View, val userManageInfo: UserManageInfo) : BaseAxiomPresenter(view), UserSettingContract.Presenter {
    /**
     * Operator and admin capability sets, filled by PermissionLoadSubscriber from
     * AxiomPermissionCache. They stay null until a matching response arrives.
     */
    var operatorPermissionCap: UserPermissionCapResp.RemotePermissionCap? = null
    var adminPermissionCap: UserPermissionCapResp.RemotePermissionCap? = null
    /**
     * The edited user's permissions as last loaded. savePermissions takes id, userID and, for
     * levels other than Operator, userType from it.
     */
    var userPermission: UserPermission? = null
    var securityCap: SecurityCapResp? = null
    var currentUserInfo: UserInfo? = null // 当前登录用户的信息
    var enabledUserInfo: UserInfo? = null // 需要启用/禁止的用户
    /**
     * Read once at construction, so this presenter stays bound to the hub selected when it was
     * created.
     */
    val hubSerial: String

    /**
     * Rows shown on screen. PermissionLoadSubscriber appends to this list, and savePermissions
     * replaces its contents only after the update succeeds.
     */
    val permissionInfos: MutableList<UserPermissionInfo> = arrayListOf()

    init {
        hubSerial = AxiomHubDataManager.getInstance().serialNumber
    }

    /**
     * Starts from a new RemotePermission, so a field with no matching row is not set by this
     * method and is not copied from the cached userPermission.
     */
    fun savePermissions(permissions: List<UserPermissionInfo>) {
        val userPermission = UserPermission()
        userPermission.remotePermission = RemotePermission()
        userPermission.id = this.userPermission?.id
        // For an edited Operator, userType comes from the operator capability's userTypeOpt, or
        // the literal "Operator" when that is null or empty. Other levels reuse the cached type,
        // which may be null.
        if (UserLevelEnum.getUserLevel(this.userManageInfo.userLevel) == UserLevelEnum.Operator) {
            if (this.operatorPermissionCap?.userTypeOpt.isNullOrEmpty()) {
                userPermission.userType = "Operator"
            } else {
                userPermission.userType = this.operatorPermissionCap?.userTypeOpt
            }
        } else {
            userPermission.userType = this.userPermission?.userType
        }
        userPermission.userID = this.userPermission?.userID

        // Each row's checked flag goes to its matching field, and rows for other permissions are
        // skipped. If the same permission appears twice, the later row's value wins.
        permissions.forEach {
            when (it.permission) {
                UserPermissionEnum.ARM -> userPermission.remotePermission.subSysOrZoneArm = it.checked
                UserPermissionEnum.DISARM -> userPermission.remotePermission.subSysOrZoneDisarm = it.checked
                UserPermissionEnum.PARAM_CONFIG -> userPermission.remotePermission.parameterConfig = it.checked
                UserPermissionEnum.LOG_STATE_CHECK -> userPermission.remotePermission.logOrStateCheck = it.checked
                UserPermissionEnum.UPGRADE -> userPermission.remotePermission.upgrade = it.checked
                UserPermissionEnum.ZONE_BY_PASS -> userPermission.remotePermission.zoneBypass = it.checked
                UserPermissionEnum.CLEAR_ALARM -> userPermission.remotePermission.subSysOrZoneClearArm = it.checked
                UserPermissionEnum.RESTART_SHUTDOWN -> userPermission.remotePermission.restartOrShutdown = it.checked
                UserPermissionEnum.ZONE_BY_PASS_RESET -> userPermission.remotePermission.zoneBypassRecover = it.checked
                else -> {}
            }
        }
        // The dialog is shown before the request, and each callback branch below dismisses it.
        view.showWaitingDialog()
        AxiomUserApi.updateUser(hubSerial, userPermission)
                .asyncRemote(object : BaseAxiomCallback(view) {
                    override fun onSuccess(t: Any?) {
                        view.dismissWaitingDialog()
                        // The rows are replaced only on success, so a failed save leaves the
                        // previous rows on screen. The cached userPermission field is not changed
                        // here.
                        permissionInfos.clear()
                        permissionInfos.addAll(permissions)
                        view.showPermissions(permissionInfos)
                    }

                    override fun onFailure(e: Throwable) {
                        handleFailure(e as BaseException)
                    }

                    override fun onError(t: Any?) {
                        handleFailure(t as BaseException)
                    }

                    private fun handleFailure(exception: BaseException) {
                        view.dismissWaitingDialog()
                        super.onFailure(exception)
                    }

                })
    }


}
