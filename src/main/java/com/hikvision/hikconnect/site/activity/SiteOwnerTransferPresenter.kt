/*
 * Holds the message being answered and sends its answers through ConvergenceRepository.
 * confirmTransfer sends the site trust built by getPermissionTypes; authorizeTrust and rejectTrust
 * send the per-device permission trust. Results return through TransferRequestListener or
 * SiteAuthResultListener. The base presenter gets a SiteViewAdapter, so its view calls become
 * calls on the page's TransferView. messageInfo should be set first; while it is null, requests go
 * out with null ids.
 */
package com.hikvision.hikconnect.site.activity

import android.app.Activity
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.convergence.page.base.BaseSiteAuthPresenter
import com.hikvision.hikconnect.convergence.page.base.SiteAuthResultListener
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteRejectAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SiteArcInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.DevicesEntity
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import unnamed.ConvergenceRepository
import unnamed.MvpContract
import unnamed.SiteDevicesContract
import unnamed.SiteTransferContract
import com.hikvision.hikconnect.convergence.page.detail.SiteOwnerTransferPresenter as DetailSiteOwnerTransferPresenter

/**
 * Presenter of SiteOwnerTransferActivity: answers the installer's request in messageInfo. Owner
 * transfers and deliveries go through the site trust answer, trust requests through the
 * permission trust of BaseSiteAuthPresenter, whose view calls reach the page's own.
 */
