/*
 * A device-settings row with a delete button and an offline notice. bindData shows the notice when
 * there is no device info or the device is offline. A click checks the tenant and hosted flags,
 * then either refuses with a toast or asks for confirmation in one of three dialogs. Confirming
 * shows a loading state and subscribes DeleteDeviceObserver to an Observable wrapping
 * DeleteDeviceCallable. The observer hides the loading state, then either posts refresh events and
 * closes the activity, or turns the error code into navigation or a toast.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.setting.DeviceSettingActivity
import com.hikvision.hikconnect.sdk.arouter.ActivityUtilsService
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.PyronixUtils
import com.ys.yslog.YsLog
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DefaultObserver
import org.greenrobot.eventbus.EventBus
import unnamed.ConvergenceChangedEvent
import unnamed.HolderCallback
import unnamed.HolderType
import unnamed.LogEvent
import com.hikvision.hikconnect.R

@HolderType(SettingType.TYPE_DELETE_DEVICE)
class DeleteHolder(view: View, callback: HolderCallback?, compositeDisposable: CompositeDisposable) :
    AbstractSettingHolder(view, callback, compositeDisposable) {
    /**
     * Both views are filled by initViews and stay nullable, so bindData reaches them only through
     * safe calls.
     */
    private var deleteButton: Button? = null
    private var offlinePrompt: TextView? = null
    override fun getLayoutId() = R.layout.layout_device_setting_delete

    override fun initViews() {
        deleteButton = findViewById(R.id.delete_device) as Button?
        offlinePrompt = findViewById(R.id.offline_prompt) as TextView?
    }

    override fun bindData() {
        deleteButton?.setOnClickListener(this)
        val deviceInfo = callback?.deviceInfo
        // Missing device info counts as offline, so the prompt is shown in that case too.
        if (deviceInfo != null && deviceInfo.isOnline) {
            offlinePrompt?.visibility = View.GONE
        } else {
            offlinePrompt?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true for any DeviceInfoExt, without looking at it.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt): Boolean {
        return true
    }

    override fun onClick(v: View) {
        val activeCallback = callback ?: return
        val parentActivity = activeCallback.activity
        // log the delete-device click
        YsLog.log(LogEvent(140015))
        // The callback was already checked at the top, so this !! cannot fail here. A null
        // deviceViewModel falls through to the plain dialog in the last branch.
        val deviceViewModel = callback!!.deviceInfo
        // Tenant is checked first, so a device that is both tenant and hosted gets the toast and
        // no dialog.
        if (deviceViewModel != null && deviceViewModel.deviceInfoEx != null && deviceViewModel.deviceInfoEx.isTenant) {
            parentActivity.showToast(R.string.tenant_device_cannot_delete)
            return
        } else if (deviceViewModel != null && deviceViewModel.deviceInfoEx != null && deviceViewModel.deviceInfoEx.isHosted) {
            // Hosted devices with any of the three services open get the added-value warning; all
            // other hosted devices get the hosted-device alert.
            if (deviceViewModel.deviceInfoEx.isOpenFlowService || deviceViewModel.deviceInfoEx.isOpenTempService || deviceViewModel.deviceInfoEx.isOpenAttendanceService) {
                AlertDialog.Builder(parentActivity)
                    .setTitle(R.string.images_view_delete_dialog_title)
                    .setMessage(R.string.added_value_service_delete_device_tips)
                    .setNegativeButton(R.string.hc_public_cancel) { _, _ -> }
                    .setPositiveButton(R.string.hc_public_certain) { _, _ ->
                        deleteDevice()
                    }.create().show()
            } else {
                AlertDialog.Builder(parentActivity)
                    .setTitle(R.string.images_view_delete_dialog_title)
                    .setMessage(R.string.delete_hosted_device_alert)
                    .setNegativeButton(R.string.hc_public_cancel) { _, _ -> }
                    .setPositiveButton(R.string.hc_public_certain) { _, _ ->
                        deleteDevice()
                    }.create().show()
            }
        } else {
            // Used for non-hosted devices and when device info or its extension is null; this
            // dialog has no title.
            AlertDialog.Builder(parentActivity)
                .setMessage(R.string.detail_del_device_btn_tip)
                .setNegativeButton(R.string.hc_public_cancel, DoNothingClickListener)
                .setPositiveButton(
                    R.string.hc_public_certain
                ) { _, _ ->
                    deleteDevice()
                }.create().show()
        }
    }

    /**
     * The serial may be null when device info is missing; it is passed to the callable unchanged.
     */
    private fun deleteDevice() {
        val deviceInfoExt = callback?.deviceInfo
        val deviceSerial = deviceInfoExt?.deviceSerial
        // Loading is shown before subscribing; the observer hides it in both onNext and onError.
        showLoading()
        val deviceDeleteFuture = Observable.fromCallable(
            DeleteDeviceCallable(deviceSerial)
        )
        addSubscription(deviceDeleteFuture, DeleteDeviceObserver(this))
    }

    /**
     * Holds the holder directly and reads holder.callback with !!, so a cleared callback throws
     * here.
     */
    class DeleteDeviceObserver(private val holder: DeleteHolder) : DefaultObserver<Any>() {
        override fun onNext(o: Any) {
            // DeleteDeviceCallable.call returns true or throws, so any value that arrives here is
            // true.
            val res: Boolean = o as Boolean
            holder.hideLoading()
            val parentActivity = holder.callback!!.activity
            // If device info is gone, loading is hidden but no toast, events or finish follow.
            val deviceInfo = holder.callback!!.deviceInfo ?: return
            if (res) {
                holder.showToast(R.string.detail_del_device_success)
                EventBus.getDefault()
                    .post(RefreshChannelListViewEvent(2))
                // The events are posted before finish(), so listeners see them while this activity
                // is still alive.
                EventBus.getDefault().post(ConvergenceChangedEvent(deviceInfo.deviceSerial))
                // Only Pyronix devices also have their entry removed through PyronixUtils.
                if (DeviceModel.PYRONIX == deviceInfo.deviceModel) {
                    PyronixUtils.removeDevice(deviceInfo.deviceSerial)
                }
                parentActivity.finish()
            }
        }

        override fun onError(e: Throwable) {
            holder.hideLoading()
            // Errors other than YSNetSDKException only hide the loading state and show no message.
            if (e !is YSNetSDKException) return
            holder.callback!!
            val code = e.errorCode
            // This code opens the home screen and returns without a toast.
            if (code == 106002) {
                val service = ARouter.getInstance()
                    .navigation(ActivityUtilsService::class.java)
                service.openHome(holder.callback!!.activity)
                return
            } else if (code == 99997) {
                val service = ARouter.getInstance()
                    .navigation(ActivityUtilsService::class.java)
                service.launchLogin(holder.callback!!.activity)
                return
            } else if (code == 99991) {
                holder.showToast(R.string.alarm_message_del_fail_network_exception)
            } else {
                (holder.callback!!.activity as DeviceSettingActivity).showToast(
                    R.string.alarm_message_del_fail_txt, code
                )
            }
        }

        override fun onComplete() {}
    }
}
