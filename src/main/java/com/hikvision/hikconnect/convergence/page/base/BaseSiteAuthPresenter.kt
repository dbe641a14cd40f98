/*
 * Drives a site authorization screen: it loads a site's record for the view, sends the user's
 * per-device policy choices to the repository, and edits the selection state held in a
 * SaasMessageInfo. authorizeDevices turns one device list into three request bodies by splitting
 * devices on isLocal and current policy, then starts the authorize, group and optional trust
 * requests. On success it posts bus events and marks the message consumed. The companion helpers
 * keep no state and work only on the objects passed in, so the select and deselect helpers change
 * the caller's devices in place.
 */
package com.hikvision.hikconnect.convergence.page.base

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.eventbus.SystemMsgRefreshEvent
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.PermissionAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaaSPermissionAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasArcInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import org.greenrobot.eventbus.EventBus
import unnamed.ConvergenceRepository
import unnamed.Logger
import unnamed.MessageReadEvent
import unnamed.SiteDevicesContract

open class BaseSiteAuthPresenter : BasePresenter,
    SiteDevicesContract.SiteDevicesPresenter {

    private val view: SiteDevicesContract.SiteDevicesView
    private val deviceMap: HashMap<String, DevicesEntity>

    constructor(view: SiteDevicesContract.SiteDevicesView) : super(view) {
        this.view = view
        this.deviceMap = HashMap()
    }

    /**
     * Being open, this can be overridden; all view updates in this class and in
     * SiteAuthResultListener go through it rather than the field.
     */
    open fun getView(): SiteDevicesContract.SiteDevicesView = view

    /**
     * Shows the site record only when both the response and its data are non-null; a null result
     * or a failure leaves the view untouched, since onError only defers to the base listener.
     */
    fun loadSiteArcInfo(siteId: String) {
        ConvergenceRepository.getArcInfo(siteId).asyncGet(object : AsyncListener<SaasArcInfoResp, YSNetSDKException>() {
            override fun onError(error: YSNetSDKException?) {
                super.onError(error)
            }

            override fun onResult(result: SaasArcInfoResp?, from: From?) {
                if (result != null) {
                    var siteArcInfo: SiteArcInfo?
                    siteArcInfo = result.getData()
                    if (siteArcInfo != null) {
                        Logger.e(BaseSiteAuthPresenter::class.java.getSimpleName(), "siteArcInfoResp: " + siteArcInfo.toString())
                        this@BaseSiteAuthPresenter.getView().showSiteInfo(siteArcInfo)
                    }
                }
            }
        })
    }

    /**
     * If any local device has a null or empty current policy, only showError runs and nothing is
     * sent. A null or empty list passes that check and sends empty bodies, an empty serial string
     * and no trust request. The waiting dialog shown here is closed only by the authorize
     * callbacks, not by the group or trust requests.
     */
    fun authorizeDevices(tenantId: String, ezMsgId: String, appKey: String, devices: List<DevicesEntity>?, siteId: String) {
        // A local device without any current policy cannot be authorized
        val policyEmpty = !devices.isNullOrEmpty() && devices.any { it.isLocal && (it.curPolicy?.isEmpty() ?: true) }
        if (policyEmpty) {
            getView().showError()
            return
        }
        getView().showWaitingDialog()
        Logger.e(BaseSiteAuthPresenter::class.java.getSimpleName(), "appKey: " + appKey + ",ezMsgid: " + ezMsgId)
        // The permission body lists every device with its policy string, while the site body keeps
        // only non-local devices with their selected expected policies.
        ConvergenceRepository.authorizePermissionTrust(
            ezMsgId,
            appKey,
            buildPermissionAuthorizeInfo(siteId, devices),
            buildSaasSiteAuthorizeInfo(devices)
        ).asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onError(error: YSNetSDKException?) {
                super.onError(error)
                this@BaseSiteAuthPresenter.getView().dismissWaitingDialog()
                this@BaseSiteAuthPresenter.getView().showCount(error!!.getErrorCode())
            }

            // Success reports the trust resource message with status 1 on the bus and marks it
            // consumed with status 1; the consume call passes no listener, so its outcome is not
            // observed.
            override fun onResult(result: BaseRespV3?, from: From?) {
                this@BaseSiteAuthPresenter.getView().dismissWaitingDialog()
                this@BaseSiteAuthPresenter.getView().hideLoading()
                postAuthEvents(PushStatus.TRUST_RESOURCE.type, tenantId, 1)
                ConvergenceRepository.setMessageConsume(tenantId, 1, TenantSiteConsumeRequest()).asyncRemote(null)
            }
        })
        // Started here rather than in the authorize callback, so it runs whatever the authorize
        // outcome; it sends the comma-joined serials of local devices and ignores the response.
        ConvergenceRepository.addSelfDeviceToGroup(siteId, joinLocalSerials(devices)).asyncRemote(NoOpResultListener())
        // The helper returns false as soon as one device has a non-empty current policy, so the
        // trust request goes out only then: policies [] and [2] send it, all-empty policies do
        // not. RefreshChannelListListener then asks the channel list to refresh.
        if (allDevicesHavePolicy(devices).not()) {
            ConvergenceRepository.applyC2bTrust(buildSaasPermissionInfo(siteId, devices), appKey)
                .asyncRemote(RefreshChannelListListener())
        }
    }

    companion object {
        // Returns true when no device carries a current policy
        private fun allDevicesHavePolicy(list: List<DevicesEntity>?): Boolean {
            if (list != null) {
                val iterator: Iterator<DevicesEntity> = list.iterator()
                while (iterator.hasNext()) {
                    if (iterator.next().curPolicy.isNotEmpty()) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Only local devices with a non-empty current policy are copied, so the permissions list
         * can be empty but is never null.
         */
        private fun buildSaasPermissionInfo(siteId: String?, list: List<DevicesEntity>?): SaaSPermissionAuthorizeInfo {
            val info: SaaSPermissionAuthorizeInfo = SaaSPermissionAuthorizeInfo()
            info.siteId = siteId
            info.permissions = ArrayList()
            var iterator: Iterator<DevicesEntity>
            if (list != null) {
                iterator = list.iterator()
                while (iterator.hasNext()) {
                    val entity: DevicesEntity = iterator.next()
                    if (entity.isLocal() && entity.getCurPolicy().isNotEmpty()) {
                        val permission: SaaSPermissionAuthorizeInfo.Permission = SaaSPermissionAuthorizeInfo.Permission()
                        permission.deviceSerial = entity.getDeviceSerial()
                        permission.policy = entity.getPolicyStr()
                        info.permissions.add(permission)
                    }
                }
            }
            return info
        }

        /**
         * Prefixes each local serial with a comma, then drops the first character: local A, remote
         * B and local C give ",A,C" and then "A,C". With no local devices, or a null list, the
         * result is the empty string.
         */
        private fun joinLocalSerials(list: List<DevicesEntity>?): String {
            val buffer: StringBuffer = StringBuffer()
            if (list != null) {
                for (entity in list) {
                    if (entity.isLocal()) {
                        buffer.append(",").append(entity.getDeviceSerial())
                    }
                }
            }
            val targetStr = buffer.toString()
            if (targetStr.isNotEmpty()) {
                return targetStr.subSequence(1, targetStr.length).toString()
            }
            return targetStr
        }

        /**
         * Unlike the other builders this takes every device, local or not, copying each serial
         * with its policy string; the permissions list is set even for a null input.
         */
        @JvmStatic
        fun buildPermissionAuthorizeInfo(siteId: String?, list: List<DevicesEntity>?): PermissionAuthorizeInfo {
            val info = PermissionAuthorizeInfo()
            info.permissions = ArrayList()
            info.siteId = siteId
            if (list != null) {
                for (devicesEntity in list) {
                    val permission = PermissionAuthorizeInfo.Permission()
                    permission.deviceSerial = devicesEntity.getDeviceSerial()
                    permission.policy = devicesEntity.getPolicyStr()
                    info.permissions.add(permission)
                }
            }
            Logger.e(BaseSiteAuthPresenter::class.java.getSimpleName(), "generatePermissionInfo: " + JsonUtils.toJson(info))
            return info
        }

        /**
         * Keeps only non-local devices and, for each, only expected policies whose isSelected flag
         * equals 1, copying type and time type. A device with no selected policies still appears
         * with an empty policy list. A null input returns a body with version set and no devices,
         * without logging.
         */
        private fun buildSaasSiteAuthorizeInfo(list: List<DevicesEntity>?): SaasSiteAuthorizeInfo {
            val saasSiteAuthorizeInfo = SaasSiteAuthorizeInfo()
            saasSiteAuthorizeInfo.version = "v1"
            saasSiteAuthorizeInfo.devices = ArrayList()
            if (list == null) {
                return saasSiteAuthorizeInfo
            }
            for (devicesEntity in list) {
                if (!devicesEntity.isLocal()) {
                    val siteDevice = SaasSiteAuthorizeInfo.SiteDevice()
                    siteDevice.setDeviceSerial(devicesEntity.getDeviceSerial())
                    val policyList = mutableListOf<SaasSiteAuthorizeInfo.PolicyEntity>()
                    val expPolicy = devicesEntity.getExpPolicy()
                    if (expPolicy != null) {
                        for (expPolicyEntity in expPolicy) {
                            if (expPolicyEntity.getIsSelected() == 1) {
                                val policyEntity = SaasSiteAuthorizeInfo.PolicyEntity()
                                policyEntity.setTimeType(expPolicyEntity.getTimeType())
                                policyEntity.setType(expPolicyEntity.getType())
                                policyList.add(policyEntity)
                            }
                        }
                    }
                    siteDevice.setPolicys(policyList)
                    saasSiteAuthorizeInfo.devices.add(siteDevice)
                }
            }
            Logger.e(BaseSiteAuthPresenter::class.java.getSimpleName(), "权限测试 SaasSiteAuthorizeInfo: " + JsonUtils.toJson(saasSiteAuthorizeInfo))
            return saasSiteAuthorizeInfo
        }

        /**
         * Posts MessageReadEvent with the given push type, tenant and status, then
         * SystemMsgRefreshEvent, both on the default bus and in that order.
         */
        @JvmStatic
        fun postAuthEvents(pushType: Int, tenantId: String?, authStatus: Int) {
            EventBus.getDefault().post(MessageReadEvent(pushType, tenantId, authStatus))
            EventBus.getDefault().post(SystemMsgRefreshEvent())
        }

        /**
         * Marks every expected policy selected and merges its type into the current policy without
         * duplicates, existing types first: current [1] with expected types 1 and 3 becomes [1,
         * 3]. A null info or device list does nothing.
         */
        @JvmStatic
        fun selectAllPolicies(saasMessageInfo: SaasMessageInfo?) {
            if (saasMessageInfo != null) {
                val devices = saasMessageInfo.devices
                if (devices != null) {
                    val it = devices.iterator()
                    while (it.hasNext()) {
                        val devicesEntity = it.next()
                        val newPolicy = mutableListOf<Int>()
                        val curPolicy = devicesEntity.getCurPolicy()
                        if (curPolicy != null) {
                            for (intValue in curPolicy) {
                                newPolicy.add(intValue)
                            }
                        }
                        val expPolicy = devicesEntity.getExpPolicy()
                        if (expPolicy != null) {
                            for (expPolicyEntity in expPolicy) {
                                expPolicyEntity.setIsSelected(1)
                                if (!newPolicy.contains(expPolicyEntity.getType())) {
                                    newPolicy.add(expPolicyEntity.getType())
                                }
                            }
                        }
                        devicesEntity.setCurPolicy(newPolicy.toIntArray())
                    }
                }
            }
        }

        /**
         * Clears every expected policy's isSelected flag and removes each expected type from the
         * current policy, keeping the rest in order: current [1, 2, 3] with expected types 2 and 3
         * becomes [1]. Each expected entry removes at most one occurrence.
         */
        @JvmStatic
        fun deselectAllPolicies(saasMessageInfo: SaasMessageInfo?) {
            if (saasMessageInfo != null) {
                val devices = saasMessageInfo.devices
                if (devices != null) {
                    val it = devices.iterator()
                    while (it.hasNext()) {
                        val devicesEntity = it.next()
                        val curPolicy = mutableListOf<Int>()
                        val curPolicyArray = devicesEntity.getCurPolicy()
                        if (curPolicyArray != null) {
                            for (intValue in curPolicyArray) {
                                curPolicy.add(intValue)
                            }
                        }
                        val expPolicy = devicesEntity.getExpPolicy()
                        if (expPolicy != null) {
                            for (expPolicyEntity in expPolicy) {
                                expPolicyEntity.setIsSelected(0)
                                if (curPolicy.contains(expPolicyEntity.getType())) {
                                    curPolicy.remove(expPolicyEntity.getType())
                                }
                            }
                        }
                        devicesEntity.setCurPolicy(curPolicy.toIntArray())
                    }
                }
            }
        }

        /**
         * Flattens isSelected flags device by device in iteration order, so two devices with two
         * and one expected policies give three entries, such as [1, 0, 1]. A null info or device
         * list gives an empty list.
         */
        @JvmStatic
        fun collectSelectedFlags(saasMessageInfo: SaasMessageInfo?): List<Int> {
            val list = mutableListOf<Int>()
            if (saasMessageInfo != null) {
                val devices = saasMessageInfo.devices
                if (devices != null) {
                    val it = devices.iterator()
                    while (it.hasNext()) {
                        val expPolicy = it.next().getExpPolicy()
                        if (expPolicy != null) {
                            for (expPolicyEntity in expPolicy) {
                                list.add(expPolicyEntity.getIsSelected())
                            }
                        }
                    }
                }
            }
            return list
        }
    }
}
