/*
 * Builds the settings rows for a water leak detector zone, using the hooks of the shared zone
 * settings presenter. onRequestsReady queues a capability request only when the cache has nothing
 * for the device, and always queues the zone's item config. onResultUnhandled stores whichever
 * response arrives into the inherited waterLeakCap and waterLeakItem fields, and caches the
 * capability. onItemsReady turns those two fields into rows, so a detector row appears only when
 * both the capability flag and the item config are present. Selecting a row sends the edited item
 * back, and it becomes the current config only on success.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItem
import com.hikvision.hikconnect.axiom2.http.bean.WaterLeakItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class WaterLeakPresenter(
    private val view: DefendZoneSettingListContract.ZoneListView,
    private val zoneId: Int,
    private val showHeartBeat: Boolean
) : DefendZoneSettingListPresenter(view, zoneId, showHeartBeat) {
    
    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A capability cached by an earlier visit for the same deviceId skips the capability
        // request, so only the item config is fetched.
        waterLeakCap = Axiom2CacheManager.getInstance().getWaterLeakCap(deviceId)
        if (waterLeakCap == null) {
            requests.add(Axiom2HttpUtil.getWaterLeakCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getWaterLeakItemConfig(deviceId, zoneId) as Observable<Any>)
    }
    
    override fun onItemsReady(items: MutableList<ListItem>) {
        val temp = waterLeakItem
        if (temp != null) {
            // 是否支持绿色LED指示灯开关
            if (waterLeakCap?.LEDEnabled != null) {
                items.add(
                    ListItem.build(
                        itemId = 1001,
                        titleResId = com.hikvision.hikconnect.R.string.led_title,
                        isSwitchOn = temp.LEDEnabled
                    )
                )
            }
            
            // 心跳范围
            if (showHeartBeat && (waterLeakCap?.heartBeatInterval != null)) {
                items.add(
                    ListItem.build(
                        itemId = 1002,
                        titleResId = com.hikvision.hikconnect.R.string.heart_beat_range_title,
                        value = StringUtils.formatSeconds(temp.heartBeatInterval ?: 0)
                    )
                )
            }
        }
        // Marks the row that is last at this point, before the test and bypass rows are appended.
        // last() throws if items is still empty here.
        items.last().isLastItem = true
        
        // Add test and bypass.
        val cap = waterLeakCap
        // With no capability, no test rows are added, but the bypass row below is always added.
        if (cap != null) {
            addTestItems(
                items,
                signalTestSupport = cap.isSupportSignalTest,
                zoneTestSupport = cap.isSupportZoneTest,
                isSupportFindMe = cap.isSupportFindMe
            )
        }
        addBypassItem(items)
    }
    
    override fun onDetectorItemSelected(
        item: WaterLeakItem,
        listItem: ListItem
    ) {
        view.showLoading()
        val resp = WaterLeakItemResp().apply { waterLeakItem = item }
        subscribe(
            Axiom2HttpUtil.setWaterLeakItemConfig(deviceId, zoneId, resp),
            object : Axiom2Subscriber<Any?>(view) {
                // This runs only when the set succeeds, so after a failure waterLeakItem keeps the
                // previous config and the row keeps its old value. A null text becomes an empty
                // value.
                override fun onNext(`object`: Any?) {
                    listItem.value = listItem.text ?: ""
                    waterLeakItem = item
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
            is WaterLeakCapResp -> {
                waterLeakCap = item.waterLeakCap
                // Caching here lets the next onRequestsReady for this deviceId skip the capability
                // request.
                Axiom2CacheManager.getInstance().cacheWaterLeakCap(deviceId, waterLeakCap)
            }
            is WaterLeakItemResp -> waterLeakItem = item.waterLeakItem
        }
    }
    
}
