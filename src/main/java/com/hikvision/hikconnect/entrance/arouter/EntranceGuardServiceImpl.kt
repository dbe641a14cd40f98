/*
 * Routes entrance-guard requests from other modules to this module's screens, dialogs and the
 * React Native door page. Several methods build an Intent that carries the device serial or the
 * HTTP capture settings under fixed extra keys and then start an activity. openOrCloseDoor chooses
 * between fingerprint authentication, a confirmation dialog and the door-operate dialog. The
 * fingerprint and confirmation paths both end in routeByDoorStatus, which opens or closes the door
 * based on the cached door status. The password-free guide flag is stored per serial through
 * PasswordFreeGuide, which isPasswordFreeGuideShown reads and setPasswordFreeGuideShown writes.
 */
package com.hikvision.hikconnect.entrance.arouter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent

import androidx.core.hardware.fingerprint.FingerprintManagerCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.entrance.capture.EntranceAlbumActivity
import com.hikvision.hikconnect.entrance.capture.EntranceCaptureActivity
import com.hikvision.hikconnect.entrance.eventlist.EntranceEventListActivity
import com.hikvision.hikconnect.entrance.main.EntranceDoorOperateDialog
import com.hikvision.hikconnect.entrance.main.EntranceMainActivity
import com.hikvision.hikconnect.entrance.main.EntranceMainPadActivity
import com.hikvision.hikconnect.entrance.main.attend.AttendanceStatisticsActivity
import com.hikvision.hikconnect.entrance.password.EntrancePwdOperateActivity
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.arouter.reactnative.ReactNativeRouterService
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.ys.devicemgr.DeviceManager

import com.hikvision.hikconnect.R
import unnamed.DoorController
import unnamed.EmptyActions
import unnamed.FeatureFlags
import unnamed.FingerprintAuthHelper
import unnamed.PasswordFreeGuide

/**
 * 门禁模块路由
 *
 * @see [com.hikvision.hikconnect.sdk.arouter.EntranceGuardService]
 */
@Route(path = "/entranceguard/service")
class EntranceGuardServiceImpl : EntranceGuardService {

    /**
     * Does nothing because the class has no fields to set up, so every method works on whatever
     * instance the router returns.
     */
    override fun init(context: Context?) {
    }

    /**
     * Unlike the event-list and capture launches, this adds no FLAG_ACTIVITY_NEW_TASK, so the
     * caller's Context should be an Activity.
     */
    override fun openEntrancePwdOperate(context: Context, deviceSerial: String) {
        Intent(context, EntrancePwdOperateActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceSerial)
            .also { context.startActivity(it) }
    }

    override fun showDoorOperateDialog(
        context: Context,
        deviceSerial: String,
        type: Int,
        callback: EntranceGuardService.DoorOperateCallback
    ) {
        // Looks up the device by serial and casts its local object to DeviceInfoExt, and the cast
        // throws ClassCastException if that object is another type; the caller's callback is
        // wrapped in DoorOperateCallbackAdapter before being handed to the dialog as its listener.
        EntranceDoorOperateDialog(
            context,
            DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt,
            type
        ).setDoorOperateListener(DoorOperateCallbackAdapter(callback))
    }

