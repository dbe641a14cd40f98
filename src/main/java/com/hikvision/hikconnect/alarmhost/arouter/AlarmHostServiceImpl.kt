/*
 * Implements the AlarmHostService interface, registered with ARouter under "/alarmHost/service",
 * turning calls from other modules into alarm-hub screen launches and dialogs. Most methods build
 * an explicit Intent with fixed extra keys and start it from the given Context; five navigate by
 * ARouter path instead, and four show DialogFragments on a supplied FragmentManager. Every method
 * that takes a DeviceItem first copies its fields into the AxiomHubDataManager singleton through
 * syncAxiomHubData. openAxiom2MainOrSetting reads the Axiom2DataManager singleton and release
 * resets it. The class keeps no fields of its own.
 */
package com.hikvision.hikconnect.alarmhost.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomMainNewActivity
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity
import com.hikvision.hikconnect.alarmhost.axiom.view.AddCardKeyfobActivity
import com.hikvision.hikconnect.alarmhost.axiom.view.AddWirelessDeviceActivity
import com.hikvision.hikconnect.alarmhost.axiom.view.WirelessRecvListActivity
import com.hikvision.hikconnect.alarmhost.axiom2.home.DeviceOperateDialogFragment
import com.hikvision.hikconnect.alarmhost.axiom2.main.VerifyDialogFragment
import com.hikvision.hikconnect.alarmhost.axiom2.playback.PirPlaybackInMsgDetailActivity
import com.hikvision.hikconnect.alarmhost.scp.activity.AlarmAddDeviceActivity
import com.hikvision.hikconnect.alarmhost.scp.activity.AlarmMainActivity
import com.hikvision.hikconnect.alarmhost.scp.activity.AlarmTimeSettingActivity
import com.hikvision.hikconnect.alarmhost.scp.activity.DetectorBindCameraActivity
import com.hikvision.hikconnect.axiom2.main.Axiom2MainActivity
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity
import com.hikvision.hikconnect.sdk.arouter.AlarmHostService

import unnamed.AxiomHubDataManager
import unnamed.Axiom2DataManager
import unnamed.DeviceItem

@Route(path = "/alarmHost/service")
class AlarmHostServiceImpl : AlarmHostService {
    override fun openWirelessRecvList(context: Context) {
        // No task flags are added.
        context.startActivity(Intent(context, WirelessRecvListActivity::class.java).apply {
            putExtra("add_type", 1)
        })
    }

    override fun openAxiomSetting(context: Context) {
        val intent = Intent(context, AxiomSettingActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
            // AxiomSettingActivity and hands it this intent through onNewIntent instead of
            // creating a new instance.
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        context?.startActivity(intent)
    }

    override fun openAxiom2MainOrSetting(context: Context) {
        // The choice is made on each call from Axiom2DataManager's current isConfigured value.
        // Only CLEAR_TOP is set, unlike openAxiomSetting, so a standard-mode instance already in the task
        // is finished and recreated.
        val intent = if (Axiom2DataManager.getInstance().isConfigured) {
            Intent(context, Axiom2MainActivity::class.java)
        } else {
            Intent(context, Axiom2SettingActivity::class.java)
        }.apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP }
        context?.startActivity(intent)
    }

    override fun openAddCardKeyfob(context: Context) {
        val intent = Intent(context, AddCardKeyfobActivity::class.java).apply {
            // Extra keys are matched as exact strings, so the receiving screen must read this one
            // exactly as written, with no dot after the package prefix.
            putExtra("com.hikvision.hikconnectEXTRA_ADD_REMOTE_CARD", 1)
        }
        context.startActivity(intent)
    }

    /**
     * Nothing is set up here; all shared state lives in the data-manager singletons.
     */
    override fun init(context: Context?) {

    }

    override fun showAwayArmDialog(manager: FragmentManager, key: String) {
        manager?.let {
            // Operation code 2 with tag "away_arm"; showClearAlarmDialog (3, "clear_alarm") and
            // showDisarmDialog (1, "disarm") differ only in these two values.
            DeviceOperateDialogFragment.newInstance(key, 2)
                .show(it, "away_arm")
        }
    }

