/*
 * Loads the logged-in user's permissions and the device capabilities, then builds the grouped
 * settings list that the view shows. loadSettings merges the capability, cloud-user and permission
 * requests and sorts their results by response type. When the stream ends, it matches the
 * logged-in user name to a permission record and calls buildSettingList. buildSettingList reads
 * the shared fields hostInfo, configCap, hasWifi, userPermission and authType, so it must run
 * after they are filled. It may also start loadLineStatus, whose result reaches the view
 * separately; deleteDevice and the line status both go through the routed Axiom2Service.
 */
package com.hikvision.hikconnect.axiom2.setting

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.axiom2.arouter.Axiom2Service
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageListResp
import com.hikvision.hikconnect.axiom2.http.bean.CloudUserManageResp
import com.hikvision.hikconnect.axiom2.http.bean.ConfigCapResp
import com.hikvision.hikconnect.axiom2.http.bean.HostConfigCapResp
import com.hikvision.hikconnect.axiom2.http.bean.UserPermission
import com.hikvision.hikconnect.axiom2.http.bean.UserPermissionListResp
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingContract.Presenter
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingContract.View2
import com.hikvision.hikconnect.axiom2.setting.model.SettingTypeEnum
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.HostInfo
import unnamed.SettingEntry
import unnamed.SettingItem
import unnamed.SettingNode

open class Axiom2SettingPresenter(internal val view: View2, internal val context: Context) : BasePresenter(view), Presenter {

    companion object {
        /**
         * Finds the cloud user whose name equals the logged-in user name, then returns the
         * permission whose userID equals that user's id. Example: users alice with id 7 and bob
         * with id 9, with bob logged in, picks the permission with userID 9. Returns null when
         * either list is null or no permission has a matching userID.
         */
        @JvmStatic
        fun findCurrentUserPermission(list: List<CloudUserManageResp>?, permList: List<UserPermission>?): UserPermission? {
            val uid = list?.firstOrNull {
                it.cloudUserManage?.userName == Axiom2DataManager.getInstance().userName
            }?.cloudUserManage?.id
            return permList?.firstOrNull {
                it.userID == uid
            }
        }
    }

    /**
     * Host details that buildSettingList reads for the upgrade, sharing and trust-service choices,
     * and that deleteDevice reads for the shared flag.
     */
    internal var hostInfo: HostInfo? = null

    /**
     * Host configuration capability, taken from the per-device cache or from the network response;
     * buildSettingList needs its isSptEventRecord flag to show the IPC group.
     */
    internal var configCap: ConfigCapResp? = null

    internal var hasWifi = false

    /**
     * Permission record of the logged-in user; while it is null, buildSettingList leaves out every
     * group that needs a permission.
     */
    internal var userPermission: UserPermission? = null

    internal var authType: Int = 0

    internal val deviceId = Axiom2DataManager.getInstance().deviceId

    open fun loadSettings() {
        // The capability request is added only on a cache miss, so the merged stream carries two
        // or three requests.
        val observables = ArrayList<Observable<out Any>>()
        configCap = Axiom2CacheManager.getInstance().getConfigCap(deviceId)
        if (configCap == null) {
            observables.add(Axiom2HttpUtil.getHostConfigCap(deviceId))
        }
        var cloudUsers: List<CloudUserManageResp>? = null
        var permList: List<UserPermission>? = null
        observables.add(Axiom2HttpUtil.getCloudUserManageList(deviceId))
        observables.add(Axiom2HttpUtil.getUserPermissionList(deviceId))
        // mergeDelayError lets every request finish before an error is delivered, so results
        // already handled in onNext are kept even when one request fails.
        val request = Observable.mergeDelayError(observables)
        subscribe(request, object : Axiom2Subscriber<Any>(view) {
            // Results may arrive in any order. The user and permission lists wait in the captured
            // local variables until completion, because the permission can only be resolved once
            // both lists are in.
            override fun onNext(t: Any) {
                when (t) {
                    is HostConfigCapResp -> {
                        configCap = t.HostConfigCap
                        Axiom2CacheManager.getInstance().saveConfigCap(deviceId, configCap)
                    }
                    is CloudUserManageListResp -> {
                        cloudUsers = t.list
                    }
                    is UserPermissionListResp -> {
                        permList = t.list
                    }
                }
            }

            override fun onComplete() {
                super.onComplete()

                // get user permission
                view.hideLoading()
                userPermission = findCurrentUserPermission(cloudUsers, permList)
                buildSettingList()
            }

            // On failure the list is still built, but userPermission keeps its earlier value; if
            // it was null, only entries that need no permission, such as Wifi or trust service,
            // can appear.
            override fun onError(e: Throwable) {
                super.onError(e)
                view.hideLoading()
                buildSettingList()
            }
        })
    }

