/*
 * Opens a door lock for a device on behalf of a playback host, choosing one of three routes by
 * device. Entrance-guard models are handed to an EntranceGuardService obtained through ARouter.
 * Devices that report ISAPI support send an "open" request through DeviceControlRequest. All other
 * devices go through CallerInfoLoader with either the smart lock number or the channel number.
 * Both request routes show the host's waiting dialog before the async call. Their listeners then
 * dismiss it and either toast success or offer a retry dialog that repeats the same route with the
 * same arguments.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Message
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.EntranceGuardService
import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import com.hikvision.hikconnect.R

open class DoorUnlockController(playbackHost: PlaybackHost) : ComponentBase(playbackHost) {

    /**
     * Shortcut with lock type 1 and no smart lock number, so the request is addressed by channel.
     */
    fun unlock(mode: Int, deviceInfoExt: DeviceInfoExt, channelNo: Int) {
        unlockDefault(this, 1, mode, deviceInfoExt, channelNo);
    }

    /**
     * Passes Int.MIN_VALUE as the smart lock number, which is the value unlockDevice reads as "no
     * smart lock".
     */
    fun unlockDefault(
        controller: DoorUnlockController,
        lockType: Int,
        mode: Int,
        deviceInfoExt: DeviceInfoExt,
        channelNo: Int
    ) {
        controller.unlockDevice(lockType, mode, deviceInfoExt, channelNo, Int.MIN_VALUE);
    }


    /**
     * @param lockType 锁类型  门锁、智能锁等
     */
    fun unlockDevice(
        lockType: Int,
        mode: Int,
        deviceInfoExt: DeviceInfoExt,
        channelNo: Int,
        smartLockNo: Int
    ) {
        // Int.MIN_VALUE marks that no smart lock number was given; any other value, including 0 or
        // a negative number, counts as a smart lock.
        val isSmartLock = smartLockNo != Int.MIN_VALUE
        if (DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceInfoExt.deviceModel)) {
            // 门禁设备
            val guardService: EntranceGuardService =
                ARouter.getInstance().navigation<EntranceGuardService>(EntranceGuardService::class.java)
            // Entrance-guard models skip both request routes, and the service receives the
            // device's deviceInfoEx as is.
            guardService.openOrCloseDoor(context as Activity, deviceInfoExt.deviceInfoEx)
            return
        }
        if (deviceInfoExt.deviceSupport.supportIsapi == 1) {
            // 如果该设备支持Isapi，则使用Isapi协议开门
            view.showWaitingDialog();
            // The request receives mode + 1, so mode 0 is sent as 1, and it carries both the
            // channel and the smart lock numbers. The listener's retry fields are set in apply,
            // before asyncGet starts.
            DeviceControlRequest.request(
                deviceInfoExt.deviceSerial,
                mode + 1,
                channelNo,
                smartLockNo,
                "open",
                lockType
            )
                .asyncGet(IsapiUnlockListener(mode, deviceInfoExt, channelNo).apply {
                    retryLockType = lockType
                    retrySmartLockNo = smartLockNo
                })
            return
        }
        // Without ISAPI, the serial route takes a single number: the smart lock number when one
        // was given, otherwise the channel. For example, smartLockNo 3 is used over channelNo 1.
        if (isSmartLock) {
            // 智能门锁
            unlockBySerial(lockType, deviceInfoExt.deviceSerial, smartLockNo, mode);
        } else {
            unlockBySerial(lockType, deviceInfoExt.deviceSerial, channelNo, mode);
        }
    }

    /**
     * 开锁
     *
     * @param lockType  锁类型  门锁、智能锁等
     */
    fun unlockBySerial(lockType: Int, serial: String, channelNo: Int, mode: Int) {
        // The waiting dialog stays up until SerialUnlockListener receives a result or an error.
        view.showWaitingDialog()
        CallerInfoLoader.load(lockType, serial, channelNo, mode)
            .asyncGet(SerialUnlockListener(lockType, serial, channelNo, mode))
    }

    /**
     * Returns false, so this controller consumes no messages.
     */
    final override fun handleMessage(what: Int, msg: Message): Boolean {
        return false
    }

    /**
     * Retry goes through unlockDevice() with the lock type and smart lock number of the request.
     */
    inner class IsapiUnlockListener(
        private val mMode: Int,
        private val deviceInfoExt: DeviceInfoExt,
        private val channelNo: Int
    ) : AsyncListener() {
        /**
         * The defaults match unlock(), meaning lock type 1 and no smart lock. unlockDevice
         * overwrites both before the request starts.
         */
        var retryLockType: Int = 1
        var retrySmartLockNo: Int = Int.MIN_VALUE

        override fun onResult(data: Any?, from: From?) {
            view.dismissWaitingDialog()
            view.showToast(R.string.video_intercom_unlocked)

        }

        /**
         * The error is cast to YSNetSDKException for the base class. When the context is a
         * destroyed Activity, no dialog is built. Otherwise Retry reruns the full device-type
         * selection in unlockDevice.
         */
        override fun onError(error: Any?) {
            super.onError(error as YSNetSDKException?)
            view.dismissWaitingDialog()
            if (context is Activity && (context as Activity).isDestroyed) {
                return
            }
            val builder: AlertDialog.Builder = AlertDialog.Builder(
                context
            )
                .setMessage(R.string.video_intercom_failed_in_unlock)
                .setPositiveButton(
                    R.string.hc_public_retry
                ) { _, _ -> unlockDevice(retryLockType, mMode, deviceInfoExt, channelNo, retrySmartLockNo) }
                .setNegativeButton(
                    R.string.hc_public_cancel
                ) { dialog1: DialogInterface, _ -> dialog1.dismiss() }
            DialogUtil.show(builder)
        }
    }

    /**
     * Holds the four serial-route arguments so that Retry can call unlockBySerial again unchanged,
     * skipping the device-type checks in unlockDevice.
     */
    inner class SerialUnlockListener(
        private val type: Int,
        private val serial: String,
        private val channelNo: Int,
        private val mode: Int
    ) : AsyncListener() {
        override fun onResult(data: Any?, from: From?) {
            view.dismissWaitingDialog()
            view.showToast(R.string.video_intercom_unlocked)

        }

        override fun onError(error: Any?) {
            // Here the error is cast to BaseException; the destroyed-Activity check and the retry
            // dialog follow the same steps as IsapiUnlockListener.onError.
            super.onError(error as BaseException?)
            view.dismissWaitingDialog()
            if (context is Activity && (context as Activity).isDestroyed) {
                return
            }
            val builder = AlertDialog.Builder(
                context
            )
                .setMessage(R.string.video_intercom_failed_in_unlock)
                .setPositiveButton(
                    R.string.hc_public_retry
                ) { _, _ -> unlockBySerial(type, serial, channelNo, mode) }
                .setNegativeButton(
                    R.string.hc_public_cancel
                ) { dialog1: DialogInterface, _ -> dialog1.dismiss() }
            DialogUtil.show(builder)
        }
    }

}
