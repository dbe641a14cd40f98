/*
 * Builds the device list for a filter screen by taking every device from DeviceManager whose
 * deviceInfoEx reports isOpenTempService, turning each into a FilterItemInfo with name, serial,
 * selection flag and an icon. The icon is chosen first by whether the device is local, then by
 * model and channel count. The finished list is pushed to the view together with the date and
 * attribute headers and the title, all in one synchronous call.
 */
package com.hikvision.hikconnect.flow.control.filter

import com.hikvision.hikconnect.flow.control.filter.model.FilterItemInfo
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.R as AppResources
import unnamed.DeviceItem

class TempFilterPresenter(private val view: FilterContract.View) : BasePresenter(view),
    FilterContract.Presenter {
    /**
     * The list is rebuilt from DeviceManager's current devices on every call, and an item is
     * marked selected only when its serial equals the deviceSerial argument.
     */
    override fun loadItems(deviceSerial: String?) {
        DeviceManager.getDevice()
            .filter { it.deviceInfoEx.isOpenTempService }
            .map {
                FilterItemInfo().apply {
                    name = it.deviceInfo.name
                    serial = it.deviceSerial
                    selected = (it.deviceSerial == deviceSerial)
                    val deviceInfo: DeviceItem = it.deviceInfoEx
                    // Local devices pick their icon only from the camera count: for example,
                    // cameraListSize 4 gives new_home_dvr, while 1 or 0 gives new_home_ipc.
                    iconRes = if (deviceInfo.isLocal) {
                        if (deviceInfo.cameraListSize > 1) {
                            AppResources.drawable.new_home_dvr
                        } else {
                            AppResources.drawable.new_home_ipc
                        }
                    } else {
                        // For remote devices the checks run top to bottom and the first match
                        // wins: Pyronix, VIS, the doorbell groups, entrance door, W2S, then
                        // channel count.
                        val model = deviceInfo.enumModel
                        val isOnline = deviceInfo.isOnline
                        val deviceInfoEx = deviceInfo as DeviceInfoEx
                        val ys7GetDevModel = deviceInfoEx.model
                        // 结果未使用
                        DeviceModelGroup.ALARM_HOST.isBelong(model)
                        if (DeviceModel.PYRONIX == model) {
                            AppResources.drawable.new_home_pyronix
                        } else if (DeviceModel.VIS == model) {
                            // A VIS device whose model string contains "DS-KB8113" shares the
                            // doorbell icon; any other VIS model gets the video intercom icon.
                            if (ys7GetDevModel.isNotEmpty() && ys7GetDevModel.contains("DS-KB8113")) {
                                AppResources.drawable.home_doorbell_list
                            } else {
                                AppResources.drawable.new_home_video_intercom
                            }
                            // video intercom
                        } else if (DeviceModelGroup.HIK_DOORBELL.isBelong(model)
                            || DeviceModelGroup.YS_DOORBELL.isBelong(model)) {
                            // 可视门铃
                            AppResources.drawable.home_doorbell_list
                        } else if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(model)) {
                            AppResources.drawable.new_home_entrance
                        } else if (DeviceModel.W2S == model) {
                            AppResources.drawable.home_w2s
                        } else if (deviceInfoEx.supportChannelNum > 1) {
                            // 多通道
                            if (DeviceModel.DVR == model) {
                                // With supportChannelNum above one, DVR gets the DVR icon; NVR,
                                // CLOUD_HOST and ACUSENCE share the NVR icon; any other model
                                // falls back to IPC. For example, an NVR with 8 channels gets
                                // new_home_nvr.
                                AppResources.drawable.new_home_dvr
                            } else if (DeviceModel.NVR == model) {
                                AppResources.drawable.new_home_nvr
                            } else if (DeviceModel.CLOUD_HOST == model) {
                                AppResources.drawable.new_home_nvr
                            } else if (DeviceModel.ACUSENCE == model) {
                                AppResources.drawable.new_home_nvr
                            } else {
                                AppResources.drawable.new_home_ipc
                            }
                        } else {
                            // 单通道
                            if (DeviceModel.IPC == model) {
                                AppResources.drawable.new_home_ipc
                            } else {
                                AppResources.drawable.new_home_ipc
                            }
                        }
                    }
                }
            }.toMutableList().also {
                // The headers and title are set before the items are handed over, and the list may
                // be empty when no device passes the filter.
                view.showDateHeader()
                view.showAttributeHeader()
                view.showTitle(AppResources.string.axiom_device)
                view.showItems(it)
            }
    }
}
