/*
 * Unlocks a door from the play screen by one of three routes chosen from the device info.
 * Entrance-door models are handed to the entrance guard service found through the router. Other
 * devices whose ISAPI support flag is 1 send an "open" device control request, and the rest go
 * through unlockBySerial and CallerInfoLoader. Both request routes show a waiting dialog and
 * dismiss it on result or error. On success they toast, and on error they offer a retry dialog
 * that repeats the same call with the same arguments.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import com.hikvision.hikconnect.R

class DoorUnlockPlayController(context: ComponentContext) : ComponentBase(context) {

    /**
     * 门禁开锁
     */
    fun unlockByDeviceInfo(channelId: Int, deviceInfoExt: DeviceInfoExt, sub: Int) {
        // 判断开门方式
        when {
            // This route shows no waiting dialog or toast, and it casts the Android context to
            // Activity, so the component must be hosted in one.
            DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceInfoExt.getDeviceModel()) -> {
                ARouter.getInstance().navigation<EntranceGuardService>(EntranceGuardService::class.java)
                    .openOrCloseDoor(getAndroidContext() as Activity, deviceInfoExt.getDeviceInfoEx())
            }
            else -> {
                // 判断设备是否支持ISAPI
                if (deviceInfoExt.getDeviceSupport().getSupportIsapi() == 1) {
                    getMvpView().showWaitingDialog()
                    // The request receives channelId plus one, so channel 0 is sent as 1; the
                    // value passed to onResult is never read.
                    val from = DeviceControlRequest.request(deviceInfoExt.getDeviceSerial(), channelId + 1, sub, Int.MIN_VALUE, "open", 1)
                    from.asyncGet(object : AsyncListener<Any, YSNetSDKException>() {
                        override fun onResult(value: Any, from: From?) {
                            getMvpView().dismissWaitingDialog()
                            getMvpView().showToast(R.string.video_intercom_unlocked)
                        }

                        override fun onError(e: YSNetSDKException) {
                            super.onError(e)
                            getMvpView().dismissWaitingDialog()
                            // The waiting dialog is dismissed first so it never stays up, then no
                            // retry dialog is built if the hosting activity is already destroyed.
                            if (getAndroidContext() is Activity && (getAndroidContext() as Activity).isDestroyed) return
                            // Retry re-enters unlockByDeviceInfo, so the model and ISAPI checks
                            // run again before the next request.
                            val builder = AlertDialog.Builder(getAndroidContext())
                                .setMessage(R.string.video_intercom_failed_in_unlock)
                                .setPositiveButton(R.string.hc_public_retry) { _, _ -> unlockByDeviceInfo(channelId, deviceInfoExt, sub) }
                                .setNegativeButton(R.string.hc_public_cancel) { dialog, _ -> dialog.dismiss() }
                            DialogUtils.show(builder)
                        }
                    })
                } else {
                    // Devices without the ISAPI flag fall back to the serial route with type 1 and
                    // the unchanged channelId.
                    val type = 1
                    val serial = deviceInfoExt.getDeviceSerial()
                    unlockBySerial(type, serial, sub, channelId)
                }
            }
        }
    }

    /**
     * Any result counts as success and its Int value is ignored. Retry calls unlockBySerial again,
     * so the model and ISAPI checks are not repeated.
     */
    fun unlockBySerial(type: Int, serial: String, sub: Int, channelId: Int) {
        getMvpView().showWaitingDialog()
        CallerInfoLoader.load(type, serial, sub, channelId).asyncGet(object : AsyncListener<Int, BaseException>() {
            override fun onResult(value: Int, from: From?) {
                getMvpView().dismissWaitingDialog()
                getMvpView().showToast(R.string.video_intercom_unlocked)
            }

            override fun onError(e: BaseException) {
                super.onError(e)
                getMvpView().dismissWaitingDialog()
                if (getAndroidContext() is Activity && (getAndroidContext() as Activity).isDestroyed) return
                val builder = AlertDialog.Builder(getAndroidContext())
                    .setMessage(R.string.video_intercom_failed_in_unlock)
                    .setPositiveButton(R.string.hc_public_retry) { _, _ -> unlockBySerial(type, serial, sub, channelId) }
                    .setNegativeButton(R.string.hc_public_cancel) { dialog, _ -> dialog.dismiss() }
                DialogUtils.show(builder)
            }
        })
    }
}