    override fun showVerifyDialog(
        manager: FragmentManager,
        deviceId: String,
        action: Int,
        shared: Boolean,
        isOnline: Boolean,
        supportLightWeight: Int
    ) {
        manager?.let {
            // Some keys here have a dot after the package prefix and some do not; each must match
            // the string VerifyDialogFragment reads exactly.
            val bundle = Bundle().apply {
                putString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
                putInt("com.hikvision.hikconnect.EXTRA_ACTION_TYPE", action)
                putBoolean("com.hikvision.hikconnectEXTRA_IS_SHARED", shared)
                putBoolean("com.hikvision.hikconnectEXTRA_IS_ONLINE", isOnline)
                putInt("com.hikvision.hikconnectEXTRA_SUPPORT_LIGHT_WEIGHT", supportLightWeight)
            }
            // Arguments are attached before show() so they are present when the fragment is
            // created.
            val dialogFragment = VerifyDialogFragment().apply { arguments = bundle }
            dialogFragment.show(it, "dialogFragment")
        }

    }

    override fun openAxiom2Main(context: Context) {
        context?.startActivity(Intent(context, Axiom2MainActivity::class.java))
    }

    override fun openAxiom2Setting(context: Context, areaSet: Boolean, dynamicState: Boolean) {
        val intent = Intent(context, Axiom2SettingActivity::class.java).apply {
            // The receiver sees only the key strings: areaSet travels as "from_net_key" and
            // dynamicState as "user_count_limit_key".
            putExtra("from_net_key", areaSet)
            putExtra("user_count_limit_key", dynamicState)
        }
        context?.startActivity(intent)
    }

    override fun release() {
        // This is the same singleton whose isConfigured flag openAxiom2MainOrSetting checks.
        Axiom2DataManager.getInstance().reset()
    }

    override fun showClearAlarmDialog(manager: FragmentManager, key: String) {
        manager?.let {
            DeviceOperateDialogFragment.newInstance(key, 3)
                .show(it, "clear_alarm")
        }
    }

    override fun showDisarmDialog(manager: FragmentManager, key: String) {
        manager?.let {
            DeviceOperateDialogFragment.newInstance(key, 1)
                .show(it, "disarm")
        }
    }

    override fun openAxiomMainWithItem(context: Context, deviceInfo: DeviceItem) {
        // The hub data is written before the intent is built, so the singleton already describes
        // this device when the activity starts.
        syncAxiomHubData(deviceInfo)
        val intent = Intent(context, AxiomMainNewActivity::class.java)
        context?.startActivity(intent)
    }

    override fun openAxiomSettingWithItem(context: Context, deviceInfo: DeviceItem) {
        syncAxiomHubData(deviceInfo)
        val intent = Intent(context, AxiomSettingActivity::class.java)
        context?.startActivity(intent)
    }

    override fun openAxiomUserVerify(context: Context, deviceInfo: DeviceItem) {
        syncAxiomHubData(deviceInfo)
        // Login type 2 here and 1 in openAxiomEnUserVerify; the two methods are otherwise
        // identical, and CLEAR_TOP finishes anything above an existing instance of the target.
        ARouter.getInstance().build("/alarmHost/userVerifyActivity")
            .withInt("com.hikvision.hikconnectEXTRA_EN_LOGIN_TYPE", 2)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(context)
    }

    override fun openAxiomEnUserVerify(context: Context, deviceInfo: DeviceItem) {
        syncAxiomHubData(deviceInfo)
        ARouter.getInstance().build("/alarmHost/userVerifyActivity")
            .withInt("com.hikvision.hikconnectEXTRA_EN_LOGIN_TYPE", 1)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(context)
    }

    override fun openAxiomQrCodeCapture(context: Context) {
        // Same route as openDetectorQrCodeCapture, which sends detector extras instead of this
        // Axiom flag.
        ARouter.getInstance().build("/device/add/qrCodeCaptureActivity")
            .withBoolean("com.hikvision.hikconnectEXTRA_FROM_AXIOM", true)
            .navigation(context)
    }

