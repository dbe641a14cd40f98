/*
 * Handles a site transfer message: it accepts or refuses the transfer, then polls for the site
 * that was transferred. acceptTransfer and refuseTransfer send the authorize or reject call for
 * messageInfo. On success they post auth events and mark the message consumed, with flag 1 for
 * accept and 0 for refuse. queryTransferResult fetches the site by groupId on the io scheduler.
 * SiteInfoMapper fills in device names through DeviceNameMerger, and TransferDeviceObserver passes
 * the result to the view on the main thread. messageInfo must be set before any of these calls,
 * because its fields are read and several are force-unwrapped.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.content.Context
import com.hikvision.hikconnect.convergence.page.base.BaseSiteAuthPresenter
import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.GroupDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.SiteAuthorizeInfo
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.SaasSiteInfoResp
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.TenantSiteConsumeRequest
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasMessageInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasSiteDeviceInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DefaultObserver
import unnamed.ConvergenceRepository
import unnamed.Logger
import com.hikvision.hikconnect.R
import unnamed.SiteAuthReleaseContract
import unnamed.UserManager

class SiteOwnerTransferPresenter(private val view: SiteAuthReleaseContract.ReleaseView, private val context:Context) : BaseSiteAuthPresenter(view), SiteAuthReleaseContract.ReleasePresenter {

    override fun getView() = view


    /**
     * Shared by every request method. buildSiteAuthorizeInfo and both success callbacks
     * force-unwrap pushStatus, and the success callbacks also force-unwrap id. queryTransferResult
     * does nothing while groupId is null.
     */
    var messageInfo: SaasMessageInfo? = null

    //有设备时查询设备名称并合并到站点信息中
    internal class SiteInfoMapper(private val api: HikConvergenceApi) : io.reactivex.functions.Function<SaasSiteInfoResp, ObservableSource<SaasSiteDeviceInfo>> {

        /**
         * Emits the site data unchanged when the device list is null or empty, or when no device
         * has a non-empty serial. Otherwise it asks for names first. For example, serials "A",
         * null, "" and "B" become the query "A,B".
         */
        override fun apply(t: SaasSiteInfoResp): ObservableSource<SaasSiteDeviceInfo> {
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransfersaasSiteInfoResp.data:${t.data.ezvId}===${t.data.id}===${t.data.groupId}")
            if(t.data.devices.isNullOrEmpty()){
                return Observable.just(t.data)
            }else{
                val deviceList = t.data.devices.mapNotNull { it.deviceSerial }.filter { !it.isNullOrEmpty() }.joinToString(",")
                if(deviceList.isNotEmpty()){
                    // zip emits only after both sources have emitted. If the name lookup fails,
                    // the whole poll fails and TransferDeviceObserver.onError shows the error
                    // page.
                    return Observable.zip<SaasSiteInfoResp, GroupDeviceResp, SaasSiteDeviceInfo>(Observable.just(t), api.getGroupDeviceNames("", deviceList), DeviceNameMerger)
                }else{
                    return Observable.just(t.data)
                }
            }
        }
    }

    object DeviceNameMerger : BiFunction<SaasSiteInfoResp, GroupDeviceResp, SaasSiteDeviceInfo> {

        /**
         * Writes names into the device objects in place and returns the same data object it was
         * given, not a copy.
         */
        override fun apply(siteInfoResp: SaasSiteInfoResp, deviceResp: GroupDeviceResp): SaasSiteDeviceInfo {
            val deviceNames = deviceResp.deviceNames
            if (!siteInfoResp.data.devices.isNullOrEmpty()) {
                for (deviceInfo in siteInfoResp.data.devices) {
                    // A serial that is missing from the returned name map falls back to the serial
                    // itself. So device "B" with no entry is shown as "B".
                    deviceInfo.deviceName = deviceNames[deviceInfo.deviceSerial] ?: deviceInfo.deviceSerial
                }
            }
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransfersiteInfoResp.data2:${siteInfoResp.data.ezvId}===${siteInfoResp.data.id}===${siteInfoResp.data.groupId}")
            return siteInfoResp.data
        }
    }

    /**
     * 站点设备信息的结果监听
     */
    class TransferDeviceObserver(private val presenter: SiteOwnerTransferPresenter, private val siteId: String) : DefaultObserver<SaasSiteDeviceInfo>() {

        /**
         * An empty or null ezvId counts as a failed poll. Otherwise the view receives the site id,
         * the ezvId and whether any devices came back.
         */
        override fun onNext(siteDeviceInfo: SaasSiteDeviceInfo) {
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransfer siteDeviceInfo:${siteDeviceInfo.ezvId}===${siteDeviceInfo.id}===${siteDeviceInfo.groupId}")
            if (siteDeviceInfo.ezvId.isNullOrEmpty()) {
                Logger.e("SiteOwnerTransfer", "SiteOwnerTransfer devices.isNullOrEmpty()")
                //展示错误页面
                presenter.view.showError2()
                return
            }
            val devices = siteDeviceInfo.devices
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransfer 轮训到设备，结束:${devices.isNullOrEmpty()}")
            presenter.view.onReleaseResult(siteDeviceInfo.id, siteDeviceInfo.ezvId, !devices.isNullOrEmpty())
            // The waiting dialog is dismissed and devices are shown only when the list is
            // non-empty. With an empty list the dialog stays open, but onReleaseResult still
            // reports false.
            if (!devices.isNullOrEmpty()) {
                presenter.view.dismissWaitingDialog()
                presenter.view.showDevices(devices)
            }
            // Runs after every poll that has an ezvId, whether or not devices were found.
            presenter.loadSiteArcInfo(siteId)
        }

        /**
         * Receives failures from the site request and from the name lookup, and both show the same
         * error page.
         */
        override fun onError(throwable: Throwable) {
            Logger.e("SiteOwnerTransfer", "SiteOwnerTransferonError:${throwable.message}")
            //展示错误页面
            presenter.view.showError2()
        }

        /**
         * The flow emits at most one item, so completion needs no handling.
         */
        override fun onComplete() {
        }
    }

    /**
     * Shows a waiting dialog with the delivering text, then sends the authorize request built from
     * messageInfo.
     */
    fun acceptTransfer() {
        view.showWaitingDialog(context.getString(R.string.saas_detail_delivering_tips))

        // The message id is captured before the async call. The callback therefore uses the id as
        // it was when the request started.
        val messageId = messageInfo?.id
        ConvergenceRepository.authorizeSiteTrust(messageInfo?.ezvMsgId, messageInfo?.appKey, buildSiteAuthorizeInfo()).asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onError(error: YSNetSDKException?) {
                val errorInfo = error as YSNetSDKException

                view.dismissWaitingDialog()
                // The base handler runs after the dialog is dismissed, and showCount then receives
                // the server error code.
                super.onError(error)
                view.showCount(errorInfo.errorCode)
            }

            /**
             * 数据回调。data：服务器返回的数据，from：数据来源
             */
            override fun onResult(data: BaseRespV3?, from: From?) {
                view.dismissWaitingDialog()
                // Accept hides the second loading view, while refuse shows it.
                view.hideLoading2()

                // 1 marks acceptance. The same flag is sent as the consume state below.
                postAuthEvents(messageInfo?.pushStatus!!, messageId!!, 1)

                // Only category 1 sends the user's contact details, agreement true and the
                // groupId. Other categories send an empty request. No listener is passed, so the
                // result of the consume call is not checked.
                if (messageInfo?.siteCategoryEnum == 1) {
                    val request = buildConsumeRequest()
                    request.agreement = true
                    request.groupId = messageInfo?.groupId
                    ConvergenceRepository.setMessageConsume(messageId, 1, request).asyncRemote(null)
                } else {
                    ConvergenceRepository.setMessageConsume(messageId, 1, TenantSiteConsumeRequest()).asyncRemote(null)
                }
            }
        })
    }

    /**
     * One poll of an accepted transfer: asks the SaaS side for the site of the message, with its
     * devices named; TransferDeviceObserver reports the answer to the view.
     */
    fun queryTransferResult() {
        // Without a groupId, no request is made and the view is not updated.
        val groupId = messageInfo?.groupId ?: return
        val hikConvergenceApi = RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
        hikConvergenceApi.getSiteInfoFromSaas(groupId)
            .subscribeOn(Schedulers.io())
            .flatMap(SiteInfoMapper(hikConvergenceApi))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TransferDeviceObserver(this, groupId))
    }

    /**
     * Builds a payload with the type derived from pushStatus and exactly one site, whose id is the
     * message's groupId.
     */
    private fun buildSiteAuthorizeInfo(): SiteAuthorizeInfo {
        val info = SiteAuthorizeInfo()
        info.sites = kotlin.collections.ArrayList<SiteAuthorizeInfo.Site>()
        info.type = PushStatus.getPushStatusValue(messageInfo?.pushStatus!!)
        val site = SiteAuthorizeInfo.Site().also {
            it.siteId = messageInfo?.groupId
        }
        info.sites.add(site)
        // Logs the full payload as JSON.
        Logger.e(SiteOwnerTransferPresenter::class.java.simpleName, "siteInfo: " + JsonUtils.toJson(info))
        return info
    }

    /**
     * Follows the same sequence as acceptTransfer, with the reject call and flag 0, and the
     * waiting dialog has no text.
     */
    fun refuseTransfer() {
        view.showWaitingDialog()

        val messageId = messageInfo?.id
        val info = buildSiteAuthorizeInfo()
        ConvergenceRepository.rejectSiteTrust(messageInfo?.ezvMsgId, messageInfo?.appKey, info).asyncRemote(object : AsyncListener<BaseRespV3, YSNetSDKException>() {
            override fun onError(error: YSNetSDKException?) {
                val errorInfo = error as YSNetSDKException

                view.dismissWaitingDialog()
                super.onError(error)
                view.showCount(errorInfo.errorCode)
            }

            /**
             * 数据回调。data：服务器返回的数据，from：数据来源
             */
            override fun onResult(data: BaseRespV3?, from: From?) {
                view.dismissWaitingDialog()
                view.showLoading2()

                // 0 marks refusal, matching the consume state sent below.
                postAuthEvents(messageInfo?.pushStatus!!, messageId!!, 0)

                if (messageInfo?.siteCategoryEnum == 1) {
                    val request = buildConsumeRequest()
                    // agreement false records the refusal for category 1 sites.
                    request.agreement = false
                    request.groupId = messageInfo?.groupId

                    ConvergenceRepository.setMessageConsume(messageId, 0, request).asyncRemote(null)
                } else {
                    ConvergenceRepository.setMessageConsume(messageId, 0, TenantSiteConsumeRequest()).asyncRemote(null)
                }
            }
        })
    }

    companion object {
        /**
         * Fills phone, email and user name from the current user. Any missing value, or a missing
         * user, becomes an empty string, so the fields are never null.
         */
        fun buildConsumeRequest(): TenantSiteConsumeRequest {
            val request = TenantSiteConsumeRequest()
            // getUserInfo is called separately for each field instead of being read once.
            val userEmail = UserManager.getUserInfo()?.email ?: ""
            val userPhone = UserManager.getUserInfo()?.phone ?: ""
            val userInfo = UserManager.getUserInfo()?.username ?: ""
            request.phone = userPhone
            request.email = userEmail
            request.userName = userInfo
            return request
        }
    }


}