class SiteOwnerTransferPresenter(val view: SiteTransferContract.TransferView) :
    BaseSiteAuthPresenter(SiteViewAdapter(view)) {

    /**
     * Every method reads this at call time, so replacing it changes which message is answered.
     */
    var messageInfo: SaasMessageInfo? = null
    var groupId = ""

    /**
     * Each base view call is forwarded under another name. For example, the base class's
     * showLoading ends the transfer on the page and hideLoading opens the auth request; a null ARC
     * info is dropped.
     */
    private class SiteViewAdapter(private val view: SiteTransferContract.TransferView) :
        SiteDevicesContract.SiteDevicesView, MvpContract.View2 by view {
        override fun showSiteInfo(siteArcInfo: SiteArcInfo?) {
            siteArcInfo?.let { view.onArcInfoLoaded(it) }
        }

        override fun showLoading() = view.onTransferDone()
        override fun hideLoading() = view.openAuthRequest()
        override fun showError() = view.showPolicyNotSelected()
        override fun showCount(errorCode: Int) = view.showErrorToast(errorCode)
        override fun showDevices(list: List<DevicesEntity>) = view.setupDeviceList(list)
    }

    /** The site's ARC, which the trust request's device rows link to. */
    fun loadDevicePolicies() = loadSiteArcInfo(messageInfo?.groupId ?: "")

    fun authorizeTrust(id: String, ezvMsgId: String, appKey: String, devices: List<DevicesEntity>?, groupId: String) =
        authorizeDevices(id, ezvMsgId, appKey, devices, groupId)

    /** Refuses the trust request, sending each device's policies the user kept selected. */
    fun rejectTrust(id: String, ezvMsgId: String, appKey: String, devices: List<DevicesEntity>?, groupId: String) {
        view.showWaitingDialog()
        val reject = SaasSiteRejectAuthorizeInfo()
        reject.version = "v1"
        reject.devices = ArrayList()
        // Each device gets a row even with no policy selected, and then carries an empty array; a
        // null expPolicy counts as none, and null devices send an empty list.
        devices?.forEach { device ->
            reject.devices.add(SaasSiteRejectAuthorizeInfo.SiteDevice().also {
                it.deviceSerial = device.deviceSerial
                it.policys = device.expPolicy.orEmpty().filter { p -> p.isSelected == 1 }.map { p -> p.type }.toIntArray()
            })
        }
        // The rejection goes with the authorize info built from the same devices, and the outcome
        // reaches SiteAuthResultListener under the message id.
        ConvergenceRepository.rejectPermissionTrust(ezvMsgId, appKey, buildPermissionAuthorizeInfo(groupId, devices), reject)
            .asyncRemote(SiteAuthResultListener(this, id))
    }

    /** The site the transfer or delivery answer is about, with the kind of request. */
    fun getPermissionTypes(): SiteAuthorizeInfo {
        val info = SiteAuthorizeInfo()
        // A missing messageInfo gives push status 0 to getPushStatusValue and one site with a null
        // id.
        info.type = PushStatus.getPushStatusValue(messageInfo?.pushStatus ?: 0)
        info.sites = arrayListOf(SiteAuthorizeInfo.Site().also { it.siteId = messageInfo?.groupId })
        return info
    }

    /** Accepts the owner transfer or delivery. */
    fun confirmTransfer() {
        view.showWaitingDialog()
        // With acceptance 1, the listener consumes the message as agreed and then opens the auth
        // request.
        ConvergenceRepository.authorizeSiteTrust(messageInfo?.ezvMsgId, messageInfo?.appKey, getPermissionTypes())
            .asyncRemote(TransferRequestListener(this, messageInfo?.id, 1))
    }

    /** The user's own devices already chosen to join the site. */
    fun getSelectedDeviceIds(): List<DevicesEntity> = messageInfo?.devices?.filter { it.isLocal }.orEmpty()

    fun removeDevice(entity: DevicesEntity) {
        // Removes it from the message's own list in place, so getSelectedDeviceIds and
        // onHostedDeviceUpdated stop seeing it.
        messageInfo?.devices?.remove(entity)
    }

    /** The devices the managed-device page chose (a JSON array); those not listed yet join the list. */
    fun onHostedDeviceUpdated(json: String) {
        // A null parse result returns without adding anything.
        val chosen = JsonUtils.fromJson(json, Array<DevicesEntity>::class.java) ?: return
        val listed = messageInfo?.devices?.map { it.deviceSerial }.orEmpty()
        // Serials already listed are skipped: chosen A and B with A listed adds only B, marked
        // local so getSelectedDeviceIds includes it.
        view.addDevices(chosen.filter { it.deviceSerial !in listed }.onEach { it.isLocal = true })
    }

    /** The answer to a transfer (acceptance 1) or its refusal (0): the message is consumed, the page told. */
    class TransferRequestListener(
        private val presenter: SiteOwnerTransferPresenter,
        private val msgId: String?,
        private val acceptance: Int = 0
    ) : AsyncListener<BaseRespV3, YSNetSDKException>() {

        override fun onError(error: YSNetSDKException?) {
            super.onError(error)
            presenter.view.dismissWaitingDialog()
            // An error with no exception shows code 0.
            presenter.view.showErrorToast(error?.errorCode ?: 0)
        }

        override fun onResult(data: BaseRespV3?, from: From?) {
            presenter.view.dismissWaitingDialog()
            // Without messageInfo the dialog closes, but nothing is consumed and the page is not
            // moved on.
            val info = presenter.messageInfo ?: return
            BaseSiteAuthPresenter.postAuthEvents(info.pushStatus, msgId, acceptance)
            // Category 1 sites get the detail presenter's consume request with agreement and group
            // filled in; any other category sends an empty TenantSiteConsumeRequest.
            val request = if (info.siteCategoryEnum == 1) {
                DetailSiteOwnerTransferPresenter.buildConsumeRequest().also {
                    it.agreement = acceptance == 1
                    it.groupId = info.groupId
                }
            } else {
                TenantSiteConsumeRequest()
            }
            ConvergenceRepository.setMessageConsume(msgId, acceptance, request).asyncRemote(null)
            // The page moves on at once; the consume call above has no listener and its outcome is
            // not awaited.
            if (acceptance == 1) presenter.view.openAuthRequest() else presenter.view.onTransferDone()
        }
    }

    companion object {
        fun selectAll(messageInfo: SaasMessageInfo?) = BaseSiteAuthPresenter.selectAllPolicies(messageInfo)

        fun deselectAll(messageInfo: SaasMessageInfo?) = BaseSiteAuthPresenter.deselectAllPolicies(messageInfo)

        fun getPermissionList(messageInfo: SaasMessageInfo?) = BaseSiteAuthPresenter.collectSelectedFlags(messageInfo)

        fun openDeviceHelp(activity: Activity) =
            ARouter.getInstance().navigation(ActivityUtilsService::class.java).openLoading(activity)
    }
}
