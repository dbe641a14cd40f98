/*
 * Turns each connection status the view model emits into UI work on the activity: a loading
 * spinner, failure, password or IP/port dialogs, or navigation to live view or settings. Every
 * status except LOADING_DIALOG first dismisses the spinner, so a flow started by showLoading
 * always ends in one of the other branches. The LOGIN_SUCCESS and SETTING_SUCCESS branches read
 * selectedDevice and selectedCamera, which the activity sets before calling loginDevice. The
 * settings branch also fills CameraSelectionCache, which the activity clears in onDestroy.
 */
package com.hikvision.hikconnect.thermometry.list

import android.util.Log
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.thermometry.list.PersonThermometryViewModel.NetworkConnectStatus
import com.elvoro.iVMS.entity.channel.LocalChannel
import unnamed.CameraSelectionCache
import unnamed.ChannelSelectDialog
import unnamed.PopupLayout
import com.hikvision.hikconnect.R
import unnamed.ThermometryCameraFilter
import unnamed.showIpPortDialog

class NetworkStatusObserver(private val activity: PersonThermometryActivity) : Observer<NetworkConnectStatus?> {
    override fun onChanged(status: NetworkConnectStatus?) {
        // LiveData may hold null before the first status is posted; that case is ignored.
        if (status == null) return
        when (status) {
            NetworkConnectStatus.LOADING_DIALOG -> {
                activity.showLoading(
                    activity.getString(
                        R.string.tmt_connecting
                    )
                )
            }

            NetworkConnectStatus.NETWORK_FAIL_DIALOG -> {
                activity.dismissLoading()
                activity.showNetworkFail()
            }

            NetworkConnectStatus.PASSWORD_DIALOG -> {
                activity.dismissLoading()
                activity.showPasswordDialog()
            }

            // The dialog result goes to IpPortCallback, which stores the address and port and
            // reloads device state.
            NetworkConnectStatus.IP_PORT_DIALOG -> {
                activity.dismissLoading()
                showIpPortDialog(activity, true, IpPortCallback(activity))
            }

            // 设备联通
            NetworkConnectStatus.LOGIN_SUCCESS -> {
                activity.dismissLoading()
                val viewModel = activity.viewModel
                // A device must still be selected even though only the camera is used below;
                // without one, nothing happens after the spinner closes.
                viewModel.selectedDevice ?: return
                val camera = viewModel.selectedCamera ?: return
                val deviceCameras = arrayListOf<SimpleDeviceCameraPair>()
                // Local channels carry their own device id and channel type, while CameraInfoEx
                // only supplies device id and channel number; any other camera type leaves the
                // list empty and navigation still happens.
                if (camera is LocalChannel) {
                    deviceCameras.add(
                        SimpleDeviceCameraPair(
                            camera.localDeviceId,
                            camera.getChannelNo(),
                            camera.getChannelType()
                        )
                    )
                } else if (camera is CameraInfoEx) {
                    deviceCameras.add(SimpleDeviceCameraPair(camera.getDeviceId(), camera.getChannelNo()))
                }
                // Live view receives a list of exactly one device/camera pair in the normal case,
                // plus the capability object the view model holds.
                ARouter.getInstance().build("/thermometry/liveplay")
                    .withParcelableArrayList("deviceCameras", deviceCameras)
                    .withParcelable("thermometry_capability", viewModel.thermometryCapability)
                    .navigation(activity)
            }

            NetworkConnectStatus.SETTING_SUCCESS -> {
                activity.dismissLoading()
                val device = activity.viewModel.selectedDevice ?: return
                // Only cameras passing the open-temperature filter count; for example 3 matching
                // channels open the picker, 1 or 0 go straight to settings.
                val filterResult = ThermometryCameraFilter.filterOpenTempCameras(device.cameraListObj, device)
                if (filterResult.size > 1) {
                    val channelSelectDialog = ChannelSelectDialog(
                        activity,
                        device.deviceSerial,
                        filterResult,
                        SettingNavigation(device, activity)
                    )
                    // The cache for this serial is emptied before the picker is shown, so the
                    // settings page starts with no preselected cameras until the user picks one.
                    CameraSelectionCache.replaceCameras(device.deviceSerial, emptyList())
                    val popupLayout = channelSelectDialog.popupLayout
                    val position = PopupLayout.SHOW_POSITION
                    val popupDialog = popupLayout.dialog
                    // If the popup could not build its dialog, the error is logged and the user
                    // stays on the list with no feedback.
                    if (popupDialog == null) {
                        Log.e("PopupLayout", "Dialog init error,it's null")
                        return
                    }
                    popupDialog.position = position
                    popupDialog.show()
                } else {
                    // With one or no matching camera, that list is cached as the selection and the
                    // settings page opens with channel_name false, unlike the picker path in
                    // SettingNavigation, which passes true.
                    CameraSelectionCache.replaceCameras(device.deviceSerial, filterResult)
                    ARouter.getInstance().build("/thermometry/setting")
                        .withString("deviceSerial", device.deviceSerial)
                        .withInt("user_id", activity.viewModel.userId)
                        .withParcelable("thermometry_capability", activity.viewModel.thermometryCapability)
                        .withBoolean("channel_name", false)
                        .navigation(activity)
                }
            }
        }
    }
}
