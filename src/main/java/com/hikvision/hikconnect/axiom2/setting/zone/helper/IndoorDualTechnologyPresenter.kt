/*
 * Builds and saves the settings list for an indoor dual-technology detector zone, on top of
 * DefendZoneSettingListPresenter. A fetch for this channel's config is always queued, while the
 * capability is taken from the per-device cache and fetched only when missing. Responses land in
 * onResultUnhandled, which fills the inherited capability and config fields and caches a fetched
 * capability. onItemsReady reads both fields to decide which rows to show. Edits are sent through
 * onDetectorItemSelected, which on success only refreshes the view and never reshapes the list.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.IndoorDualTechnologyDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R.string as StringIds
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class IndoorDualTechnologyPresenter(private val view: DefendZoneSettingListContract.ZoneListView, private val channel: Int, private val showExtended: Boolean) : DefendZoneSettingListPresenter(view, channel, showExtended) {

    override fun getView() = view

    override fun getZoneId() = channel

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // The capability request is skipped when a capability was already cached for this deviceId
        // by an earlier onResultUnhandled.
        indoorDualTechnologyDetectorCap = Axiom2CacheManager.getInstance().getIndoorDualTechnologyDetectorCap(deviceId)
        if (indoorDualTechnologyDetectorCap == null) {
            val capReq = Axiom2HttpUtil.getIndoorDualTechnologyDetectorCap(deviceId) as Observable<Any>
            requests.add(capReq)
        }
        // The channel config has no cache, so it is fetched on every load.
        val itemEnabledReq = Axiom2HttpUtil.getIndoorDualTechnologyDetectorItemConfig(deviceId, channel) as Observable<Any>
        requests.add(itemEnabledReq)
    }

    override fun onItemsReady(items: MutableList<ListItem>) {
        val config = indoorDualTechnologyDetectorItem
        if (config != null) {
            if (showExtended) {
                // Unlike the distance and AND-mode rows, this row is gated on the capability's
                // sensitivityLevel field being present, not on an options list.
                if (indoorDualTechnologyDetectorCap?.sensitivityLevel != null) {
                    items.add(ListItem.createTextItem(703, StringIds.sensitivity_level_title, getString(SensitivityLevelEnum.getType(config.sensitivityLevel)?.resId)))
                }

                // 支持选项时才显示
                val distanceSize = indoorDualTechnologyDetectorCap?.distance?.opt?.size ?: 0
                if (distanceSize > 0) {
                    // The configured distance is shown under the microwave sensitivity label, and
                    // a null value is shown as 0 with the meter unit.
                    items.add(ListItem.createTextItem(704, StringIds.dt_microwave_sensitivity_label, getFormattedString(StringIds.int_unit_meter, config.distance ?: 0)))
                }

                val alarmLogicOptions = indoorDualTechnologyDetectorCap?.alarmLogic?.opt
                if (alarmLogicOptions != null && alarmLogicOptions.isNotEmpty()) {
                    // This AND-mode switch has no dependent row, so toggling it needs no list
                    // change in onNext.
                    items.add(ListItem.createSwitchItem(705, StringIds.pir_and_mode_label, config.andMode()))
                }
            }

            // enable item
            if (indoorDualTechnologyDetectorCap?.LEDEnabled != null){
                // The LED row is not gated by showExtended, so it can appear in the basic list as
                // well.
                items.add(ListItem.createSwitchItem(701, StringIds.led_title, config.LEDEnabled))
            }

            if (showExtended) {
                if (indoorDualTechnologyDetectorCap?.triggerNumLimited != null){
                    items.add(ListItem.createTextItem(707, StringIds.pircam_trigger_num, config.triggerNumLimited?.toString()?: ""))
                }

                // Elvis binds tighter than !=, so this tests whether the capability's
                // heartBeatInterval is non-null.
                if (indoorDualTechnologyDetectorCap?.heartBeatInterval ?: null != null) {
                    items.add(ListItem.createTextItem(702, StringIds.heart_beat_range_title, StringUtils.formatDuration(config.heartBeatInterval?: 0)))
                }
            }

            // Marks the last row added so far as the end of the group, so the following test rows
            // start a new group.
            items.last().isLastInGroup = true

            // Signal Test item
            indoorDualTechnologyDetectorCap?.let {
                // Test rows need a known capability, because their three support flags come from
                // it.
                addTestItems(items, it.isSupportSignalTest, it.isSupportZoneTest, it.isSupportFindMe)
            }

            // bypass
            addBypassItem(items)
        }
    }

    /**
     * Pushes the whole edited config for this channel, with a waiting dialog shown until the
     * subscription completes.
     */
    override fun onDetectorItemSelected(itemDetector: IndoorDualTechnologyDetectorItem, item: ListItem) {
        view.showWaitingDialog()
        val itemReq = IndoorDualTechnologyDetectorItemResp().apply {
            indoorDualTechnologyDetector = itemDetector
        }
        val req = Axiom2HttpUtil.setIndoorDualTechnologyDetectorItemConfig(deviceId, channel, itemReq)
        subscribe(req, object :
            Axiom2Subscriber<Any>(view) {
            override fun onCompleted() {
                super.onCompleted()
                view.dismissWaitingDialog()
            }

            override fun onNext(t: Any) {
                // Once the device accepts the change, the row's current value becomes its saved
                // value, and the edited config replaces the stored one.
                item.savedValue = item.value ?: ""
                indoorDualTechnologyDetectorItem = itemDetector
                // No rows are inserted or removed here, so only the existing rows are redrawn.
                view.refreshZones()
            }
        })
    }

    override fun onResultUnhandled(result: Any?) {
        // A capability result is stored and cached per device, and a config result replaces the
        // stored config; any other result is left untouched.
        if (result is IndoorDualTechnologyDetectorCapResp) {
            indoorDualTechnologyDetectorCap = result.indoorDualTechnologyDetectorCap
            Axiom2CacheManager.getInstance().saveIndoorDualTechnologyDetectorCap(deviceId, indoorDualTechnologyDetectorCap)
        } else if (result is IndoorDualTechnologyDetectorItemResp) {
            indoorDualTechnologyDetectorItem = result.indoorDualTechnologyDetector
        }
    }
}
