/*
 * Loads the hub's push settings and turns them into rows for the push screen. A ResultSubscriber
 * receives a stream of responses and files each one, by its type, into a presenter field or a
 * shared cache. When the stream completes, it builds the push items and the phone list and hands
 * both to the view. buildPushInfo uses the capability object to decide which events appear and the
 * cloud configuration to decide whether each is on. All state passes through the presenter's
 * fields, so it is assembled only in onComplete, after every response has arrived.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CommonMessageSend
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedCap
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedInfo
import com.hikvision.hikconnect.axiom2.http.bean.MessageSendPhoneAdvancedListResp
import com.hikvision.hikconnect.axiom2.http.bean.OptionNumberListResp
import com.hikvision.hikconnect.axiom2.http.bean.SendCloudCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SendCloudResp
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAlarmTimeFilterCap
import com.hikvision.hikconnect.axiom2.http.bean.ZoneAlarmTimeFilterInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.CommonPushInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemTypeEnum
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager
import unnamed.BaseContract

/**
 * 消息推送 presenter
 */
class PushPresenter(val view: PushContract.PushView) : BasePresenter(view), PushContract.PushPresenterContract {

    /**
     * Backing field for sendCloudCap; also written by ResultSubscriber when a SendCloudCapResp
     * arrives, and read in onComplete as the capability side of buildPushInfo.
     */
    private var messageSend: CommonMessageSend? = null

    /**
     * Read once when the presenter is constructed, not on each load.
     */
    val deviceId: String? = Axiom2DataManager.getInstance().deviceId

    /** The hub's cloud capability (which events can be sent), when the screen found it cached. */
    var sendCloudCap: CommonMessageSend?
        get() = messageSend
        set(value) {
            messageSend = value
        }
    /**
     * Each field holds the last response of its type and is overwritten only when a response of
     * that type arrives again; otherwise it keeps its value across loads.
     */
    private var sendCloudResp: SendCloudResp? = null
    private var phoneListResp: MessageSendPhoneAdvancedListResp? = null
    private var optionNumberResp: OptionNumberListResp? = null

    /**
     * Assigned only in ResultSubscriber.onComplete; reading it before a load has completed throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var cloudPush: CommonPushInfo
    private val phoneList = ArrayList<MessageSendPhoneAdvancedInfo>()
    /**
     * Key for the entries this presenter writes to and reads from Axiom2CacheManager; read once at
     * construction.
     */
    private val cacheKey = Axiom2DataManager.getInstance().cacheKey

