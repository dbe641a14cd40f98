/*
 * Builds and edits the settings list for one passive infrared detector zone on top of
 * DefendZoneSettingListPresenter. onRequestsReady queues the zone's config fetch and, only when
 * the cache has none, a capability fetch. onResultUnhandled stores each response into
 * passiveInfraredDetectorCap or passiveInfraredDetectorItem. onItemsReady turns those two fields
 * into rows, adding a row only when the capability reports that setting. onDetectorItemSelected
 * writes an edited config back and, on success, commits it locally before the view redraws.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.PassiveInfraredDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R as AppResources
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class PassiveInfraredPresenter(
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
        // The cache is checked first, so a zone reopened on the same device skips the capability
        // request; when it is null, the fetch below fills the field through onResultUnhandled.
        passiveInfraredDetectorCap = Axiom2CacheManager.getInstance()
            .getPassiveInfraredDetectorCap(deviceId)
        if (passiveInfraredDetectorCap == null) {
            requests.add(Axiom2HttpUtil.getPassiveInfraredDetectorCap(deviceId) as Observable<Any>)
        }
        // The config is requested on every load, whatever the cache holds, keyed by both deviceId
        // and channelNo.
        requests.add(Axiom2HttpUtil.getPassiveInfraredDetectorItemConfig(deviceId, channelNo) as Observable<Any>)
    }

    override fun onItemsReady(list: MutableList<ListItem>) {
        // With no config stored, no setting rows are added, but the divider, test and bypass rows
        // below still are.
        passiveInfraredDetectorItem?.let { item ->
            // 灵敏度
            if (null != passiveInfraredDetectorCap?.sensitivityLevel && advanced) {
                val sensitivityLevelItem = ListItem.create(
                    501,
                    AppResources.string.sensitivity_level_title,
                    getString(SensitivityLevelEnum.getType(item.sensitivityLevel)?.resId)
                )
                list.add(sensitivityLevelItem)
            }

            // 指示灯
            if (null != passiveInfraredDetectorCap?.LEDEnabled) {
                val ledItem = ListItem.create(
                    502,
                    AppResources.string.led_title,
                    item.LEDEnabled
                )
                list.add(ledItem)
            }

            if (advanced) {
                // 触发报警次数
                if (passiveInfraredDetectorCap?.triggerNumLimited != null) {
                    val item0 = ListItem.create(
                        509,
                        AppResources.string.pircam_trigger_num,
                        item.triggerNumLimited?.toString() ?: ""
                    )
                    list.add(item0)
                }

                // 心跳包发送间隔
                if (passiveInfraredDetectorCap?.heartBeatInterval != null) {
                    // A missing interval is formatted as 0.
                    val item0 = ListItem.create(
                        503,
                        AppResources.string.heart_beat_range_title,
                        StringUtils.formatInterval (item.heartBeatInterval ?: 0)
                    )
                    list.add(item0)
                }
            }
        }
        // Marks the last row so far as ending a section; the list must be non-empty here, because
        // last() throws on an empty list.
        list.last().divider = true
        // Test rows depend only on capability flags, so they appear even without config, but not
        // when no capability was obtained.
        passiveInfraredDetectorCap?.let {
            addTestItems(list,
                it.isSupportSignalTest,
                it.isSupportZoneTest,
                it.isSupportFindMe)
        }
        addBypassItem(list)
    }

    /**
     * Other response types are ignored. Storing the capability also writes it to the cache, which
     * is what lets later onRequestsReady calls skip that request.
     */
    override fun onResultUnhandled(body: Any?) {
        if (body is PassiveInfraredDetectorCapResp) {
            passiveInfraredDetectorCap = body.passiveInfraredDetectorCap
            Axiom2CacheManager.getInstance()
                .setPassiveInfraredDetectorCap(deviceId, passiveInfraredDetectorCap)
        } else if (body is PassiveInfraredDetectorItemResp) {
            passiveInfraredDetectorItem = body.passiveInfraredDetector
        }
    }

    /**
     * The whole edited config is sent inside a new response wrapper. Only on success does the row
     * take its pendingValue (empty if null) and item replace the stored config, so a rebuild shows
     * the saved state. onFinish runs the base handling before the view's onRequestComplete.
     */
    override fun onDetectorItemSelected(item: PassiveInfraredDetectorItem, listItem: ListItem) {
        view.showLoading()
        val resp = PassiveInfraredDetectorItemResp()
        resp.passiveInfraredDetector = item
        subscribe(Axiom2HttpUtil.setPassiveInfraredDetectorItemConfig(deviceId, channelNo, resp),
            object : Axiom2Subscriber<Any?>(view) {
                override fun onFinish() {
                    super.onFinish()
                    view.onRequestComplete()
                }

                override fun onNext(result: Any?) {
                    listItem.value = listItem.pendingValue.orEmpty()
                    passiveInfraredDetectorItem = item
                    view.refreshZones()
                }
            })

    }

}
