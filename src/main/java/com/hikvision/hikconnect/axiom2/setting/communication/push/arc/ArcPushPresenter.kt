/*
 * Loads and saves the push-event switches for one ARC centre of the current device. loadPushInfo
 * fetches the device's ARC capability and the ARC list together, reusing a cached capability when
 * one exists. It turns the capability flags and this centre's stored settings into one mutable
 * item list, which the view renders and edits in place. savePushInfo later sends that same list
 * back to the device, and on failure restores each item's last saved flag. buildPushInfo maps
 * capability plus settings to items without touching presenter state.
 */
package com.hikvision.hikconnect.axiom2.setting.communication.push.arc

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.CommonMessageSend
import com.hikvision.hikconnect.axiom2.http.bean.SendARCCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SendArcListResp
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.CommonPushInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemInfo
import com.hikvision.hikconnect.axiom2.setting.communication.push.model.PushItemTypeEnum

import io.reactivex.Observable

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.Axiom2DataManager

/**
 *@description ARC推送设置
 */
class ArcPushPresenter(val view: ArcPushContract.View, val arcId: Int) : BasePresenter(view), ArcPushContract.Presenter {
    /**
     * Captured once at construction, so a presenter keeps talking to the device that was current
     * when the screen opened.
     */
    private val deviceId = Axiom2DataManager.getInstance().deviceId
    //ARC能力数据
    private var sendArcCap: CommonMessageSend? = null
    //ARC配置的ARC接收中心数据
    private var sendArcList: SendArcListResp? = null
    /**
     * This is the list handed to the view. The view toggles its items directly and savePushInfo
     * reads them, so it must stay the same instance for the whole screen.
     */
    private val pushItems = mutableListOf<PushItemInfo>()

    fun loadPushInfo() {
        view.showLoading()
        val observables = mutableListOf<Observable<BaseResponseStatusResp>>()
        sendArcCap = Axiom2CacheManager.getInstance().getSendArcCap(deviceId)
        // Capability is cached per device, so only a load with no cached copy needs the extra
        // request; on a cache hit the merged stream carries just the list response.
        if (sendArcCap == null) {
            // Both requests are cast to the common response type so they can be merged into one
            // stream.
            val capOb = Axiom2HttpUtil.getSendArcCap(deviceId) as Observable<BaseResponseStatusResp>
            observables.add(capOb)
        }
        val listOb = Axiom2HttpUtil.getSendArcList(deviceId) as Observable<BaseResponseStatusResp>
        observables.add(listOb)
        // merge emits responses in whatever order they arrive, which is why onNext dispatches on
        // the concrete response type rather than on position.
        val subscription = Observable.merge(observables)
        subscribe(subscription, object : Axiom2Subscriber<BaseResponseStatusResp>(view) {
            override fun onNext(resp: BaseResponseStatusResp?) {
                if (resp is SendARCCapResp) {
                    sendArcCap = resp.sendARCCap
                    Axiom2CacheManager.getInstance().setSendArcCap(deviceId, resp.sendARCCap)
                } else if (resp is SendArcListResp) {
                    sendArcList = resp
                }
            }

            override fun onComplete() {
                super.onComplete()
                // onComplete fires only after every merged request has finished without error, so
                // both fields are set by now. If the list is missing or has no entry whose id
                // equals arcId, sendArcItem is null and every offered item starts disabled.
                val sendArcItem = sendArcList?.SendARCList?.firstOrNull {
                    it.SendARC?.id == arcId
                }
                val info = buildPushInfo(sendArcCap, sendArcItem?.SendARC)
                pushItems.addAll(info.items)
                view.showPushItems(pushItems)
            }

            override fun onFinish() {
                view.dismissLoading()
            }
        })
    }

