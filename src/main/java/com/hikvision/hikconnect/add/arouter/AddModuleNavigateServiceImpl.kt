/*
 * The service maps each add entry point onto one of two paths. Local-device paths hand a
 * LocalDevice to AddDeviceHomeActivity.setCurrentDevice and then start that page with an action (0
 * add, 1 view) and an optional serial. The account path sends the serial and verification code to
 * the device API on an I/O thread, asking for the code in a dialog when none is passed. On success
 * it posts a list refresh event and closes the calling activity.
 */
package com.hikvision.hikconnect.add.arouter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvoro.iVMS.entity.LocalDevice
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.add.localdevice.AddDeviceHomeActivity
import com.hikvision.hikconnect.scancode.activity.ScanCodeActivity
import com.hikvision.hikconnect.sdk.devicemgt.add.AddDeviceType
import com.hikvision.hikconnect.sdk.arouter.deviceadd.AddModuleNavigateService
import com.hikvision.hikconnect.sdk.devicemgt.add.NetConfigType
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOperateApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.util.Utils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceItem

/**
 * The device-add pages of this app: devices on the local network are added, viewed and edited
 * on AddDeviceHomeActivity, and a LAN device list is taken from its QR code. A device is added to
 * the cloud account by its serial and verification code (openAddDeviceWithDetails); nothing in the
 * app opens a Wi-Fi configuration or an add result page.
 */
@Route(path = "/add/navigate/service")
class AddModuleNavigateServiceImpl : AddModuleNavigateService {

    override fun init(context: Context?) {
    }

    override fun openAddDevice(activity: Activity) = openLocalDevice(activity, LocalDevice(), ACTION_ADD, null)

    /**
     * Only LocalDevice items are opened, in view mode and with no serial; any other DeviceItem is
     * ignored.
     */
    override fun openAddDeviceWithParams(activity: Activity, data: DeviceItem) {
        if (data is LocalDevice) {
            openLocalDevice(activity, data, ACTION_VIEW, null)
        }
    }

    override fun openAddDeviceByType(activity: Activity, addType: AddDeviceType, netType: NetConfigType,
                                     wifiInfo: String, advanceAddInfo: String) {
    }

    override fun openAddDeviceResult(activity: Activity, success: Boolean?, errorInfo: String) {
    }

    override fun openAddDeviceWithSerial(activity: Activity, serial: String) =
        openLocalDevice(activity, LocalDevice(), ACTION_ADD, serial)

    /**
     * This works like openLocalDevice with a fresh device in add mode, but the page is started for
     * a result under the caller's request code.
     */
    override fun openAddDeviceWithSerialForResult(activity: Activity, serial: String, requestCode: Int) {
        AddDeviceHomeActivity.setCurrentDevice(LocalDevice())
        activity.startActivityForResult(intent(activity, ACTION_ADD, serial), requestCode)
    }

    /** Adds the device to the account with its verification code, asked for when not given. */
    override fun openAddDeviceWithDetails(activity: Activity, serial: String, verifyCode: String?, category: String?,
                                          defaultPassword: String?, name: String?, hikNetAddInfo: String?) {
        // A null or empty code takes the dialog path; the text entered there is trimmed and sent
        // even when left empty.
        if (!verifyCode.isNullOrEmpty()) {
            addToAccount(activity, serial, verifyCode)
            return
        }
        val codeEdit = EditText(activity).apply { setHint(R.string.start_verify_code_hint) }
        AlertDialog.Builder(activity).setTitle(R.string.add_device_code).setView(codeEdit)
            .setPositiveButton(R.string.kConfirm) { _, _ -> addToAccount(activity, serial, codeEdit.text.toString().trim()) }
            .setNegativeButton(R.string.kCancel, null)
            .show()
    }

    /** The device joins the account; the home list loads it again and the page closes. */
    private fun addToAccount(activity: Activity, serial: String, verifyCode: String) {
        // execute() runs the call synchronously, so fromCallable on the I/O scheduler keeps the
        // network call off the main thread; the toast, event and finish then run on the main
        // thread.
        Single.fromCallable { RetrofitFactory.createV3().create(DeviceOperateApi::class.java).addDevice(serial, verifyCode).execute() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Utils.showToast(activity, R.string.add_device_adding_succeed)
                EventBus.getDefault().post(RefreshChannelListViewEvent(4))
                activity.finish()
            }, { e ->
                when (val code = (e as? BaseException)?.errorCode ?: 0) {
                    WRONG_VERIFY_CODE -> Utils.showToast(activity, R.string.verify_code_incorret)
                    DEVICE_NOT_FOUND -> Utils.showToast(activity, R.string.device_not_exist)
                    else -> Utils.showToastWithCode(activity, R.string.hc_public_operational_fail, code)
                }
            })
    }

    /**
     * The direct flag is not consulted; this always opens the add page for a result.
     */
    override fun openAddDeviceWithOptions(activity: Activity, serial: String, direct: Boolean, requestCode: Int) =
        openAddDeviceWithSerialForResult(activity, serial, requestCode)

    override fun openWifiConfig(activity: Activity) {
    }

    override fun openQrCodeAdd(activity: Activity) {
        activity.startActivity(Intent(activity, ScanCodeActivity::class.java))
    }

    /**
     * The device is handed over through setCurrentDevice rather than the intent, which carries
     * only the action and the serial.
     */
    private fun openLocalDevice(activity: Activity, device: LocalDevice, action: Int, serial: String?) {
        AddDeviceHomeActivity.setCurrentDevice(device)
        activity.startActivity(intent(activity, action, serial))
    }

    /**
     * A null serial is still put under SerialNo, as a null extra.
     */
    private fun intent(activity: Activity, action: Int, serial: String?) =
        Intent(activity, AddDeviceHomeActivity::class.java)
            .putExtra("device_action_key", action)
            .putExtra("SerialNo", serial)

    companion object {
        private const val ACTION_ADD = 0
        private const val ACTION_VIEW = 1
        private const val DEVICE_NOT_FOUND = 120002
        private const val WRONG_VERIFY_CODE = 120010
    }
}
