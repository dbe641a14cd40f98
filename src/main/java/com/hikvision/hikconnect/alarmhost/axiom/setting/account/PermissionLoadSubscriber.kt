/*
 * Gathers the permission data for the user being edited, then builds that user's permission rows
 * on the presenter. onNext unwraps each Optional payload and sorts it by runtime type. A
 * UserPermission becomes presenter.userPermission. A UserPermissionCapResp is stored in
 * AxiomPermissionCache under the hub serial, then read back into the operator or admin capability
 * field. After the stream finishes, onComplete uses these stored values to choose and fill the
 * rows, then shows the list, an optional operator hint and the enable switch. An error only closes
 * the dialog, so no rows are built.
 */
package com.hikvision.hikconnect.alarmhost.axiom.setting.account

import com.google.common.base.Optional
import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomSubscriber
import com.hikvision.hikconnect.alarmhost.axiom.model.UserPermissionInfo
import com.hikvision.hikconnect.alarmhost.axiom.view.BaseAxiomContract
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.UserPermissionCapResp
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserLevelEnum
import com.hikvision.hikconnect.sdk.pre.http.bean.isapi.constant.UserPermissionEnum
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import unnamed.AxiomHubDataManager
import unnamed.AxiomPermissionCache

/**
 * Holds no state of its own: everything it reads and writes lives on the presenter, which the
 * other callbacks in this package share.
 */