    // 将设备信息同步到AxiomHubDataManager，并重置其余状态
    private fun syncAxiomHubData(device: DeviceItem) {
        // Device ID, model, EN and shared flags come from the item, while serial number, auth
        // code, bind and active flags are forced to null or false, so nothing from an earlier
        // device survives.
        AxiomHubDataManager.getInstance().setEN(device.isEN)
        AxiomHubDataManager.getInstance().setDeviceId(device.deviceID)
        AxiomHubDataManager.getInstance().setEnumModel(device.enumModel)
        AxiomHubDataManager.getInstance().setSerialNumber(null)
        AxiomHubDataManager.getInstance().setAuthCode(null)
        AxiomHubDataManager.getInstance().setIsBindFlag(false)
        AxiomHubDataManager.getInstance().setIsActive(false)
        AxiomHubDataManager.getInstance().setIsShared(device.isShared)
    }

    override fun openAddWirelessDevice(context: Context, key: String) {
        val intent = Intent(context, AddWirelessDeviceActivity::class.java).apply {
            putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL", key)
        }
        context?.startActivity(intent)
    }

    override fun openPirPlaybackDetail(
        context: Context,
        deviceID: String,
        alarmTime: String,
        url: String,
        alarmLogID: String,
        videoType: Int
    ) {
        // Every argument is passed through unchanged under its own key; alarmTime stays a String
        // and is not parsed here.
        val intent = Intent(context, PirPlaybackInMsgDetailActivity::class.java)
        intent.putExtra("device_id_key", deviceID)
        intent.putExtra("alarm_time_key", alarmTime)
        intent.putExtra(
            "url_key",
            url
        )
        intent.putExtra("alarm_log_id_key", alarmLogID)
        intent.putExtra("video_type_key", videoType)
        context.startActivity(intent)
    }

    override fun openScpAlarmAddDevice(context: Context, type: Int, name: String) {
        val intent = Intent(context, AlarmAddDeviceActivity::class.java).apply {
            // The caller's type travels as the sub-system ID and name as the serial number.
            putExtra("key_sub_system_id", type)
            putExtra("key_serial_num", name)
        }
        context?.startActivity(intent)
    }

    override fun openScpAlarmTimeSetting(context: Context, type: Int) {
        val intent = Intent(context, AlarmTimeSettingActivity::class.java).apply {
            // The description type is fixed at 3; the caller's type becomes the origin value.
            putExtra("key_des_type", 3)
            putExtra("key_origin_value", type)
        }
        context?.startActivity(intent)
    }

    override fun openScpAlarmMain(context: Context, key: String) {
        val intent = Intent(context, AlarmMainActivity::class.java).apply {
            putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", key)
        }
        context?.startActivity(intent)
    }

    override fun openModifyDeviceName(activity: Activity, url: String?) {
        // The url argument is sent under the device-ID key, and the screen opens for a result with
        // request code 1001, which the caller's onActivityResult must check.
        ARouter.getInstance().build("/devicesetting/modifyDeviceNameActivity")
            .withString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", url)
            .navigation(activity, 1001)
    }

    override fun openDetectorQrCodeCapture(context: Context, type: Int, status: Boolean) {
        ARouter.getInstance().build("/device/add/qrCodeCaptureActivity")
            .withInt("com.hikvision.hikconnect.EXTRA_DEFEND_SUBSYSID", type)
            .withBoolean("com.hikvision.hikconnectEXTRA_IS_DETECTOR", status)
            .navigation(context)
    }

    override fun openDetectorBindCamera(activity: Activity, extras: Bundle?) {
        val intent = Intent(activity, DetectorBindCameraActivity::class.java).apply {
            // extras must be non-null, since the !! throws NullPointerException otherwise; the
            // result comes back to the activity with request code 1033.
            putExtras(extras!!)
        }
        activity.startActivityForResult(intent, 1033)
    }
}
