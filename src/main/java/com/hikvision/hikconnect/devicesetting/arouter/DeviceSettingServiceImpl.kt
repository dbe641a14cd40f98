/*
 * Provides the device-setting navigation service, registered with ARouter under a route path, so
 * other modules can open this module's screens through the DeviceSettingService interface without
 * referencing the activity classes. Each method builds an explicit Intent or an ARouter postcard,
 * puts the device id under an extra key, and starts the target screen. Some methods use
 * startActivityForResult, so the caller gets the outcome back in onActivityResult under the
 * matching request code. The class keeps no state. The extra keys differ between screens
 * (EXTRA_DEVICE_ID, key_device_id, EXTRA_DEVICE_SERIAL), and each key must match the one the
 * receiving activity reads.
 */
package com.hikvision.hikconnect.devicesetting.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.area.AreaDrawingActivity
import com.hikvision.hikconnect.devicesetting.detection.IPCMotionDetectionActivity
import com.hikvision.hikconnect.devicesetting.deviceupgrade.UpgradeOneDeviceActivity
import com.hikvision.hikconnect.devicesetting.line.LineSwitchActivity
import com.hikvision.hikconnect.devicesetting.localdevice.LocalDeviceConfigActivity
import com.hikvision.hikconnect.devicesetting.localdevice.RemoteControlActivity
import com.hikvision.hikconnect.devicesetting.modifyname.ModifyDeviceNameActivity
import com.hikvision.hikconnect.devicesetting.netupdate.NetUpdateActivity
import com.hikvision.hikconnect.devicesetting.sensitivity.DetectionSensitivityActivity
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity
import com.hikvision.hikconnect.devicesetting.share.ShareDeviceSettingActivity
import com.hikvision.hikconnect.devicesetting.timezone.ChooseTimeZoneActivity
import com.hikvision.hikconnect.devicesetting.transfer.DeviceTransferActivity
import com.hikvision.hikconnect.devicesetting.wifitopo.WifiTopoActivity
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.ys.yslog.YsLog
import unnamed.LogEvent

@Route(path = "/devicesetting/navigate/service")
class DeviceSettingServiceImpl : DeviceSettingService {
    /**
     * Sends device type 0 along with the id as a String extra.
     */
    override fun openNetUpdate(context: Context, deviceID: String) {
        val intent = Intent(context, NetUpdateActivity::class.java)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceID)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_TYPE", 0)
        context.startActivity(intent)
    }

    /**
     * The id goes in as a Long, so the receiver must read it with getLongExtra. The request code
     * is fixed at 2, so the caller's onActivityResult must check for 2.
     */
    override fun openLocalDeviceConfig(activity: Activity, deviceId: Long) {
        val intent = Intent()
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
        intent.setClass(activity, LocalDeviceConfigActivity::class.java)
        activity.startActivityForResult(intent, 2)
    }

    override fun openRemoteControl(context: Context, deviceId: Long) {
        val intent = Intent()
        intent.setClass(context, RemoteControlActivity::class.java)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
        context.startActivity(intent)
    }

    /**
     * Resolves the screen by route path, so the target is whatever activity is registered under
     * that path. The id travels under key_device_id, not EXTRA_DEVICE_ID.
     */
    override fun openDeviceSetting(deviceID: String) {
        ARouter.getInstance().build("/devicesetting/device/setting")
            .withString("key_device_id", deviceID)
            .navigation()
    }

    override fun openDeviceTransfer(activity: Activity, deviceId: String) {
        activity.startActivity(
            Intent(
                activity,
                DeviceTransferActivity::class.java
            ).putExtra("key_device_id", deviceId)
        )
    }

    /**
     * Shared devices open the share-setting screen. Owned devices go through the routed setting
     * screen, which ignores the passed context.
     */
    override fun openDeviceInfo(context: Context, device: DeviceInfoEx) {
        if (device.isShared) {
            openShareDeviceSetting(context, device.deviceID)
        }else{
            openDeviceSetting(device.deviceID)
        }


    }

    override fun openShareDeviceSetting(context: Context, deviceId: String) {
        context.startActivity(Intent(context, ShareDeviceSettingActivity::class.java).putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId))
    }


    override fun openDetectionSensitivity(context: Context, deviceId: String, channelName: String, isDevice: Boolean) {
        YsLog.log(LogEvent(140003))
        DetectionSensitivityActivity.start(context, deviceId, channelName, isDevice)
    }

    /**
     * When isRepleaseTop is true, CLEAR_TOP finishes every activity above an existing
     * DeviceSettingActivity in the task. Because SINGLE_TOP is not set, that instance is also
     * recreated rather than reused.
     */
    override fun openDeviceSettingClearTop(context: Context, deviceId: String, isRepleaseTop: Boolean) {
        try {
            val intent = Intent(context, DeviceSettingActivity::class.java)
            if (isRepleaseTop) {
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            intent.putExtra("key_device_id", deviceId)
            // Any exception from starting the activity is caught and dropped, so the caller cannot
            // tell whether the screen opened.
            context.startActivity(intent)
        } catch (e: Exception) {

        }
    }


    override fun openModifyDeviceName(activity: Activity, deviceId: String, requestCode: Int) {
        val intent = Intent(activity, ModifyDeviceNameActivity::class.java)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun openDeviceUpgrade(context: Context, deviceId: String) {
        val intent = Intent(context, UpgradeOneDeviceActivity::class.java)
        intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
        // Passes false under the show-upgrade-version key.
        intent.putExtra("com.hikvision.hikconnectEXTRA_SHOW_UPGRADE_VERSION", false)
        context.startActivity(intent)
    }


    /**
     * The list position is sent under the timeZone key, and the chosen zone comes back in the
     * caller's result.
     */
    override fun openTimeZoneChooser(activity: Activity, position: Int, requestCode: Int) {
        val intent = Intent(activity, ChooseTimeZoneActivity::class.java)
        intent.putExtra("timeZone", position);
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * timeType is sent under line_switch_status, with the device id under line_switch_device.
     */
    override fun openLineSwitchForResult(activity: Activity, timeType: Int, deviceId:String, requestCode: Int) {
        val intent = Intent(activity, LineSwitchActivity::class.java)
        intent.putExtra("line_switch_status", timeType)
        intent.putExtra("line_switch_device", deviceId)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * SINGLE_TOP together with CLEAR_TOP reuses an existing LineSwitchActivity, delivering the
     * intent to onNewIntent instead of recreating it.
     */
    override fun openLineSwitch(context: Context) {
        context.startActivity(
            Intent(
                context,
                LineSwitchActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun init(context: Context?) {

    }

    /**
     * Logs an event before delegating to the activity's static start helper.
     * openDetectionSensitivity follows the same pattern.
     */
    override fun openAreaDrawing(context: Context, deviceId: String) {
        YsLog.log(LogEvent(140002))
        AreaDrawingActivity.start(context, deviceId)
    }

    override fun openMotionDetection(context: Context, deviceId: String, isDevice: Boolean) {
        IPCMotionDetectionActivity.start(context, deviceId, isDevice)
    }

    override fun openWifiTopology(context: Context, deviceId: String) {
        // The id is passed under the serial key here, not the device-id key.
        context.startActivity(Intent(context, WifiTopoActivity::class.java).putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", deviceId))
    }
}
