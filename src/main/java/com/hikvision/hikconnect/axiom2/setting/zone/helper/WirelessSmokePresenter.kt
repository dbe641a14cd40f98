/*
 * Builds the settings rows for a wireless smoke detector zone, using the hooks of the shared zone
 * settings presenter. The capability comes from the per-device cache or from a request, the item
 * config is always requested, and onResultUnhandled stores each response in inherited fields. In
 * onItemsReady, the test rows and the bypass row depend on the capability entry whose smokeType
 * matches the item config. The heart beat row depends on the top-level capability instead. A
 * successful save replaces the stored item config and updates the tapped row's value.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItem
import com.hikvision.hikconnect.axiom2.http.bean.WirelessSmokeItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import unnamed.Axiom2CacheManager
import unnamed.ListItem
import com.hikvision.hikconnect.R

class WirelessSmokePresenter(
    private val view: DefendZoneSettingListContract.ZoneListView,
    private val zoneId: Int,
    private val showHeartBeat: Boolean
) : DefendZoneSettingListPresenter(view, zoneId, showHeartBeat) {
    
    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A capability cached for this deviceId skips the capability request; the item config is
        // requested every time.
        wirelessSmokeCap = Axiom2CacheManager.getInstance().getWirelessSmokeCap(deviceId)
        if (wirelessSmokeCap == null) {
            requests.add(Axiom2HttpUtil.getWirelessSmokeCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getWirelessSmokeItemConfig(deviceId, zoneId) as Observable<Any>)
    }
    
    override fun onItemsReady(items: MutableList<ListItem>) {
        // 当前烟感类型对应的能力
        val cap = wirelessSmokeCap?.smokeTypeList?.firstOrNull {
            it.smokeType == wirelessSmokeItem?.smokeType
        }
        // 心跳范围
        if (showHeartBeat && (wirelessSmokeCap?.heartBeatInterval != null)) {
            items.add(
                ListItem.build(
                    itemId = 1102,
                    titleResId = R.string.heart_beat_range_title,
                    value = StringUtils.formatSeconds(wirelessSmokeItem?.heartBeatInterval ?: 0),
                    isLastItem = true
                )
            )
        }
        // Marks the row that is last at this point, before the test and bypass rows are appended.
        // last() throws if items is still empty here.
        items.last().isLastItem = true
        
        // Add test and bypass.
        if (cap != null) {
            addTestItems(
                items,
                signalTestSupport = cap.isSupportSignalTest,
                zoneTestSupport = cap.isSupportZoneTest,
                isSupportFindMe = cap.isSupportFindMe
            )
        }
        // 不支持跨防区配置时，不添加旁路项
        if (cap?.isNotSupportCrossZoneCfg != true) {
            addBypassItem(items)
        }
    }
    
    override fun onDetectorItemSelected(
        item: WirelessSmokeItem,
        listItem: ListItem
    ) {
        view.showLoading()
        val resp = WirelessSmokeItemResp().apply { wirelessSmoke = item }
        subscribe(
            Axiom2HttpUtil.setWirelessSmokeItemConfig(deviceId, zoneId, resp),
            object : Axiom2Subscriber<Any?>(view) {
                // This runs only when the set succeeds, so after a failure wirelessSmokeItem keeps
                // the previous config. A null text becomes an empty value.
                override fun onNext(`object`: Any?) {
                    listItem.value = listItem.text ?: ""
                    wirelessSmokeItem = item
                    view.refreshZones()
                }
                
                // super.onCompleted() runs before onRequestFinished(), which is the counterpart of
                // the showLoading() call above.
                override fun onCompleted() {
                    super.onCompleted()
                    view.onRequestFinished()
                }
            })
    }
    
    override fun onResultUnhandled(item: Any?) {
        when (item) {
            is WirelessSmokeCapResp -> {
                wirelessSmokeCap = item.wirelessSmokeCap
                // Caching here lets the next onRequestsReady for this deviceId skip the capability
                // request.
                Axiom2CacheManager.getInstance().cacheWirelessSmokeCap(deviceId, wirelessSmokeCap)
            }
            is WirelessSmokeItemResp -> wirelessSmokeItem = item.wirelessSmoke
        }
    }
    
}