    /**
     * 构建推送信息
     */
    private fun buildPushInfo(phone: CommonMessageSend?, cloud: CommonMessageSend?): CommonPushInfo {
        // An event becomes a row only when its flag in phone is true; the row's on state comes
        // from the same flag in cloud, treated as false when cloud or the flag is null. For
        // example, phone.fireEventEnabled = true with cloud = null gives a FIRE_ALARM row switched
        // off, while phone = null gives an empty list. Rows keep the order of the checks below.
        var pushInfo = CommonPushInfo()
        if (phone?.zoneAlarmTamperEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.ZONE_ALARM_TAMPER, cloud?.zoneAlarmTamperEnabled == true))
        }
        if (phone?.lifeSecurityEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.LIFE_SECURITY, cloud?.lifeSecurityEnabled == true))
        }

        if (phone?.systemStatusEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.SYSTEM_STATUS, cloud?.systemStatusEnabled == true))
        }
        if (phone?.exDevTamperEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.EXT_DEVICE_TAMPER, cloud?.exDevTamperEventEnabled == true))
        }
        if (phone?.hostTamperEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.PANEL_TAMPER, cloud?.hostTamperEventEnabled == true))
        }

        if (phone?.emergencyEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.EMERGENCY_ALARM, cloud?.emergencyEventEnabled == true))
        }
        if (phone?.medicalEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.MEDICAL_ALARM, cloud?.medicalEventEnabled == true))
        }
        if (phone?.fireEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.FIRE_ALARM, cloud?.fireEventEnabled == true))
        }
        if (phone?.gasEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.GAS_ALARM, cloud?.gasEventEnabled == true))
        }
        if (phone?.hostStatusEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.PANEL_STATUS, cloud?.hostStatusEventEnabled == true))
        }
        if (phone?.detectorStatusEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.ZONE_STATUS, cloud?.detectorStatusEventEnabled == true))
        }
        if (phone?.exDevStatusEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.EXT_DEV_STATUS, cloud?.exDevStatusEventEnabled == true))
        }
        if (phone?.operateEventEnabled == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.PANEL_OPERATION, cloud?.operateEventEnabled == true))
        }
        if (phone?.intelligentAlarmEnable == true) {
            pushInfo.items.add(PushItemInfo(PushItemTypeEnum.SMART_ALARM, cloud?.intelligentAlarmEnable == true))
        }
        return pushInfo
    }

    /**
     * Collects the results of one load: onNext stores each response by its runtime type, and
     * onComplete assembles them for the view. Response types not matched in the when are ignored.
     */
    class ResultSubscriber(private val subPresenter: PushPresenter, baseView: BaseContract.PresenterView) :
            Axiom2Subscriber<BaseResponseStatusResp>(baseView) {
        override fun onNext(baseResponse: BaseResponseStatusResp) {
            when (baseResponse) {
                is SendCloudCapResp -> {
                    // The capability goes both to the presenter and to the cache under cacheKey,
                    // so it can be read back from the cache later.
                    subPresenter.messageSend = baseResponse.cloudCap
                    Axiom2CacheManager.getInstance().setCloudCap(subPresenter.cacheKey, baseResponse.cloudCap)
                }
                is SendCloudResp -> {
                    subPresenter.sendCloudResp = baseResponse
                }
                is MessageSendPhoneAdvancedListResp -> {
                    subPresenter.phoneListResp = baseResponse
                }
                is MessageSendPhoneAdvancedCap -> {
                    // Only cached here, not kept on the presenter; onComplete reads it back from
                    // the cache.
                    Axiom2CacheManager.getInstance().setPhoneAdvancedCap(subPresenter.cacheKey, baseResponse.phoneAdvancedCap)
                }
                is ZoneAlarmTimeFilterCap -> {
                    // Null when the response has no timeCfgCap or no filter entry; onComplete then
                    // writes that null into the cached capability.
                    subPresenter.optionNumberResp = baseResponse.timeCfgCap
                            ?.zoneAlarmEventTimeIntervalFilterCfg
                }
                is ZoneAlarmTimeFilterInfo -> {
                    // A missing value is stored as 0.
                    Axiom2DataManager.getInstance().setZoneAlarmEventTimeIntervalFilterCfg(
                            baseResponse.timeCfgCap?.zoneAlarmEventTimeIntervalFilterCfg ?: 0)
                }
            }
        }

        override fun onError(t: Throwable) {
            super.onError(t)
            // The view offers a load button instead of showing the push list.
            subPresenter.view.showLoadButton()
        }

        override fun onComplete() {
            super.onComplete()
            val phone = subPresenter.messageSend
            val cloud = subPresenter.sendCloudResp
            // Passes the capability as phone and the cloud configuration as cloud, so the
            // capability picks the rows and the cloud configuration sets their state.
            subPresenter.cloudPush = subPresenter.buildPushInfo(phone, cloud?.cloud)
            // Replaces the list, so a reload does not append the entries again.
            subPresenter.phoneList.clear()
            subPresenter.phoneListResp?.phoneList?.let { subPresenter.phoneList.addAll(it) }
            // If no phone capability is cached under cacheKey, or it has no callCap, the safe-call
            // chain skips the assignment.
            Axiom2CacheManager.getInstance().getPhoneAdvancedCap(subPresenter.cacheKey)
                    ?.callCap
                    ?.zoneAlarmEventTimeIntervalFilterCfg = subPresenter.optionNumberResp
            // The view receives the presenter's own phoneList instance, which the next completed
            // load clears and refills.
            subPresenter.view.showPushInfo(subPresenter.cloudPush, subPresenter.phoneList)
        }

        override fun onStart() {
            // Runs when the subscription starts, before any response arrives.
            subPresenter.view.showLoading()
        }
    }
}
