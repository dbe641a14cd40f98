/*
 * Builds the settings rows for a wireless glass break detector zone, using the same request,
 * result and row-building hooks as the other detector presenters. The capability comes from the
 * per-device cache or from a request. The item config is always requested, and onResultUnhandled
 * stores both in inherited fields that onItemsReady reads. When showHeartBeat is set, the rows
 * include the detection switch, its sensitivity and up to two external input switches, and
 * refreshInputItem places the dependent rows under each input. After a successful save, onNext
 * edits the view's zone list in place around the changed row, so it relies on rows keeping fixed
 * offsets from their parent switch.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakCapResp
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItem
import com.hikvision.hikconnect.axiom2.http.bean.WirelessGlassBreakItemResp
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class WirelessGlassBreakPresenter(
    private val view: DefendZoneSettingListContract.ZoneListView,
    private val zoneId: Int,
    private val showHeartBeat: Boolean
) : DefendZoneSettingListPresenter(view, zoneId, showHeartBeat) {
    
    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A capability cached for this deviceId skips the capability request; the item config is
        // requested every time.
        wirelessGlassBreakCap = Axiom2CacheManager.getInstance().getWirelessGlassBreakCap(deviceId)
        if (wirelessGlassBreakCap == null) {
            requests.add(Axiom2HttpUtil.getWirelessGlassBreakCap(deviceId) as Observable<Any>)
        }
        requests.add(Axiom2HttpUtil.getWirelessGlassBreakItemConfig(deviceId, zoneId) as Observable<Any>)
    }
    
    override fun onItemsReady(items: MutableList<ListItem>) {
        val temp = wirelessGlassBreakItem
        if (temp != null) {
            // The detection switch, sensitivity and external inputs appear only when showHeartBeat
            // is true. The LED row below is added either way.
            if (showHeartBeat) {
                // 玻璃破碎响应模式
                items.add(
                    ListItem.build(
                        itemId = 1201,
                        titleResId = com.hikvision.hikconnect.R.string.pir_glass_break_detection_label,
                        isSwitchOn = temp.glassBreakSensitivityEnabled
                    )
                )
                // 如果开关打开了，显示灵敏度
                if (temp.glassBreakSensitivityEnabled == true) {
                    // A null enabled flag counts as off, so no sensitivity row is added.
                    items.add(
                        ListItem.build(
                            itemId = 1202,
                            titleResId = com.hikvision.hikconnect.R.string.pir_glass_break_sensitivity_label,
                            value = temp.glassBreakSensitivityLevel
                        )
                    )
                }
                // 外接遥控报警点的开关的支持数目
                temp.inputList?.forEach {
                    // Only entries at positions 0 and 1 of inputList get rows, with ids 1203 and
                    // 1207; any further entries are skipped. The position comes from indexOf,
                    // which returns the first element equal to it.
                    when {
                        temp.inputList!!.indexOf(it) == 0 -> {
                            // After this add, items.size - 1 is the position of the switch just
                            // added, and refreshInputItem uses it as the anchor for that input's
                            // rows.
                            items.add(
                                ListItem.build(
                                    itemId = 1203,
                                    titleResId = com.hikvision.hikconnect.R.string.magnetic_external_contact_one,
                                    isSwitchOn = it.input?.enabled
                                )
                            )
                            // 外接输入开关打开时才显示其他选项
                            refreshInputItem(items, items.size - 1, it.input, 1203)
                        }
                        temp.inputList!!.indexOf(it) == 1 -> {
                            items.add(
                                ListItem.build(
                                    itemId = 1207,
                                    titleResId = com.hikvision.hikconnect.R.string.magnetic_external_contact_two,
                                    isSwitchOn = it.input?.enabled
                                )
                            )
                            // 外接输入开关打开时才显示其他选项
                            refreshInputItem(items, items.size - 1, it.input, 1207)
                        }
                    }
                }
            }
            // 绿色LED指示灯开关
            items.add(
                ListItem.build(
                    itemId = 1211,
                    titleResId = com.hikvision.hikconnect.R.string.led_title,
                    isSwitchOn = temp.LEDEnabled
                )
            )
            // 心跳范围
            if (showHeartBeat && (wirelessGlassBreakCap?.heartBeatInterval != null)) {
                // The heart beat row needs both showHeartBeat and an interval in the capability. A
                // null interval in the item config shows as formatSeconds(0).
                items.add(
                    ListItem.build(
                        itemId = 1212,
                        titleResId = com.hikvision.hikconnect.R.string.heart_beat_range_title,
                        value = StringUtils.formatSeconds(temp.heartBeatInterval ?: 0),
                        isLastItem = true
                    )
                )
            }
            // Marks the last detector row, which is the LED row when no heart beat row was added.
            // This sits inside the null check, so with no item config nothing is marked.
            items.last().isLastItem = true
        }
        // Add test and bypass.
        val cap = wirelessGlassBreakCap
        // With no capability, no test rows are added, but the bypass row is always added.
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
        item: WirelessGlassBreakItem,
        listItem: ListItem
    ) {
        view.showLoading()
        val resp = WirelessGlassBreakItemResp().apply { wirelessGlassBreak = item }
        subscribe(
            Axiom2HttpUtil.setWirelessGlassBreakItemConfig(deviceId, zoneId, resp),
            object : Axiom2Subscriber<Any?>(view) {
                override fun onNext(`object`: Any?) {
                    // The item is stored before the row edits below, so the inserted sensitivity
                    // row and refreshInputItem read the newly saved values.
                    wirelessGlassBreakItem = item
                    listItem.value = listItem.text ?: ""
                    // Every edit below works on the view's own list, anchored at the tapped row's
                    // index, and refreshZones then shows the result.
                    val items = view.getZoneList()
                    val index = items.indexOf(listItem)
                    when (listItem.itemId) {
                        // Example: if the detection switch is at index 3 and is turned on, a
                        // sensitivity row (1202) is inserted at 4. If it is turned off, the row at
                        // 4 is removed. This assumes the sensitivity row sits directly below the
                        // switch, as onItemsReady placed it.
                        1201 -> {
                            // 当前开关的选项等于打开
                            if (listItem.isSwitchOn) {
                                items.add(
                                    index + 1, ListItem.build(
                                        itemId = 1202,
                                        titleResId = com.hikvision.hikconnect.R.string.pir_glass_break_sensitivity_label,
                                        value = wirelessGlassBreakItem?.glassBreakSensitivityLevel
                                    )
                                )
                            } else {
                                // 删除灵敏度选项
                                items.removeAt(index + 1)
                            }
                        }
                        // Toggling an input switch re-runs refreshInputItem for that input,
                        // anchored at the switch itself.
                        1203 -> {
                            refreshInputItem(
                                items, index,
                                wirelessGlassBreakItem?.inputList?.get(0)?.input,
                                1203
                            )
                        }
                        1207 -> {
                            refreshInputItem(
                                items, index,
                                wirelessGlassBreakItem?.inputList?.get(1)?.input,
                                1207
                            )
                        }
                        // A 1204 row is handled as sitting directly under the 1203 switch. So
                        // index - 1 points back at the parent switch, and the parent's id is
                        // passed rather than 1204.
                        1204 -> {
                            refreshInputItem(
                                items, index - 1,
                                wirelessGlassBreakItem?.inputList?.get(0)?.input,
                                1203
                            )
                        }
                        // Same handling as 1204, applied to the second input: switch id 1207 and
                        // entry 1 of inputList.
                        1208 -> {
                            refreshInputItem(
                                items, index - 1,
                                wirelessGlassBreakItem?.inputList?.get(1)?.input,
                                1207
                            )
                        }
                    }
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
            is WirelessGlassBreakCapResp -> {
                wirelessGlassBreakCap = item.wirelessGlassCap
                // Caching here lets the next onRequestsReady for this deviceId skip the capability
                // request.
                Axiom2CacheManager.getInstance().cacheWirelessGlassBreakCap(deviceId, item.wirelessGlassCap)
            }
            is WirelessGlassBreakItemResp -> wirelessGlassBreakItem = item.wirelessGlassBreak
        }
    }
    
}
