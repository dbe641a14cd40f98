/*
 * Builds and edits the settings list for one slim magnetic contact zone on top of
 * DefendZoneSettingListPresenter. onRequestsReady queues requests for the capability (skipped when
 * cached) and the per-channel config. onResultUnhandled stores the responses in
 * slimMagneticContactCap and slimMagneticContactItem. onItemsReady builds an LED row and, in the
 * advanced view, a heartbeat row from them. onDetectorItemSelected saves an edited config and
 * updates local state only on success.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactCapResp
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItem
import com.hikvision.hikconnect.axiom2.http.bean.SlimMagneticContactItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class SlimMagneticContactPresenter(
    private var view: DefendZoneSettingListContract.ZoneListView,
    private val channelNo: Int,
    private val advanced: Boolean
) : DefendZoneSettingListPresenter(view, channelNo, advanced) {

    override fun getView(): DefendZoneSettingListContract.ZoneListView {
        return view
    }

    override fun getZoneId(): Int {
        return channelNo
    }

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A cached capability for deviceId means the capability request below is skipped.
        slimMagneticContactCap = Axiom2CacheManager.getInstance()
            .getSlimMagneticContactCap(deviceId)
        if (slimMagneticContactCap == null) {
            requests.add(Axiom2HttpUtil.getSlimMagneticContactCap(deviceId) as Observable<Any>)
        }
        // The config is always fetched, keyed by deviceId and channelNo.
        requests.add(Axiom2HttpUtil.getSlimMagneticContactItemConfig(deviceId, channelNo) as Observable<Any>)
    }

    override fun onItemsReady(list: MutableList<ListItem>) {
        // With no config stored, no setting rows are added; the divider, test and bypass rows are
        // still added.
        slimMagneticContactItem?.let { item ->
            // 指示灯
            if (null != slimMagneticContactCap?.LEDEnabled) {
                val ledItem = ListItem.create(
                    102, AppResources.string.led_title, item.LEDEnabled
                )
                list.add(ledItem)
            }

            if (advanced) {
                // 心跳包间隔
                if (slimMagneticContactCap?.heartBeatInterval != null) {
                    // A null interval is formatted as 0.
                    val heartBeatInterval = ListItem.create(
                        101, AppResources.string.heart_beat_range_title, StringUtils.formatInterval (item.heartBeatInterval?:0)
                    )
                    list.add(heartBeatInterval)
                }
            }
        }
        // The list must already hold a row here, or last() throws.
        list.last().divider = true
        // Test rows need a capability; they use only its support flags, not the config.
        slimMagneticContactCap?.let {
            addTestItems(list,
                it.isSupportSignalTest,
                it.isSupportZoneTest,
                it.isSupportFindMe)
        }
        addBypassItem(list)
    }

    /**
     * Caching the capability here is what lets onRequestsReady skip its request the next time;
     * responses of other types are ignored.
     */
    override fun onResultUnhandled(body: Any?) {
        if (body is SlimMagneticContactCapResp) {
            slimMagneticContactCap = body.slimMagneticContactCap
            Axiom2CacheManager.getInstance().setSlimMagneticContactCap(deviceId, slimMagneticContactCap)
        } else if (body is SlimMagneticContactItemResp) {
            slimMagneticContactItem = body.slimMagneticContact
        }
    }

    /**
     * The full edited config is sent in a fresh response wrapper. On success the row shows its
     * pendingValue (empty if null) and the stored config becomes item; on failure both stay as
     * they were. onFinish runs the base handling, then the view's onRequestComplete.
     */
    override fun onDetectorItemSelected(item: SlimMagneticContactItem, listItem: ListItem) {
        view.showLoading()
        val resp = SlimMagneticContactItemResp()
        resp.slimMagneticContact = item
        subscribe(Axiom2HttpUtil.setSlimMagneticContactItemConfig(deviceId, channelNo, resp), object : Axiom2Subscriber<Any?>(view) {
            override fun onFinish() {
                super.onFinish()
                view.onRequestComplete()
            }

            override fun onNext(result: Any?) {
                listItem.value = listItem.pendingValue.orEmpty()
                slimMagneticContactItem = item
                view.refreshZones()
            }
        })
    }
}