class PermissionLoadSubscriber(
    private val presenter: UserSettingPresenter,
    view: BaseAxiomContract.View
) : AxiomSubscriber<Any>(view, true) {


    /**
     * Nothing is built on error, but any payload that onNext already stored on the presenter or in
     * the cache stays there.
     */
    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        presenter.view.dismissWaitingDialog()
    }

    /**
     * Reads only what onNext stored earlier. It appends to presenter.permissionInfos without
     * clearing it first. In each UserPermissionInfo, the third argument is true only when the
     * cached remote permission field is exactly true, so a missing userPermission or null field
     * shows as unchecked. The fourth argument depends on the logged-in user's level.
     */
    override fun onComplete() {
        super.onComplete()
        presenter.view.dismissWaitingDialog()

        // subsystem list
        if (UserLevelEnum.getUserLevel(presenter.userManageInfo.userLevel) == UserLevelEnum.Operator && presenter.operatorPermissionCap?.subSystemNo?.min != null && presenter.operatorPermissionCap?.subSystemNo?.max != null) {
            // The subsystem list is shown only for an edited Operator whose operator capability
            // has both a min and a max subsystem number. The list passed may still be null when
            // the cached permission has none.
            presenter.view.showSubsystemList(presenter.userPermission?.remotePermission?.subsystemList?.subSystem)
        }

        // permissions
        when (UserLevelEnum.getUserLevel(presenter.userManageInfo.userLevel)) {
            // Operator rows are log/state check, zone bypass, arm and disarm. The fourth argument
            // takes the operator capability flag only when the logged-in user is an Administrator.
            // For example, an Administrator viewer with cap zoneBypass=true gets true, while an
            // Installer viewer gets false whatever the cap says.
            UserLevelEnum.Operator -> {
                var info = UserPermissionInfo(
                    UserPermissionEnum.LOG_STATE_CHECK,
                    presenter.context.getString(UserPermissionEnum.LOG_STATE_CHECK.resId),
                    presenter.userPermission?.remotePermission?.logOrStateCheck == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.operatorPermissionCap?.logOrStateCheck == true else false
                )
                // Each row is added right after it is built, so the screen order follows the order
                // of the code.
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.ZONE_BY_PASS,
                    presenter.context.getString(UserPermissionEnum.ZONE_BY_PASS.resId),
                    presenter.userPermission?.remotePermission?.zoneBypass == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.operatorPermissionCap?.zoneBypass == true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.ARM,
                    presenter.context.getString(UserPermissionEnum.ARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneArm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.operatorPermissionCap?.subSysOrZoneArm == true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.DISARM,
                    presenter.context.getString(UserPermissionEnum.DISARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneDisarm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.operatorPermissionCap?.subSysOrZoneDisarm == true else false
                )
                presenter.permissionInfos.add(info)
            }
            // Administrator rows apply the same rule to adminPermissionCap: only an Administrator
            // viewer can get a true fourth argument, and then only if the admin capability flag is
            // true.
            UserLevelEnum.Administrator -> {
                var info = UserPermissionInfo(
                    UserPermissionEnum.LOG_STATE_CHECK,
                    presenter.context.getString(UserPermissionEnum.LOG_STATE_CHECK.resId),
                    presenter.userPermission?.remotePermission?.logOrStateCheck == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.logOrStateCheck == true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.ZONE_BY_PASS,
                    presenter.context.getString(UserPermissionEnum.ZONE_BY_PASS.resId),
                    presenter.userPermission?.remotePermission?.zoneBypass == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.zoneBypass == true else false
                )
                presenter.permissionInfos.add(info)

                // The upgrade and parameter-config rows are built here but added only after arm
                // and disarm. On a non-hybrid hub the order is log/state, bypass, arm, disarm,
                // param config, upgrade.
                val upgradeInfo = UserPermissionInfo(
                    UserPermissionEnum.UPGRADE,
                    presenter.context.getString(UserPermissionEnum.UPGRADE.resId),
                    presenter.userPermission?.remotePermission?.upgrade == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.upgrade == true else false
                )

                val paramConfigInfo = UserPermissionInfo(
                    UserPermissionEnum.PARAM_CONFIG,
                    presenter.context.getString(UserPermissionEnum.PARAM_CONFIG.resId),
                    presenter.userPermission?.remotePermission?.parameterConfig == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.parameterConfig == true else false
                )

                info = UserPermissionInfo(
                    UserPermissionEnum.ARM,
                    presenter.context.getString(UserPermissionEnum.ARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneArm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.subSysOrZoneArm == true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.DISARM,
                    presenter.context.getString(UserPermissionEnum.DISARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneDisarm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) presenter.adminPermissionCap?.subSysOrZoneDisarm == true else false
                )
                presenter.permissionInfos.add(info)

                // Hybrid hubs leave out parameter config and upgrade
                if (AxiomHubDataManager.getInstance().deviceModel != DeviceModel.AXIOM_HYBRID) {
                    // Parameter config is added before upgrade, which is the reverse of the order
                    // in which they were built.
                    presenter.permissionInfos.add(paramConfigInfo)
                    presenter.permissionInfos.add(upgradeInfo)
                }
            }
            // Installer rows ignore every capability response. The fourth argument is true exactly
            // when the logged-in user is an Administrator. All six permissions are listed in the
            // order log/state, bypass, upgrade, param config, arm, disarm.
            UserLevelEnum.Installer -> {
                var info = UserPermissionInfo(
                    UserPermissionEnum.LOG_STATE_CHECK,
                    presenter.context.getString(UserPermissionEnum.LOG_STATE_CHECK.resId),
                    presenter.userPermission?.remotePermission?.logOrStateCheck == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.ZONE_BY_PASS,
                    presenter.context.getString(UserPermissionEnum.ZONE_BY_PASS.resId),
                    presenter.userPermission?.remotePermission?.zoneBypass == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.UPGRADE,
                    presenter.context.getString(UserPermissionEnum.UPGRADE.resId),
                    presenter.userPermission?.remotePermission?.upgrade == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.PARAM_CONFIG,
                    presenter.context.getString(UserPermissionEnum.PARAM_CONFIG.resId),
                    presenter.userPermission?.remotePermission?.parameterConfig == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.ARM,
                    presenter.context.getString(UserPermissionEnum.ARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneArm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)

                info = UserPermissionInfo(
                    UserPermissionEnum.DISARM,
                    presenter.context.getString(UserPermissionEnum.DISARM.resId),
                    presenter.userPermission?.remotePermission?.subSysOrZoneDisarm == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)
            }
            // Manufacturer gets a single upgrade row, under the same rule that only an
            // Administrator viewer gets a true fourth argument.
            UserLevelEnum.Manufacturer -> {
                val info = UserPermissionInfo(
                    UserPermissionEnum.UPGRADE,
                    presenter.context.getString(UserPermissionEnum.UPGRADE.resId),
                    presenter.userPermission?.remotePermission?.upgrade == true,
                    if (UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator) true else false
                )
                presenter.permissionInfos.add(info)
            }
        }

        // Shows the whole accumulated list, including any entries already in permissionInfos
        // before this call.
        presenter.view.showPermissions(presenter.permissionInfos)
        // The operator hint appears only when the logged-in user is an Administrator or Installer
        // and the edited user is an Operator.
        if ((UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Administrator || UserLevelEnum.getUserLevel(presenter.currentUserInfo?.userLevel) == UserLevelEnum.Installer) && UserLevelEnum.getUserLevel(presenter.userManageInfo.userLevel) == UserLevelEnum.Operator) {
            presenter.view.showOperatorHint()
        }
        // The switch appears only if userManageInfo asks for it. It starts on only when
        // enabledUserInfo exists and its enabled flag is true, so a null enabledUserInfo shows it
        // off.
        if (presenter.userManageInfo.showSwitch) {
            presenter.view.showEnableSwitch(presenter.enabledUserInfo?.enabled == true, presenter.userManageInfo.showSwitch)
        }
    }

    /**
     * Non-Optional values and empty Optionals are ignored. Payloads are told apart by runtime
     * type, so the order in which they arrive doesn't matter. A later UserPermission replaces an
     * earlier one.
     */
    override fun onNext(t: Any?) {
        if (t is Optional<*>) {
            val info = t.orNull()
            if (info != null) {
                if (info is UserPermission) {
                    presenter.userPermission = info // 缓存最新的permission
                } else if (info is UserPermissionCapResp) {
                    // The response's own userType decides its slot. A type that resolves to
                    // Operator goes to the operator slot, and any other result, including a null
                    // type, goes to the admin slot.
                    val userLevelEnum = UserLevelEnum.getUserLevel(info.userType?.value)
                    if (userLevelEnum == UserLevelEnum.Operator) {
                        // The response is stored in the cache under the hub serial, then read back
                        // through the cache getter. The presenter therefore holds the
                        // RemotePermissionCap the cache returns, not the whole response.
                        AxiomPermissionCache.getInstance().putOperatorPermission(presenter.hubSerial, info)
                        presenter.operatorPermissionCap = AxiomPermissionCache.getInstance().getOperatorPermissionCap(presenter.hubSerial)
                    } else {
                        // Overwrites the admin capability field even when that field was already
                        // set by an earlier response.
                        AxiomPermissionCache.getInstance().putAdminPermissionCap(presenter.hubSerial, info)
                        presenter.adminPermissionCap = AxiomPermissionCache.getInstance().getAdminPermissionCap(presenter.hubSerial)
                    }
                }
            }
        }
    }
}