    fun savePushInfo() {
        //提交数据
        view.showLoading()
        // generateReq builds the request body from the items' current enabled flags. It is copied
        // into a SendARC and wrapped in a list item, the same entry shape that getSendArcList
        // returns.
        val req = CommonMessageSend.generateReq(pushItems)
        val send = SendArcListResp.SendARC().also {
            it.convert(req)
        }
        val item = SendArcListResp.SendArcListItem().also {
            it.SendARC = send
        }
        subscribe(Axiom2HttpUtil.setSendArc(deviceId, arcId, item), object : Axiom2Subscriber<BaseResponseStatusResp>(view) {
            override fun onError(e: Throwable?) {
                super.onError(e)
                // On failure every switch is rolled back to its last saved value and the list is
                // redrawn, so the screen shows the stored flags again rather than the unsaved
                // edits.
                pushItems.forEach {
                    it.enabled = it.originalEnabled
                }
                view.showPushItems(pushItems)
            }

            override fun onFinish() {
                view.dismissLoading()
            }

            // originalEnabled is updated only on success, which makes it the baseline that a later
            // failed save rolls back to.
            override fun onNext(resp: BaseResponseStatusResp?) {
                view.showToast(AppResources.string.save_success)
                //保存成功后，刷新保存状态
                pushItems.forEach {
                    it.originalEnabled = it.enabled
                }
            }
        })
    }

    companion object {
        /**
         * Each capability flag that is true adds one item, in the fixed order below, whose enabled
         * state comes from the matching flag in this centre's settings. A null sendArc leaves
         * every added item disabled, and a null sendArcCap adds no items. Example: a capability
         * with only lifeSecurityEnabled and fireEventEnabled true, and settings with
         * fireEventEnabled true, gives [LIFE_SECURITY off, FIRE_ALARM on].
         */
        fun buildPushInfo(sendArcCap: CommonMessageSend?, sendArc: CommonMessageSend?): CommonPushInfo {
            val info = CommonPushInfo()
            if (sendArcCap?.zoneAlarmTamperEnabled == true) {
                //防区报警和防拆事件
                PushItemInfo(PushItemTypeEnum.ZONE_ALARM_TAMPER,
                        sendArc?.zoneAlarmTamperEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.lifeSecurityEnabled == true) {
                //生命安全事件
                PushItemInfo(PushItemTypeEnum.LIFE_SECURITY,
                        sendArc?.lifeSecurityEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.systemStatusEnabled == true) {
                //系统状态事件
                PushItemInfo(PushItemTypeEnum.SYSTEM_STATUS,
                        sendArc?.systemStatusEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.exDevTamperEventEnabled == true) {
                //设备防拆事件
                PushItemInfo(PushItemTypeEnum.EXT_DEVICE_TAMPER,
                        sendArc?.exDevTamperEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.hostTamperEventEnabled == true) {
                //主机防拆事件
                PushItemInfo(PushItemTypeEnum.PANEL_TAMPER,
                        sendArc?.hostTamperEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.emergencyEventEnabled == true) {
                //紧急报警
                PushItemInfo(PushItemTypeEnum.EMERGENCY_ALARM,
                        sendArc?.emergencyEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.medicalEventEnabled == true) {
                //医疗报警
                PushItemInfo(PushItemTypeEnum.MEDICAL_ALARM,
                        sendArc?.medicalEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.fireEventEnabled == true) {
                //火警报警
                PushItemInfo(PushItemTypeEnum.FIRE_ALARM,
                        sendArc?.fireEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.gasEventEnabled == true) {
                // 气体报警
                PushItemInfo(PushItemTypeEnum.GAS_ALARM,
                        sendArc?.gasEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.hostStatusEventEnabled == true) {
                //主机状态事件
                PushItemInfo(PushItemTypeEnum.PANEL_STATUS,
                        sendArc?.hostStatusEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.detectorStatusEventEnabled == true) {
                //防区状态
                PushItemInfo(PushItemTypeEnum.ZONE_STATUS,
                        sendArc?.detectorStatusEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.exDevStatusEventEnabled == true) {
                //扩展设备状态
                PushItemInfo(PushItemTypeEnum.EXT_DEV_STATUS,
                        sendArc?.exDevStatusEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.operateEventEnabled == true) {
                //主机操作
                PushItemInfo(PushItemTypeEnum.PANEL_OPERATION,
                        sendArc?.operateEventEnabled == true).let {
                    info.items.add(it)
                }
            }
            if (sendArcCap?.intelligentAlarmEnable == true) {
                //智能报警
                val item = PushItemInfo(PushItemTypeEnum.SMART_ALARM,
                        sendArc?.intelligentAlarmEnable == true)
                // Smart alarm reads the intelligentAlarmEnable field on both sides and, when the
                // capability offers it, is always the last item added.
                info.items.add(item)
            }
            return info
        }
    }
}
