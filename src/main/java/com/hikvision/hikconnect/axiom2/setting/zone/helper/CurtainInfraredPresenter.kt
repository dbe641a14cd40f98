/*
 * Builds the zone settings list for a curtain infrared detector zone. onRequestsReady queues a
 * fetch of the detector capabilities, only when they are not cached for deviceId, plus the zone's
 * item config. onResultUnhandled stores both responses and caches the capabilities. onItemsReady
 * adds rows only after the item config has been stored, and shows each field only when the
 * capabilities define it. onDetectorItemSelected writes an edited config and updates local state
 * only after the write succeeds.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.CurtainInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils

import io.reactivex.Observable

import java.util.ArrayList

import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class CurtainInfraredPresenter(
    private val view: DefendZoneSettingListContract.ZoneListView, private val channelNo: Int,
    private val advancedMode: Boolean
) : DefendZoneSettingListPresenter(view, channelNo, advancedMode) {

    override fun getView(): DefendZoneSettingListContract.ZoneListView {
        return view
    }

    override fun getZoneId(): Int {
        return channelNo
    }

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A cache hit means only the item config request is queued.
        curtainInfraredDetectorCap = Axiom2CacheManager.getInstance().getCurtainInfraredDetectorCap(deviceId)
        if (curtainInfraredDetectorCap == null) {
            requests.add(Axiom2HttpUtil.getCurtainInfraredDetectorCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getCurtainInfraredDetectorItemConfig(deviceId, channelNo) as Observable<Any>)
    }

    override fun onItemsReady(result: MutableList<ListItem>) {
        // Without a stored item config no rows are added, which also leaves out the test and
        // bypass rows.
        val item = curtainInfraredDetectorItem ?: return
        // The trigger-count row needs advanced mode and a defined capability. A missing value
        // shows as empty text.
        if (advancedMode && curtainInfraredDetectorCap?.triggerNumLimited != null) {
            result.add(ListItem.create(
                603, AppResources.string.pircam_trigger_num,
                item.triggerNumLimited?.toString() ?: "")
            )
        }
        // The LED row is not limited to advanced mode.
        if (curtainInfraredDetectorCap?.LEDEnabled != null) {
            result.add(
                ListItem.create(
                    601, AppResources.string.led_title, item.LEDEnabled
                )
            )
        }


        if (advancedMode && curtainInfraredDetectorCap?.heartBeatInterval != null) {
            result.add(ListItem.create(
                602, AppResources.string.heart_beat_range_title,
                StringUtils.formatInterval(item.heartBeatInterval ?: 0))
            )
        }
        // Marks the last settings row before the test and bypass rows are appended.
        result.last().isLast = true
        // Test rows are added only once the capabilities are known.
        curtainInfraredDetectorCap?.run {
            addTestItems(result, isSupportSignalTest, isSupportZoneTest, isSupportFindMe)
        }

        addBypassItem(result)


    }

    override fun onDetectorItemSelected(
        detector: CurtainInfraredDetectorItem, listItem: ListItem
    ) {
        // Whoever calls this must pass an already edited detector. The waiting dialog stays up
        // until the subscriber finishes.
        view.showWaitingDialog()

        val resp = CurtainInfraredDetectorItemResp()
        resp.curtainInfraredDetector = detector
        val requestApi = Axiom2HttpUtil
            .setCurtainInfraredDetectorItemConfig(deviceId, channelNo, resp)

        subscribe(requestApi, object : Axiom2Subscriber<Any>(view) {
            override fun onFinish() {
                super.onFinish()
                this@CurtainInfraredPresenter.view.dismissWaitingDialog()
            }

            public override fun onNext(o: Any) {
                // The row's pending value is committed only on success, and the stored detector is
                // replaced to match what was written.
                listItem.value = listItem.pendingValue ?: ""
                curtainInfraredDetectorItem = detector
                this@CurtainInfraredPresenter.view.refreshList()
            }
        })
    }


    /**
     * Caching the capabilities per deviceId lets later onRequestsReady calls skip the capability
     * request.
     */
    public override fun onResultUnhandled(result: Any?) {
        if (result is CurtainInfraredDetectorCapResp) {
            curtainInfraredDetectorCap = result.curtainInfraredDetectorCap
            Axiom2CacheManager.getInstance().setCurtainInfraredDetectorCap(deviceId, curtainInfraredDetectorCap)
        } else if (result is CurtainInfraredDetectorItemResp) {
            curtainInfraredDetectorItem = result.curtainInfraredDetector
        }
    }
}
