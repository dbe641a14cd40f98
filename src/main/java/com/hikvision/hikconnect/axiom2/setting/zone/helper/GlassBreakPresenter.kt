/*
 * Builds and saves the settings list for a glass-break detector zone, on top of
 * DefendZoneSettingListPresenter. onRequestsReady queues a capability fetch only when none is
 * cached for the device, and always queues a fetch of this channel's detector config.
 * onResultUnhandled stores each response in the inherited capability and config fields and writes
 * a fetched capability back to the cache. onItemsReady turns the stored config into rows, gated by
 * showExtended and by which capability fields are present. onDetectorItemSelected pushes an edited
 * config and, on success, inserts or removes the row that depends on a toggled switch.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorCapResp
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItem
import com.hikvision.hikconnect.axiom2.http.bean.GlassBreakDetectorItemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils
import io.reactivex.Observable
import com.hikvision.hikconnect.R.string as StringIds
import unnamed.Axiom2CacheManager
import unnamed.ListItem

class GlassBreakPresenter(private val view: DefendZoneSettingListContract.ZoneListView, private val channel: Int, private val showExtended: Boolean) : DefendZoneSettingListPresenter(view, channel, showExtended) {

    override fun getView() = view

    override fun getZoneId() = channel

    override fun onRequestsReady(requests: ArrayList<Observable<Any>>) {
        // A capability saved earlier by onResultUnhandled for this deviceId is reused here, so the
        // capability request is queued only when nothing is cached.
        glassBreakDetectorCap = Axiom2CacheManager.getInstance().getGlassBreakDetectorCap(deviceId)
        if (glassBreakDetectorCap == null) {
            val capReq = Axiom2HttpUtil.getGlassBreakDetectorCap(deviceId) as Observable<Any>
            requests.add(capReq)
        }
        // The channel config is not cached, so it is requested on every load.
        val itemEnabledReq = Axiom2HttpUtil.getGlassBreakDetectorItemConfig(deviceId, channel) as Observable<Any>
        requests.add(itemEnabledReq)
    }

    override fun onItemsReady(items: MutableList<ListItem>) {
        // Without a stored config no rows are added at all, not even the test or bypass rows.
        val config = glassBreakDetectorItem
        if (config != null) {
            // extended
            if (showExtended) {
                items.add(ListItem.createSwitchItem(805, StringIds.pir_detection_label, config.sensitivityEnabled))
                // The flag is a nullable Boolean, so null hides the sensitivity row just as false
                // does.
                if (config.sensitivityEnabled == true) {
                    items.add(ListItem.createTextItem(801, StringIds.sensitivity_level_title, getString(SensitivityLevelEnum.getType(config.sensitivityLevel)?.resId)))
                }
                items.add(ListItem.createSwitchItem(806, StringIds.pir_glass_break_detection_label, config.glassBreakSensitivityEnabled))
                if (config.glassBreakSensitivityEnabled == true){
                    items.add(ListItem.createTextItem(807, StringIds.pir_glass_break_sensitivity_label, SensitivityLevelEnum.getTypeDesc(view.getContext(), config.glassBreakSensitivityLevel)))
                }

                // 支持选项时才显示
                val distanceSize = glassBreakDetectorCap?.distance?.opt?.size ?: 0
                // A null configured distance is shown as 0 with the meter unit.
                if (distanceSize > 0) {
                    items.add(ListItem.createTextItem(802, StringIds.zone_glass_break_distance_title, getFormattedString(StringIds.int_unit_meter, config.distance ?: 0), false))
                }

                val alarmLogicOptions = glassBreakDetectorCap?.alarmLogic?.opt
                // The AND-mode switch appears only when the capability offers alarm-logic options,
                // and its interval row is placed directly below it only while andMode() is true,
                // which is the position onNext relies on.
                if (alarmLogicOptions != null && alarmLogicOptions.isNotEmpty()) {
                    items.add(ListItem.createSwitchItem(808, StringIds.pir_and_mode_label, config.andMode()))
                    if(config.andMode()){
                        items.add(ListItem.createTextItem(810, StringIds.pir_combined_within_label, StringUtils.formatDuration(config.sameTriggeredTimeInterval?: 0)))
                    }
                }
            }

            if (showExtended) {
                // The capability decides whether the row exists; a null configured count is shown
                // as empty text.
                if (glassBreakDetectorCap?.triggerNumLimited != null){
                    items.add(ListItem.createTextItem(811, StringIds.pircam_trigger_num, config.triggerNumLimited?.toString()?: ""))
                }
            }

            // enable item
            if (glassBreakDetectorCap?.LEDEnabled != null){
                items.add(ListItem.createSwitchItem(803, StringIds.led_title, config.LEDEnabled))
            }

            if (showExtended) {
                // Elvis binds tighter than !=, so this reads as (heartBeatInterval ?: null) !=
                // null, which is true only when the capability has a heartbeat interval.
                if (glassBreakDetectorCap?.heartBeatInterval ?: null != null) {
                    items.add(ListItem.createTextItem(804, StringIds.heart_beat_range_title, StringUtils.formatDuration(config.heartBeatInterval?: 0)))
                }
            }

            // Marks whichever row was added last as the end of the group, so the test rows that
            // follow start a new group; which row that is depends on showExtended and on the
            // capability fields that matched.
            items.last().isLastInGroup = true

            // Signal Test item
            glassBreakDetectorCap?.let {
                // Test rows are added only once a capability is known, using its three support
                // flags.
                addTestItems(items, it.isSupportSignalTest, it.isSupportZoneTest, it.isSupportFindMe)
            }

            // bypass
            addBypassItem(items)
        }
    }

    /**
     * Sends the whole edited config for this channel, with a waiting dialog shown until the
     * subscription completes. After the device accepts the change, the presenter keeps the list in
     * step by adding or removing the dependent row under switches 805, 806 and 808.
     */
    override fun onDetectorItemSelected(itemDetector: GlassBreakDetectorItem, item: ListItem) {
        view.showWaitingDialog()
        val itemReq = GlassBreakDetectorItemResp().apply {
            glassBreakDetector = itemDetector
        }
        val req = Axiom2HttpUtil.setGlassBreakDetectorItemConfig(deviceId, channel, itemReq)
        subscribe(req, object :
            Axiom2Subscriber<Any>(view) {
            override fun onCompleted() {
                super.onCompleted()
                view.dismissWaitingDialog()
            }

            override fun onNext(t: Any) {
                // The row's current value becomes its saved value, and the edited config replaces
                // the stored one, so rows built afterwards read the new values.
                item.savedValue = item.value ?: ""
                glassBreakDetectorItem = itemDetector
                val list = view.getZoneList()
                // The dependent row always sits at index + 1. For example, if switch 805 is at
                // index 2, its sensitivity row goes to index 3.
                val index = list.indexOf(item)
                when (item.itemId) {
                    805 -> {
                        if (item.isChecked()) {
                            list.add(index + 1, ListItem.createTextItem(801, StringIds.sensitivity_level_title, getString(SensitivityLevelEnum.getType(glassBreakDetectorItem?.sensitivityLevel)?.resId)))
                        } else {
                            // This assumes the row under the switch is its dependent row, as
                            // placed by onItemsReady or by the add branch above.
                            list.removeAt(index + 1)
                        }
                    }
                    806 -> {
                        if (item.isChecked()) {
                            list.add(index + 1, ListItem.createTextItem(807, StringIds.pir_glass_break_sensitivity_label, SensitivityLevelEnum.getTypeDesc(view.getContext(), glassBreakDetectorItem?.glassBreakSensitivityLevel)))
                        } else {
                            list.removeAt(index + 1)
                        }
                    }
                    808 -> {
                        if (item.isChecked()) {
                            list.add(index + 1, ListItem.createTextItem(810, StringIds.pir_combined_within_label, StringUtils.formatDuration(glassBreakDetectorItem?.sameTriggeredTimeInterval?:0)))
                        } else {
                            list.removeAt(index + 1)
                        }
                    }
                }

                // Only in-place list edits are made above, so the view must redraw to show them.
                view.refreshZones()
            }
        })
    }

    override fun onResultUnhandled(result: Any?) {
        // A capability result is stored and cached, and a config result replaces the stored
        // config; any other result type is ignored here.
        if (result is GlassBreakDetectorCapResp) {
            glassBreakDetectorCap = result.glassBreakDetectorCap
            Axiom2CacheManager.getInstance().saveGlassBreakDetectorCap(deviceId, glassBreakDetectorCap)
        } else if (result is GlassBreakDetectorItemResp) {
            glassBreakDetectorItem = result.glassBreakDetector
        }
    }

}
