package com.hikvision.hikconnect.test

import android.app.AlertDialog
import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.netsdk.HCNetSDK
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ChannelManager
import unnamed.DeviceLoginManager
import unnamed.ErrorReporter

/**
 * The activation state of the devices added on the local network, as each answers a login: a
 * device fresh from the factory says it is not activated; one that lets the app in, or refuses the
 * password, has been activated; any other answer shows its error code. Each device is a row of the
 * dialog's list.
 */
class ActivateStateListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        activity.addDisposable(Single.fromCallable {
            ChannelManager.getInstance().localDevices.map { device ->
                val loginManager = DeviceLoginManager.getInstance()
                val state = when {
                    loginManager.login(device) -> activity.getString(R.string.kAlreadyActivate).also { loginManager.logout(device) }
                    else -> when (val error = ErrorReporter.getInstance().getLastErrorCode()) {
                        HCNetSDK.NET_DVR_ERROR_DEVICE_NOT_ACTIVATED -> activity.getString(R.string.kNotActivate)
                        HCNetSDK.NET_DVR_PASSWORD_ERROR -> activity.getString(R.string.kAlreadyActivate)
                        else -> error.toString()
                    }
                }
                "${device.getDeviceName()} (${device.getIpAddress()}): $state"
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { states ->
            // a row for each device: a message of several lines reads as the first device's alone
            AlertDialog.Builder(activity).setTitle("Activate state").setItems(states.toTypedArray(), null)
                .setPositiveButton(android.R.string.ok, null).show()
        })
    }
}
