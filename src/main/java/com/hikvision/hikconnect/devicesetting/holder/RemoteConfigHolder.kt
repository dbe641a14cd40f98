/*
 * Shows a remote-configuration setting entry that, when tapped, logs into the device through the
 * network SDK and opens the device configuration screen. isAvailable decides from the device's
 * online state, domain, DDNS support flag and connection IP whether the entry applies, and
 * updateVisibility uses that result to show the content and attach the click listener. onClick
 * checks the cached DDNS domain and IP, then calls loginDevice with the stored credentials. Its
 * callback branches on the queried ability value to start HikDeviceConfigActivity or to show an
 * error.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.hikvision.hikconnect.devicesetting.config.HikDeviceConfigActivity
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.devicemgt.HcNetCtrlInstance
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.elvoro.iVMS.ui.control.util.WidgetHelper
import io.reactivex.disposables.CompositeDisposable
import com.hikvision.hikconnect.R
import unnamed.DeviceCacheManager
import unnamed.DeviceLoginManager
import unnamed.HolderCallback
import unnamed.HolderType

@HolderType(SettingType.TYPE_REMOTE_CONFIG)
class RemoteConfigHolder(
    parent: View,
    callback: HolderCallback?,
    disposable: CompositeDisposable
) : AbstractSettingHolder(parent, callback, disposable) {

    override fun getLayoutId(): Int {
        return R.layout.layout_device_setting_remote_config
    }

    override fun onClick(v: View?) {
        // On API levels below 17 a tap does nothing and no message is shown.
        if (Build.VERSION.SDK_INT < 17) {
            return
        }
        // If the callback or its device info is null, the click is ignored silently.
        callback?.deviceInfoExt?.let { deviceInfoExt ->

            val ddns = DeviceCacheManager.getInstance().getDdnsDomain(deviceInfoExt.deviceSerial)
            // Both the cached DDNS domain and the cached DDNS IP for the serial must be non-empty;
            // if either is missing, the not-configured hint is shown and no login is attempted.
            if (TextUtils.isEmpty(ddns) || TextUtils.isEmpty(DeviceCacheManager.getInstance().getDdnsIp(deviceInfoExt.deviceSerial))) {
                showErrorMessage(R.string.not_config_ddns_hint)
                return
            }
            hideLoading()
            val deviceInfoEx = deviceInfoExt.deviceInfoEx
            // Login uses the login name and password stored on deviceInfoEx; the result arrives
            // asynchronously in deviceResultCallBack, which first dismisses the loading state.
            HcNetCtrlInstance.INSTANCE.loginDevice(deviceInfoEx, deviceInfoEx.loginName, deviceInfoEx.loginPassword, object : HcNetCtrlInstance.DeviceResultCallback {
                override fun deviceResultCallBack(errorCode: Int, loginResult: Boolean) {
                    dismissLoading()
                    if (loginResult) {
                        // queryAbility is called with the loginID held on deviceInfoEx after a
                        // successful login, and its return value picks one of the branches below.
                        val isCanConfig = DeviceLoginManager.getInstance().queryAbility(deviceInfoEx.loginID, deviceInfoEx.loginName)
                        when (isCanConfig) {
                            // Only this value opens the configuration activity, passing the device
                            // serial under the EXTRA_DEVICE_ID extra key.
                            330000 -> {
                                val intent = Intent()
                                intent.setClass(callback!!.activity, HikDeviceConfigActivity::class.java)
                                intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceInfoExt.deviceSerial)
                                callback!!.activity.startActivity(intent)
                            }
                            330013 -> {
                                showErrorMessage(R.string.no_permission)
                            }
                            else -> {
                                // Any other ability value falls back to the login error code: 0
                                // shows the generic network-connect-failure string, and any
                                // non-zero code is passed to WidgetHelper.showError.
                                if (errorCode == 0) {
                                    showErrorMessage(R.string.hc_public_kNetDvrErrorNetworkConnectFail)
                                } else {
                                    WidgetHelper.showError(callback!!.activity, errorCode)
                                }
                            }
                        }
                    } else {
                        // A failed login uses the same error-code mapping as an unexpected ability
                        // value.
                        if (errorCode == 0) {
                            showErrorMessage(R.string.hc_public_kNetDvrErrorNetworkConnectFail)
                        } else {
                            WidgetHelper.showError(callback!!.activity, errorCode)
                        }
                    }
                }

            })
        }
    }


    override fun findViews() {

    }


    override fun isAvailable(deviceInfoExt: DeviceInfoExt?): Boolean {
        if (deviceInfoExt == null) {
            return false
        }

        // All four conditions must hold: the device is online, its device domain is non-empty,
        // supportDdns equals 1, and it has connection info with a non-empty netIp. For example, an
        // online device with supportDdns 0 is not available.
        if (deviceInfoExt.isOnline && !deviceInfoExt.deviceInfo.deviceDomain.isNullOrEmpty()
            && deviceInfoExt.deviceSupport.supportDdns == 1
            && deviceInfoExt.connectionInfo != null
            && !deviceInfoExt.connectionInfo?.netIp.isNullOrEmpty()
        ) {

            return true
        }

        return false
    }

    /**
     * The click listener is attached only while the device is available, so a tap cannot reach
     * onClick before isAvailable has passed.
     */
    override fun updateVisibility() {
        if (isDeviceAvailable) {
            setContentVisible(true)
            rootView?.setOnClickListener(this)
        } else {
            setContentVisible(false)
        }
    }
}