    override fun openEntranceEventList(context: Context, deviceSerial: String, flag: Boolean) {
        Intent(context, EntranceEventListActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceSerial)
            .putExtra("key_is_default_illegal_events", flag)
            .also {
                // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from an application or
                // service Context, not only from an Activity.
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
    }

    override fun openEntranceCapture(
        httpIp: String,
        httpPort: Int,
        url: String,
        userName: String,
        password: String,
        body: String,
        context: Context
    ) {

        // The capture screen reads these six values back in BaseEntranceCaptureActivity.onCreate
        // using the same keys, and the port falls back to 80 there if it is absent.
        Intent(context, EntranceCaptureActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_HTTP_PORT", httpPort)
            .putExtra("com.hikvision.hikconnect.EXTRA_HTTP_IP", httpIp)
            .putExtra("com.hikvision.hikconnect.EXTRA_URL", url)
            .putExtra("com.hikvision.hikconnect.EXTRA_USER_NAME", userName)
            .putExtra("com.hikvision.hikconnect.EXTRA_PASSWORD", password)
            .putExtra("com.hikvision.hikconnect.EXTRA_BODY", body)
            .also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
    }

    override fun openEntranceAlbum(
        httpIp: String,
        httpPort: Int,
        url: String,
        userName: String,
        password: String,
        body: String,
        context: Context
    ) {
        // Launches the album picker with the same six extras as openEntranceCapture, so the same upload
        // path runs after a picture is chosen.
        Intent(context, EntranceAlbumActivity::class.java)
            .putExtra("com.hikvision.hikconnect.EXTRA_HTTP_PORT", httpPort)
            .putExtra("com.hikvision.hikconnect.EXTRA_HTTP_IP", httpIp)
            .putExtra("com.hikvision.hikconnect.EXTRA_URL", url)
            .putExtra("com.hikvision.hikconnect.EXTRA_USER_NAME", userName)
            .putExtra("com.hikvision.hikconnect.EXTRA_PASSWORD", password)
            .putExtra("com.hikvision.hikconnect.EXTRA_BODY", body)
            .also {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(it)
            }
    }

    override fun openGuardDevice(context: Context, ext: DeviceInfoExt) {
        var intent: Intent
        // A device with at least one supported channel opens the native main screen, using the
        // tablet layout when Constant.IS_PAD is set; with zero channels the serial goes to the
        // React Native door-guard page. For example, a channel count of 2 on a phone opens
        // EntranceMainActivity, and a count of 0 navigates through ReactNativeRouterService.
        if (ext.deviceInfoEx.supportChannelNum > 0) {
            when {
                !Constant.IS_PAD -> {
                    FeatureFlags.getInstance()
                    intent = Intent(context, EntranceMainActivity::class.java)
                }
                else -> {
                    intent = Intent(context, EntranceMainPadActivity::class.java)
                }
            }
            intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", ext.deviceSerial)
            context.startActivity(intent)
        } else {
            ARouter.getInstance()
                .navigation(ReactNativeRouterService::class.java)
                .gotoDoorGuardPage(context, ext.deviceSerial)
        }
        EmptyActions.noOp()
    }

    /**
     * Reads the per-serial password-free guide flag, which setPasswordFreeGuideShown writes.
     */
    override fun isPasswordFreeGuideShown(deviceSerial: String): Boolean {
        FeatureFlags.getInstance()
        return PasswordFreeGuide.isGuideShown(deviceSerial)
    }

    /**
     * Passing false clears the flag, so isPasswordFreeGuideShown returns false and openOrCloseDoor
     * shows its confirmation dialog instead of asking for a fingerprint.
     */
    override fun setPasswordFreeGuideShown(deviceSerial: String, enabled: Boolean) {
        PasswordFreeGuide.setGuideShown(deviceSerial, enabled)
    }

    override fun openOrCloseDoor(activity: Activity, device: DeviceInfoEx) {

        // For password-free doors, the per-serial guide flag decides the flow: when it is set, the
        // door command runs only after a fingerprint is accepted; when it is not set, the user
        // first confirms in a dialog.
        if (device.enumModel == DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR) {
            val isOpenDoor = isPasswordFreeGuideShown(device.deviceSerial)
            if (isOpenDoor) {
                // When no fingerprints are enrolled, the guide flag is cleared first, so the next
                // call falls back to the confirmation dialog instead of starting authentication
                // again.
                val callback = object : FingerprintAuthHelper.AuthCallback(activity, 3) {
                    override fun onNoEnrolledFingerprints() {
                        PasswordFreeGuide.setGuideShown(device.deviceSerial, false)
                        super.onNoEnrolledFingerprints()
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                        // Authentication is ended before the door command is sent, and
                        // routeByDoorStatus then chooses open or close from the status cached on
                        // the device.
                        FingerprintAuthHelper.stopAuthentication()
                        routeByDoorStatus(activity, device)
                    }
                }
                FingerprintAuthHelper.startAuthentication(callback)
            } else {
                // A status of 1 shows the open-door prompt, and any other value, including a
                // missing status, shows the close-door prompt; this matches the branch
                // routeByDoorStatus takes after the user confirms.
                val titleId =
                    if (device.statusInfo?.optionals?.acsDoorStatus == 1) R.string.execute_open_door else R.string.execute_close_door
                AlertDialog.Builder(activity)
                    .setMessage(titleId)
                    .setNegativeButton(
                        R.string.login_cancel
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setPositiveButton(
                        R.string.hc_public_certain
                    ) { di, i ->
                        routeByDoorStatus(activity, device)
                    }
                    .show()
            }
        } else {
            // isOpenDoor is false only when the device is shared, its model is outside
            // ISAPI_ENTRANCE_DOOR and its door status is exactly -1. For example, a shared
            // non-ISAPI device with status -1 gets the not-set prompt, while the same device with
            // a null status passes, because null != -1.
            val isOpenDoor =
                !(device.isShared && !DeviceModelGroup.ISAPI_ENTRANCE_DOOR.isBelong(device.deviceInfoExt.deviceModel)) || device.deviceInfoExt.statusInfo?.optionals?.acsDoorStatus != -1
            if (!isOpenDoor) {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.entrance_access_not_set_open_password)
                    .setNegativeButton(R.string.hc_public_certain, null)
                    .show()
                return
            }

            // The dialog type is 0 when the door status is 1 and 1 for every other value, the same
            // split that routeByDoorStatus uses.
            EntranceDoorOperateDialog(
                activity,
                device.deviceInfoExt,
                if (device.statusInfo?.optionals?.acsDoorStatus == 1) 0 else 1
            )
        }
    }

    override fun showFingerprintGuide(context: Context, deviceSerial: String) {
        PasswordFreeGuide.showFingerprintGuide(deviceSerial, context)
    }

    override fun openAttendanceStatistics(context: Context) {
        Intent(context, AttendanceStatisticsActivity::class.java).also { context.startActivity(it) }
    }

    companion object {
        @JvmStatic
        fun routeByDoorStatus(context: Context, ex: DeviceInfoEx) {
            // Only a status of exactly 1 calls openDoor; 0, -1 and a missing status all call
            // closeDoor.
            val isDoorOpen = ex.statusInfo?.optionals?.acsDoorStatus == 1
            if (isDoorOpen) {
                DoorController.openDoor(context, ex)
            } else {
                DoorController.closeDoor(context, ex)
            }
        }
    }
}
