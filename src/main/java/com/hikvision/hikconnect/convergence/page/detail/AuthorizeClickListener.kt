/*
 * Handles the decline action on the message detail screen by branching on the message's
 * pushStatus. For a resource-trust message it builds, for each device, a list of the policy types
 * still selected, shows a waiting dialog and sends a reject-trust request whose result goes to
 * SiteAuthResultListener along with the presenter and message id. For group or owner transfers it
 * asks the presenter to refuse the transfer. Any other status does nothing.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View

import com.hikvision.hikconnect.convergence.page.base.BaseSiteAuthPresenter
import com.hikvision.hikconnect.convergence.page.base.SiteAuthResultListener
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteRejectAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.yslog.YsLog

import unnamed.ConvergenceRepository
import unnamed.LogEvent
import unnamed.Logger

class AuthorizeClickListener(private val activity: SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // getMessageInfo is force-unwrapped on every branch, so a null message throws here.
        if (SaasMsgDetailActivity.getMessageInfo(activity)!!.pushStatus == PushStatus.TRUST_RESOURCE.type) {
            YsLog.log(LogEvent(160027))
            val sitePresenter = SaasMsgDetailActivity.getSitePresenter(activity)
            val msgId = SaasMsgDetailActivity.getMessageInfo(activity)!!.id
            val ezvMsgId = SaasMsgDetailActivity.getMessageInfo(activity)!!.ezvMsgId
            val appKey = SaasMsgDetailActivity.getMessageInfo(activity)!!.appKey
            val transaction = SaasMsgDetailActivity.getMessageInfo(activity)!!.devices
            val siteId = SaasMsgDetailActivity.getMessageInfo(activity)!!.groupId
            // The dialog is shown before the asynchronous request starts, so the user sees
            // progress while it runs.
            sitePresenter.getView().showWaitingDialog()
            val trustAction = BaseSiteAuthPresenter.Companion.buildPermissionAuthorizeInfo(siteId, transaction)
            val rejectAuthorizeInfo = SaasSiteRejectAuthorizeInfo().apply {
                version = "v1"
                devices = ArrayList()
            }
            // With a null device list, the reject body keeps an empty devices list and the debug
            // log is skipped, but the request is still sent.
            if (transaction != null) {
                for (device in transaction) {
                    val currentDevice = SaasSiteRejectAuthorizeInfo.SiteDevice().apply {
                        deviceSerial = device.deviceSerial
                    }
                    // Collect the policy types the user kept selected for this device
                    val policys = ArrayList<Int>()
                    // Only entries flagged isSelected == 1 count. For policies of types 1, 2 and 3
                    // flagged 1, 0 and 1, the array becomes [1, 3]. A device with nothing selected
                    // still appears, with an empty array.
                    for (exPolicy in device.expPolicy) {
                        if (exPolicy.isSelected == 1) {
                            policys.add(exPolicy.type)
                        }
                    }
                    currentDevice.policys = policys.toIntArray()
                    rejectAuthorizeInfo.devices.add(currentDevice)
                }
                Logger.e(BaseSiteAuthPresenter::class.java.simpleName, "权限测试 SaasSiteRejectAuthorizeInfo: " + JsonUtils.toJson(rejectAuthorizeInfo))
            }
            // asyncRemote hands the result to a listener bound to this presenter and message id.
            ConvergenceRepository.rejectPermissionTrust(ezvMsgId, appKey, trustAction, rejectAuthorizeInfo).asyncRemote(SiteAuthResultListener(sitePresenter, msgId))
        } else if (SaasMsgDetailActivity.getMessageInfo(activity)!!.pushStatus == PushStatus.TRANSFER_GROUP.type) {
            YsLog.log(LogEvent(160016))
            SaasMsgDetailActivity.getSitePresenter(activity).refuseTransfer()
        } else if (SaasMsgDetailActivity.getMessageInfo(activity)!!.pushStatus == PushStatus.TRANSFER_OWNER.type) {
            YsLog.log(LogEvent(160023))
            SaasMsgDetailActivity.getSitePresenter(activity).refuseTransfer()
        }
    }
}
