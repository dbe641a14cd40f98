/*
 * Shows a fingerprint switch for password-free entrance door devices and keeps it in step with the
 * EntranceGuardService password-free flag stored per device serial. isAvailable gates the row,
 * bindData copies the flag into the switch, and onClick changes the flag in only two places.
 * Turning it off needs a confirmed dialog, and turning it on needs a successful fingerprint
 * authentication. A cancelled dialog or a scan that does not succeed leaves the flag unwritten.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.widget.HikSwitchButton
import io.reactivex.disposables.CompositeDisposable
import unnamed.AlertDialog3
import com.hikvision.hikconnect.R
import unnamed.FingerprintAuthHelper
import unnamed.FingerprintHelper
import unnamed.HolderCallback
import unnamed.HolderType

/**
 * The switch mirrors EntranceGuardService.isPasswordFreeGuideShown for this device's serial. Changes are written
 * back through the same service.
 */
@HolderType(type = SettingType.FINGER_PRINT)
class FingerPrintHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) : AbstractSettingHolder(view, callback, disposable) {
    /**
     * Null until findViews runs; bindData and onClick dereference it with !!, so both must run
     * after findViews.
     */
    private var fingerPrintButton: HikSwitchButton?=null

    override fun findViews() {
        fingerPrintButton = findView(R.id.finger_print_btn) as HikSwitchButton?
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_fingerprint
    }

    /**
     * All three must hold: the device is online, its model equals
     * DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR, and FingerprintHelper.hasEnrolledFingerprints()
     * reports true. A null or offline device falls through to false.
     */
    override fun isAvailable(extInfo: DeviceInfoExt?): Boolean {
        extInfo?.let { ext ->
            if (ext.isOnline) {
                return DeviceModel.PASSWORD_FREE_ENTRANCE_DOOR == ext.deviceModel && FingerprintHelper.hasEnrolledFingerprints()
            }
        }
        return false
    }

    override fun bindData() {
        callback?.let { cb ->
            cb.getDeviceInfoExt()?.let { ext ->
                val deviceSerial = ext.deviceInfo?.deviceSerial
                // Without a serial nothing is bound, so the switch keeps its layout state and gets
                // no click listener.
                deviceSerial?.let {
                    fingerPrintButton!!.setOnClickListener(this)
                    // The stored flag alone decides the switch state: true shows checked, false
                    // shows unchecked.
                    val doorOpen = ARouter.getInstance().navigation(EntranceGuardService::class.java).isPasswordFreeGuideShown(it)
                    if(doorOpen){
                        fingerPrintButton!!.setChecked(true,false)
                    }else{
                        fingerPrintButton!!.setChecked(false,false)
                    }

                }
            }
        }
    }

    override fun onClick(v: View) {
        callback?.let {cb->
            cb.getDeviceInfoExt()?.let { ext ->
                val deviceSerial = ext.deviceInfo?.deviceSerial
                deviceSerial?.let {
                    val doorOpen = ARouter.getInstance().navigation(EntranceGuardService::class.java).isPasswordFreeGuideShown(it)
                    // Currently on: the user must confirm before the flag is cleared, and the
                    // cancel button does nothing.
                    if (doorOpen){
                        AlertDialog3.AlertBuilder(cb.getActivity() as Context)
                                .setMessage(R.string.disable_fingerprints_verify_prompt)
                                .setNegativeButton(R.string.hc_public_cancel, DialogInterface.OnClickListener { _, _ -> })
                                .setPositiveButton(R.string.hc_public_confirm, DialogInterface.OnClickListener { _, _ ->
                                    ARouter.getInstance().navigation(EntranceGuardService::class.java).setPasswordFreeGuideShown(deviceSerial, false)
                                    // The flag is cleared first, and then the switch is unchecked
                                    // to match it.
                                    fingerPrintButton!!.setChecked(false,true)
                                })
                                .show()
                    }else{
                        // Currently off: the flag is set only inside onAuthenticationSucceeded, so
                        // any other outcome is left to the base AuthCallback and changes nothing
                        // here.
                        FingerprintAuthHelper.authenticate(object : FingerprintAuthHelper.AuthCallback(cb.getActivity() as Context,2){
                            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                                super.onAuthenticationSucceeded(result)
                                ARouter.getInstance().navigation(EntranceGuardService::class.java).setPasswordFreeGuideShown(deviceSerial, true)
                                fingerPrintButton!!.setChecked(true,true)
                            }
                        })
                    }
                }
                return
            }

        }
    }

    companion object {
        /**
         * Static accessor that exposes the private switch to callers outside the class.
         */
        @JvmStatic
        fun getFingerPrintButton(holder: FingerPrintHolder): HikSwitchButton? {
            return holder.fingerPrintButton
        }
    }
}
