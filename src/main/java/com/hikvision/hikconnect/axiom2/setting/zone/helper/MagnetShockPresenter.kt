/*
 * Builds and updates the settings list for one zone whose detector combines magnetic contacts with
 * shock and tilt detection. onRequestsReady and onResultUnhandled fill the shared magnetShockCap
 * and magnetShockItem fields, which onItemsReady reads, so those must have run before rows are
 * built. The capability decides which rows may appear, and the item config supplies their values
 * and whether dependent child rows are shown. When a row is changed, onDetectorItemSelected saves
 * the whole edited config and then patches the visible list in place instead of rebuilding it.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.helper

import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockCapResp
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItem
import com.hikvision.hikconnect.axiom2.http.bean.MagnetShockItemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.SensitivityLevelEnum
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListContract
import com.hikvision.hikconnect.axiom2.setting.zone.DefendZoneSettingListPresenter
import com.hikvision.hikconnect.axiom2.util.StringUtils

import io.reactivex.Observable

import com.hikvision.hikconnect.R.string.ax2_magent_shock_and_mode_desc
import com.hikvision.hikconnect.R.string.ax2_setting_label_primary_contact
import com.hikvision.hikconnect.R.string.ax2_shock_detection
import com.hikvision.hikconnect.R.string.ax2_shock_sensitivity
import com.hikvision.hikconnect.R.string.ax2_tilt_angle
import com.hikvision.hikconnect.R.string.ax2_tilt_angle_unit
import com.hikvision.hikconnect.R.string.ax2_tilt_detection
import com.hikvision.hikconnect.R.string.heart_beat_range_title
import com.hikvision.hikconnect.R.string.led_title
import com.hikvision.hikconnect.R.string.magnetic_external_contact_one
import com.hikvision.hikconnect.R.string.magnetic_external_contact_two
import com.hikvision.hikconnect.R.string.pir_and_mode_label
import com.hikvision.hikconnect.R.string.pir_combined_within_label
import unnamed.Axiom2CacheManager
import unnamed.ListItem

/**
 * The zoneId selects which zone config is fetched and saved; isFull false limits the rows built
 * here to the LED row.
 */