    /**
     * Rebuilds the list from scratch on each call and replaces what the view shows, adding groups
     * in a fixed order: user management, system, IPC, subsystem, communication, maintenance, Wifi,
     * trust service.
     */
    fun buildSettingList() {
        val settings = ArrayList<SettingNode>()
        // 用户层级权限允许
        if (userPermission != null) {
            val node = SettingItem.create(SettingTypeEnum.UserManager)
            node.addChild(SettingEntry.create(SettingTypeEnum.User))
            // Operators, matched without regard to case, get only the User entry; any other or
            // null user type also gets Card.
            if (userPermission?.userType?.equals("operator", true) != true) {
                node.addChild(SettingEntry.create(SettingTypeEnum.Card))
            }
            settings.add(node)
        }

        // 参数配置权限允许
        if (userPermission?.remotePermission?.parameterConfig == true) {
            // build system setting
            val systemSettingNode = SettingItem.create(SettingTypeEnum.System)
            systemSettingNode.addChild(SettingEntry.create(SettingTypeEnum.SystemConfig))
            systemSettingNode.addChild(SettingEntry.create(SettingTypeEnum.SystemOption))
            settings.add(systemSettingNode)

            // build ipc setting
            if (configCap?.isSptEventRecord == true) {
                val ipcSettingNode = SettingItem.create(SettingTypeEnum.Ipc)
                ipcSettingNode.addChild(SettingEntry.create(SettingTypeEnum.IpcManagement))
                ipcSettingNode.addChild(SettingEntry.create(SettingTypeEnum.VideoParameter))
                settings.add(ipcSettingNode)
            }

            // build subsystem setting
            settings.add(SettingItem.create(SettingTypeEnum.Subsystem))

            // build Communication
            val commSettingNode = SettingItem.create(SettingTypeEnum.Communication)
            commSettingNode.addChild(SettingEntry.create(SettingTypeEnum.MobileNetwork))
            commSettingNode.addChild(SettingEntry.create(SettingTypeEnum.MsgPush))
            commSettingNode.addChild(SettingEntry.create(SettingTypeEnum.ReceiveAlarmCenter))
            settings.add(commSettingNode)
        }

        val projectMaintainSettingNode = SettingItem.create(SettingTypeEnum.ProjectMaintain)
        // The restart entry depends on the service's app type: 2 gets DeviceMaintain, and any
        // other value gets DeviceRestart.
        if (userPermission?.remotePermission?.restartOrShutdown == true) {
            val appType = ARouter.getInstance().navigation(Axiom2Service::class.java).appType
            if (appType == 2) {
                projectMaintainSettingNode.addChild(SettingEntry.create(SettingTypeEnum.DeviceMaintain))
            } else {
                projectMaintainSettingNode.addChild(SettingEntry.create(SettingTypeEnum.DeviceRestart))
            }
        }
        // The update entry is hidden when the service reports HikPro status for this device. When
        // it is shown, it stays disabled unless hostInfo reports an available upgrade, and the
        // whole maintenance node takes the same enabled flag.
        if (userPermission?.remotePermission?.upgrade == true
                && !ARouter.getInstance().navigation(Axiom2Service::class.java).getHikProStatus(deviceId)) {
            val entry = SettingEntry.create(SettingTypeEnum.DeviceUpdate)
            entry.enabled = hostInfo?.upgradeAvailable == true
            projectMaintainSettingNode.enabled = entry.enabled
            projectMaintainSettingNode.addChild(entry)
        }
        // A maintenance node with no children, for example when there is neither restart nor
        // upgrade permission, is left out.
        if (!projectMaintainSettingNode.children.isNullOrEmpty())
            settings.add(projectMaintainSettingNode)

        if (hasWifi) {
            settings.add(SettingItem.create(SettingTypeEnum.Wifi))
        }
        if (ARouter.getInstance().navigation(Axiom2Service::class.java).appType == 1) {
            if (hostInfo?.isShared != true
                    && ARouter.getInstance().navigation(Axiom2Service::class.java).isSupportSite) {
                // Example: with trustAuthorized true or authType 1, the entry appears with the
                // authorised subtitle; otherwise an opened or merely supported service shows it
                // without a subtitle, and a shared host never shows it.
                if (hostInfo?.trustAuthorized == true || authType == 1) {
                    val node = SettingItem.create(SettingTypeEnum.TrustService)
                    node.subtitle = view.getContext()?.getString(AppResources.string.device_setting_status_authorize)
                    settings.add(node)
                } else if (hostInfo?.trustServiceOpened == true) {
                    settings.add(SettingItem.create(SettingTypeEnum.TrustService))
                } else if (hostInfo?.trustServiceSupported == true) {
                    if (hostInfo?.trustServiceOpened != true) {
                        settings.add(SettingItem.create(SettingTypeEnum.TrustService))
                    }
                }
            }

            // The line status request runs asynchronously, and its result reaches the view through
            // showLineStatus, apart from the list shown below.
            if (ARouter.getInstance().navigation(Axiom2Service::class.java).supportLine()) {
                loadLineStatus()
            }
        }

        view.showSettingItems(settings)
    }

    /**
     * Deletes through the routed service, passing whether the host is shared; on success it
     * notifies the service and finishes the screen. context must be an Activity, or the casts
     * throw.
     */
    fun deleteDevice() {
        view.showLoading()
        subscribe(ARouter.getInstance().navigation(Axiom2Service::class.java)
                .getDeleteDeviceObservable(deviceId, hostInfo?.isShared == true)
                , object : Axiom2Subscriber<Any>(view) {
            override fun onNext(no: Any) {
                view.hideLoading()
                view.showToast(AppResources.string.detail_del_device_success)
                ARouter.getInstance().navigation(Axiom2Service::class.java).deleteDeviceSuccess(context as Activity, deviceId)
                (context as Activity).finish()
            }

            override fun onError(e: Throwable) {
                view.hideLoading()
                super.onError(e)
            }
        })
    }

    /**
     * Shows status 4 while the request is pending, then the status the service derives from the
     * response, or 3 if the request fails.
     */
    fun loadLineStatus() {
        val service = ARouter.getInstance().navigation(Axiom2Service::class.java)
        val request = service.getLineStatusObservable(deviceId)
        view.showLineStatus(4)
        subscribe(request, object : Axiom2Subscriber<Any>(view) {
            override fun onNext(ret: Any) {
                val lineStatus = ARouter.getInstance().navigation(Axiom2Service::class.java).getLineStatus(ret)
                view.showLineStatus(lineStatus)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLineStatus(3)
            }
        })
    }

}
