/*
 * Offers to set up fingerprint door opening after a successful door command. showFingerprintGuide
 * checks a global first-hint flag, enrolled fingerprints and a per-device flag, then shows a
 * two-button dialog for password-free entrance doors. The per-device flags are stored as a JSON
 * map from device serial to Boolean in the dskFingerPrintEnable preference. isGuideShown reads
 * this map and setGuideShown writes it.
 */
package unnamed

import android.app.AlertDialog
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.devicemgr.DeviceManager
import com.hikvision.hikconnect.R

/**
 * 免密开门指引
 */
object PasswordFreeGuide {

    @JvmStatic
    fun showFingerprintGuide(deviceSerial: String, context: Context) {
        val shouldShow = PreferenceKeys.dskFirstDoorHint.get()
        // A null preference value counts as not true, so the guide is skipped.
        if (shouldShow != true) return
        if (!FingerprintHelper.hasEnrolledFingerprints()) return
        if (isGuideShown(deviceSerial)) return

        val deviceInfoEx = DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt?
        if (deviceInfoEx != null && DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR == deviceInfoEx.deviceInfoEx.enumModel) {
            // The global flag is cleared before the dialog is shown, so across all devices the
            // guide appears at most once.
            PreferenceKeys.dskFirstDoorHint.set(false)
            // Declining shows a second non-cancelable message whose only button just closes it.
            AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(context.resources.getString(R.string.finger_message))
                .setNegativeButton(R.string.hc_public_permission_not_yet) { _, _ ->
                    AlertDialog.Builder(context)
                        .setCancelable(false)
                        .setMessage(context.resources.getString(R.string.finger_set_message))
                        .setPositiveButton(context.resources.getString(R.string.login_certain)) { _, _ -> }
                        .show()
                }
                .setPositiveButton(R.string.hc_add_go_to_set_wifi) { _, _ ->
                    ARouter.getInstance().navigation(DeviceSettingService::class.java).openDeviceSettingClearTop(context, deviceSerial, false)
                }
                .show()
        }
    }

    @JvmStatic
    fun isGuideShown(deviceSerial: String): Boolean {
        val map = JsonUtils.fromJson(
            PreferenceKeys.dskFingerPrintEnable.get(),
            HashMap::class.java
        ) as? HashMap<String, Any>
        val value = map?.get(deviceSerial)
        // A null or non-map parse result, or a missing serial, yields false; a stored value must
        // be a Boolean.
        if (value != null) return value as Boolean
        return false
    }

    @JvmStatic
    fun setGuideShown(deviceSerial: String, shown: Boolean) {
        var map = JsonUtils.fromJson(
            PreferenceKeys.dskFingerPrintEnable.get(),
            HashMap::class.java
        ) as? HashMap<String, Any>
        // Read-modify-write of the whole map: entries for other serials are kept and only this
        // serial's value is replaced.
        if (map == null) map = HashMap()
        map[deviceSerial] = shown
        PreferenceKeys.dskFingerPrintEnable.set(JsonUtils.toJson(map))
    }
}
