/*
 * Checks a device password by logging in through the device network SDK and, on success, fetches
 * the device's config through the cloud API. verifyDevicePassword shows a waiting dialog and runs
 * login, an immediate logout and getDeviceConfig inside one callable. It reports the result to the
 * View2 callback. A failed login or a missing config becomes a BaseException whose code picks
 * which toast onError shows.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest
import com.hikvision.hikconnect.sdk.util.XmlUtils
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30
import io.reactivex.Observable
import io.reactivex.observers.DefaultObserver
import unnamed.AppManager
import com.hikvision.hikconnect.R
import unnamed.Logger
import unnamed.ResetPasswordContract

/**
 * 概要：改变设备密码的基础信息Presenter
 */
class ResetPasswordHomePresenter(private val view: ResetPasswordContract.View2) : BasePresenter(view), ResetPasswordContract.Presenter {

    private val timestamp: String = System.currentTimeMillis().toString()

    fun verifyDevicePassword(deviceSerial: String, deviceIP: String?, port: Int, username: String, password: String) {
        view.showWaitingDialog()
        val observable = Observable.fromCallable {
            val loginResult = NET_DVR_DEVICEINFO_V30()
            val netSdk = AppManager.getInstance().netSdk
            // A return of -1 marks a failed login; the SDK's last error is offset by 330000, so
            // error 1 becomes 330001.
            val userId = netSdk.NET_DVR_Login_V30(deviceIP, port, username, password, loginResult)
            if (userId == -1) {
                val errorCode = AppManager.getInstance().netSdk.NET_DVR_GetLastError() + 330000
                throw BaseException(errorCode)
            }
            // Logout follows at once, since the session only serves to prove the credentials.
            Logger.info("DeviceUnbindHomePresenter", "是否登出成功" + AppManager.getInstance().netSdk.NET_DVR_Logout_V30(userId).toString())
            val deviceConfigRequest = getDeviceConfig(deviceSerial)
            if (deviceConfigRequest != null) {
                deviceConfigRequest
            } else {
                // A null config becomes code -1, which onError reports as a connection failure.
                throw BaseException(-1)
            }
        }
        subscribeAsync(observable, object : DefaultObserver<DeviceConfigRequest>() {
            override fun onNext(deviceConfigRequest: DeviceConfigRequest) {
                view.dismissWaitingDialog()
                view.onDeviceConfigReceived(deviceConfigRequest)
            }

            override fun onComplete() {
                view.dismissWaitingDialog()
            }

            override fun onError(t: Throwable) {
                view.dismissWaitingDialog()
                if (t is BaseException) {
                    val errorCode = t.errorCode
                    // Only 330001 (last error 1 plus the offset) shows the wrong password toast.
                    // Any other code, including -1, shows the network failure toast. Errors that
                    // are not BaseException only close the dialog.
                    if (t.errorCode != 330001) {
                        view.showToast(R.string.hc_public_kNetDvrErrorNetworkConnectFail)
                    } else {
                        view.showToast(R.string.device_login_password_error)
                    }
                }
            }
        })
    }

    companion object {

        fun getDeviceConfig(deviceSerial: String?): DeviceConfigRequest? {
            return queryDeviceConfig(deviceSerial)
        }

        private fun queryDeviceConfig(deviceSerial: String?): DeviceConfigRequest? {
            // A null or empty serial returns null without a request, which the callable turns into
            // error -1.
            if (deviceSerial.isNullOrEmpty()) return null
            val fromCallable = RetrofitFactory.createV3().create(UserDeviceApi::class.java)
                    .isapi(deviceSerial, "19713", "GET /ISAPI/System/Network/EZVIZ\r\n")
                    .execute()
            // The call result is cast directly; a result of another type throws here, outside the
            // try, and reaches onError as a non-BaseException.
            val userDeviceResp = fromCallable as UserDeviceResp
            return try {
                // Any XML parse failure is printed and yields null.
                XmlUtils.fromXml(userDeviceResp.data, DeviceConfigRequest::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }
    }

}