class MagnetShockPresenter(private val view: DefendZoneSettingListContract.ZoneListView,
                           private val zoneId: Int,
                           private val isFull: Boolean):
        DefendZoneSettingListPresenter(view, zoneId, isFull) {

    /**
     * Tags that identify each row in the list and are matched in onDetectorItemSelected, so every
     * value must stay distinct.
     */
    companion object {
        /**
         *@description: primary contact
         */
        private const val WIRELESS_SIGNAL = 901

        /**
         *@description: external_contact_one
         */
        private const val INPUT_ONE = 902

        /**
         *@description: external_contact_two
         */
        private const val INPUT_TWO = 906

        /**
         *@description: external_contact_recovery_record_one
         */
        private const val INPUT_RECOVERY_ONE = 903

        /**
         *@description: external_contact_recovery_record_two
         */
        private const val INPUT_RECOVERY_TWO = 907

        /**
         *@description: trigger_record_shock
         */
        private const val TRIGGER_RECORD_SHOCK = 910

        /**
         *@description: shock_sensitivity
         */
        private const val SHOCK_SENSITIVITY = 911

        /**
         *@description: trigger_record_title_tilt
         */
        private const val TRIGGER_RECORD_TILT = 912

        /**
         *@description: set_tilt_angle_title
         */
        private const val TILT_ANGLE = 913

        /**
         *@description: pir_combined_alarm_mode
         */
        private const val PIR_COMBINED_ALARM_MODE = 914

        /**
         *@description: pir_combined_within
         */
        private const val PIR_COMBINED_WITHIN = 915

        /**
         *@description: led_tag
         */
        private const val LED_TAG = 916

        /**
         *@description: heatbeat_tag
         */
        private const val HEART_BEAT_TAG = 917
    }

    override fun onRequestsReady(requestList: ArrayList<Observable<Any>>) {
        // The capability is read from the per-device cache and fetched only when missing, while
        // the zone config is requested on every call.
        magnetShockCap = Axiom2CacheManager.getInstance().getMagnetShockCap(deviceId)
        if (magnetShockCap == null) {
            requestList.add(Axiom2HttpUtil.getMagnetShockCap(deviceId) as Observable<Any>)
        }
        requestList.add(Axiom2HttpUtil.getMagnetShockItemConfig(deviceId, zoneId) as Observable<Any>)
    }

    override fun onItemsReady(mutableList: MutableList<ListItem>) {
        magnetShockItem?.let {
            if (isFull) {
                // A non-null capability field means the device offers the row; the row's value
                // comes from the zone config, with a null magneticEnabled shown as off.
                if (magnetShockCap?.magneticEnabled != null) {
                    mutableList.add(ListItem.create(WIRELESS_SIGNAL, ax2_setting_label_primary_contact, it.magneticEnabled ?: false))
                }

                // 磁簧
                it.inputList?.forEach { input ->
                    if (it.inputList!!.indexOf(input) == 0) {
                        mutableList.add(ListItem.create(INPUT_ONE, magnetic_external_contact_one, input.input?.enabled))
                        refreshInputItem(mutableList, mutableList.size - 1, input.input, INPUT_ONE)
                    } else if (it.inputList!!.indexOf(input) == 1) {
                        mutableList.add(ListItem.create(INPUT_TWO, magnetic_external_contact_two, input.input?.enabled))
                        refreshInputItem(mutableList, mutableList.size - 1, input.input, INPUT_TWO)
                    }

                }

                if (magnetShockCap?.shockDetectionEnabled != null) {
                    mutableList.add(ListItem.create(TRIGGER_RECORD_SHOCK, ax2_shock_detection, it.shockDetectionEnabled))
                }
                // The sensitivity row goes directly after the shock detection row.
                // onDetectorItemSelected depends on that position when it inserts or removes at
                // index + 1.
                if (it.shockDetectionEnabled == true) {
                    mutableList.add(ListItem.create(SHOCK_SENSITIVITY, ax2_shock_sensitivity, getString(SensitivityLevelEnum.getType(it.shockSensitivityLevel)?.resId)))
                }

                // 倾斜检测
                if (magnetShockCap?.tiltDetectionEnabled != null) {
                    mutableList.add(ListItem.create(TRIGGER_RECORD_TILT, ax2_tilt_detection, it.tiltDetectionEnabled))
                }
                if (it.tiltDetectionEnabled == true) {
                    // A null tilt angle is shown as 0 in the formatted unit string.
                    mutableList.add(ListItem.create(TILT_ANGLE, ax2_tilt_angle, getFormattedString(ax2_tilt_angle_unit, it.tiltAngle ?: 0)))
                }

                // 与模式
                if (!magnetShockCap?.alarmLogic?.opt.isNullOrEmpty()) {
                    mutableList.add(ListItem.create(PIR_COMBINED_ALARM_MODE, pir_and_mode_label, it.andMode() ,true , getString(ax2_magent_shock_and_mode_desc)))
                    if (it.andMode()) {
                        mutableList.add(ListItem.create(PIR_COMBINED_WITHIN, pir_combined_within_label, StringUtils.formatTime(it.sameTriggeredTimeInterval ?: 0)))
                    }
                }

            }

            // LED 指示灯
            if (magnetShockCap?.LEDEnabled != null) {
                mutableList.add(ListItem.create(LED_TAG, led_title, it.LEDEnabled))
            }

            if (isFull) {
                // 心跳周期
                if (magnetShockCap?.heartBeatInterval != null) {
                    mutableList.add(ListItem.create(HEART_BEAT_TAG, heart_beat_range_title, StringUtils.formatTime(it.heartBeatInterval ?: 0)))
                }
            }
        }

        // Marks the final config row as last before the test and bypass rows are appended after
        // it.
        mutableList.last().isLast = true
        magnetShockCap?.apply {
            // Test rows depend on the capability flags, so none are added while the capability is
            // unknown.
            addTestItems(mutableList, isSupportSignalTest, isSupportZoneTest, isSupportFindMe)
        }

        addBypassItem(mutableList)
    }

    override fun onDetectorItemSelected(detectorItem: MagnetShockItem, selectedItem: ListItem) {
        // The dialog is dismissed in onFinish.
        view.showWaitingDialog()
        // The whole edited detector config is sent, wrapped in the same response type that the GET
        // returns, rather than only the changed field.
        val item = MagnetShockItemResp()
        item.magneticShock = detectorItem
        subscribe(Axiom2HttpUtil.setMagnetShockItemConfig(deviceId, zoneId, item),
                object: Axiom2Subscriber<Any?>(view) {
                    override fun onNext(t: Any?) {
                        // These run only after the save succeeds. Replacing magnetShockItem with
                        // the edited config makes later child rows and rebuilds use the saved
                        // values.
                        selectedItem.lastSavedText = selectedItem.valueText ?: ""
                        magnetShockItem = detectorItem
                        val items = view.getZoneList()
                        // The position is looked up in the view's current list, so every insert or
                        // remove below is relative to where the selected row sits now.
                        val index = items.indexOf(selectedItem)
                        when (selectedItem.tag) {
                            INPUT_ONE -> {
                                refreshInputItem(items, index, magnetShockItem?.inputList?.get(0)?.input, INPUT_ONE)
                            }

                            INPUT_TWO -> {
                                refreshInputItem(items, index, magnetShockItem?.inputList?.get(1)?.input, INPUT_TWO)
                            }

                            // the recovery item sits right below its input item
                            INPUT_RECOVERY_ONE -> {
                                // The input row is refreshed with INPUT_ONE, just as if the input
                                // row itself had been selected.
                                refreshInputItem(items, index - 1, magnetShockItem?.inputList?.get(0)?.input, INPUT_ONE)
                            }

                            INPUT_RECOVERY_TWO -> {
                                refreshInputItem(items, index - 1, magnetShockItem?.inputList?.get(1)?.input, INPUT_TWO)
                            }

                            TRIGGER_RECORD_SHOCK -> {
                                // Inserts or removes the child row directly below. For example,
                                // with the shock row at index 5, checking it inserts the
                                // sensitivity row at 6, and unchecking it removes whatever is at
                                // 6.
                                if (selectedItem.isChecked()) {
                                    items.add(index + 1, ListItem.create(SHOCK_SENSITIVITY, ax2_shock_sensitivity, getString(SensitivityLevelEnum.getType(magnetShockItem?.shockSensitivityLevel)?.resId)))
                                } else {
                                    items.removeAt(index + 1)
                                }
                            }

                            TRIGGER_RECORD_TILT -> {
                                if (selectedItem.isChecked()) {
                                    items.add(index + 1, ListItem.create(TILT_ANGLE, ax2_tilt_angle, getFormattedString(ax2_tilt_angle_unit, magnetShockItem?.tiltAngle ?: 0)))
                                } else {
                                    items.removeAt(index + 1)
                                }
                            }

                            PIR_COMBINED_ALARM_MODE -> {
                                if (selectedItem.isChecked()) {
                                    items.add(index + 1, ListItem.create(PIR_COMBINED_WITHIN, pir_combined_within_label, StringUtils.formatTime(magnetShockItem?.sameTriggeredTimeInterval ?: 0)))
                                } else {
                                    items.removeAt(index + 1)
                                }
                            }
                        }

                        // Redraws the list once the items have been changed in place.
                        view.refreshZones()
                    }

                    override fun onFinish() {
                        // The base handling runs before the waiting dialog is dismissed, on both
                        // success and failure.
                        super.onFinish()
                        view.dismissWaitingDialog()
                    }
                })
    }

    override fun onResultUnhandled(result: Any?) {
        when (result) {
            is MagnetShockCapResp -> {
                // Caching the capability lets the next onRequestsReady skip fetching it for this
                // device.
                magnetShockCap = result.magnetShockCap
                Axiom2CacheManager.getInstance().putMagnetShockCap(deviceId, magnetShockCap)
            }
            is MagnetShockItemResp -> {
                // Only the unwrapped detector config is kept; onItemsReady builds the rows from
                // it.
                magnetShockItem = result.magneticShock
            }
        }
    }
}
