/*
 * Screen for resetting a device password: it shows the old code passed in the intent and lets the
 * user type a new one. On confirm, changePassword checks the new password locally, then runs a
 * background chain that reads the device's EZVIZ config over ISAPI and writes it back with the new
 * password. The helper listeners and consumers hold this activity and drive it: the watcher gates
 * the button, the click listener starts the change, and the consumers toast the outcome and finish
 * on success. The disposable field holds the running chain, so a new attempt or onDestroy cancels
 * it.
 */
package com.hikvision.hikconnect.devicesetting.safemode

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.bean.resp.DeviceConfigRequest
import com.hikvision.hikconnect.sdk.util.ValidateUtil
import com.hikvision.hikconnect.sdk.util.XmlUtils
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_reset_password.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ResetPasswordActivity : BaseActivity() {
    companion object {
        // Extra参数：设备序列号
        const val EXTRA_DEVICE_SERIAL = "com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL"

        // Extra参数：设备密码（在界面上作为旧验证码展示）
        const val EXTRA_PASSWORD = "com.hikvision.hikconnect.EXTRA_PASSWORD"

        /**
         * 安防设备加密码
         * @param deviceSerial 设备序列号
         * @param password 要修改的密码
         */
        fun changePassword(activity: ResetPasswordActivity, deviceSerial: String?, password: String?) {
            // A null or empty serial or password stops here with a toast before any network work.
            if (deviceSerial.isNullOrEmpty() || password.isNullOrEmpty()) {
                activity.showToast(R.string.kErrorDevicePasswordNull)
                return
            }

            // 前端验证：禁止使用ABCDEF
            val upperCasePassword = password.toUpperCase(Locale.ROOT)
            // Compared in upper case with Locale.ROOT, so "abcdef" or "AbCdEf" are rejected as
            // well, whatever the device locale.
            if (upperCasePassword == "ABCDEF") {
                AlertDialog.Builder(activity)
                    .setMessage(R.string.hc_add_not_allow_abcdef)
                    .setPositiveButton(R.string.hc_public_certain, DismissClickListener)
                    .create().show()
                return
            }

            // Passwords that ValidateUtil.isAllSameCharacter flags are refused with a toast.
            if (ValidateUtil.isAllSameCharacter(password)) {
                activity.showToast(R.string.modify_safemode_new_same_character)
                return
            }

            // Cancels an earlier attempt that is still running, so its result cannot toast or
            // finish the screen alongside the new one.
            if(activity.disposable != null && activity.disposable?.isDisposed == false){
                activity.disposable?.dispose()
            }

            // Observable.just(1) only triggers the chain, and its value is ignored. Fetch and
            // write both block on network calls, so they run on the io scheduler, and results come
            // back on the main thread because the consumers show toasts and finish the activity.
            // Any thrown error reaches WriteErrorConsumer.
            activity.disposable = Observable.just(1)
                // 先获取设备（EZVIZ）配置
                .map(DeviceConfigFetcher(activity, deviceSerial))
                // 再写入新密码
                .map(DeviceConfigWriter(password, deviceSerial))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WriteResultConsumer(activity), WriteErrorConsumer(activity))
        }


        /**
         * 查询设备（EZVIZ）加密配置 get
         */
        fun queryDeviceConfig(deviceSerial: String?): DeviceConfigRequest? {
            // A missing serial gives null, which DeviceConfigFetcher turns into a chain error.
            if (deviceSerial.isNullOrEmpty()) {
                return null
            }
            val api = RetrofitFactory.createV3().create(UserDeviceApi::class.java)
            val request = "GET /ISAPI/System/Network/EZVIZ\r\n"
            // Blocking call; it must run off the main thread, as changePassword does through
            // Schedulers.io.
            val response = api.isapi(deviceSerial, "19713", request).execute() as UserDeviceResp
            var deviceConfig: DeviceConfigRequest? = null
            try {
                // Parse failures are only logged and yield null, so the caller sees the same
                // result as for a missing serial.
                deviceConfig = XmlUtils.fromXml(response.data, DeviceConfigRequest::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return deviceConfig
        }
    }

    /**
     * Subscription of the current password change; it is replaced by each new attempt.
     */
    private var disposable: Disposable? = null
    /**
     * EnsureClickListener reads this; it is set from the intent in onCreate and is null if the
     * extra is absent.
     */
    internal var deviceSerial: String? = ""
    private var devicePassword: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        deviceSerial = intent.getStringExtra(EXTRA_DEVICE_SERIAL)
        devicePassword = intent.getStringExtra(EXTRA_PASSWORD)
        title_bar.setTitle(R.string.retrive_password_reset)
        title_bar.addBackButton()

        // Shows "-" when no password extra was passed.
        tv_old_verification_code.text = if (devicePassword.isNullOrEmpty()) "-" else devicePassword

        // Sets the initial state with the same six-character rule as PasswordTextWatcher, because
        // the watcher only reacts to later edits.
        ensure_btn.isEnabled = !TextUtils.isEmpty(edit_device_password.text) &&
                edit_device_password.text.length >= 6
        edit_device_password.addTextChangedListener(PasswordTextWatcher(this))
        ensure_btn.setOnClickListener(EnsureClickListener(this))
        pwd_status_cb.setOnCheckedChangeListener(PasswordVisibilityListener(this))
    }

    override fun onDestroy() {
        // Cancels an in-flight change so its consumers do not act on the destroyed activity.
        disposable?.dispose()
        super.onDestroy()
    }
}
