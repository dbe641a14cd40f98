/*
 * Opens and closes an access-control door through DeviceRequests, then reads back its door-magnet
 * state. openDoor and closeDoor each block the screen with a non-cancelable loading dialog and
 * send the command. On a status code of 1 they show a success toast, offer the fingerprint guide
 * and call refreshDoorStatus. refreshDoorStatus turns the first magnet value into a door status
 * and saves it on the device's status info. It then posts two EventBus events and a React Native
 * event so other views redraw.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Optional
import com.hikvision.hikconnect.sdk.arouter.reactnative.ReactNativeRouterService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.UpdateEntranceStatusEvent
import com.hikvision.hikconnect.sdk.exception.AlarmHostException
import com.hikvision.hikconnect.sdk.pre.http.bean.device.entrace.AcsWorkStatusRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.model.filter.DeviceStatusOptionals
import io.reactivex.observers.DefaultObserver
import org.greenrobot.eventbus.EventBus
import com.hikvision.hikconnect.R

/**
 * 门禁控制器
 */
object DoorController {

    /**
     * 刷新门禁状态
     */
    @JvmStatic
    fun refreshDoorStatus(device: DeviceInfoEx) {
        val cameras = device.cameraInfos
        // The second argument is 0 when the device's camera infos are null or empty, and 1
        // otherwise.
        DeviceRequests.getAcsWorkStatus(
            device.deviceSerial,
            if (cameras.isNullOrEmpty()) 0 else 1
        )
            .rxGet()
            .compose(Utils.applySchedulers<Any?>())
            .subscribe(object : DefaultObserver<Any?>() {
                override fun onNext(resp: Any?) {
                    val respOptional = resp as Optional<AcsWorkStatusRes>
                    // An absent response, a null magnet array or an empty one leaves the stored
                    // status and all listeners untouched.
                    if (!respOptional.isPresent || respOptional.get().magneticStatus == null) return
                    val magneticArray = respOptional.get().magneticStatus
                    if (magneticArray.isEmpty()) return
                    // 门磁状态为 1 时记为 0，其余记为 1
                    val doorStatus = if (magneticArray[0] == 1) 0 else 1
                    device.statusInfo?.let { status ->
                        (status.optionals ?: DeviceStatusOptionals().also { status.optionals = it }).setAcsDoorStatus(doorStatus)
                        status.save()
                    }
                    // Posted after save(), so views that reload status on these events read the
                    // new value.
                    EventBus.getDefault().post(RefreshChannelListViewEvent())
                    EventBus.getDefault().post(UpdateEntranceStatusEvent())
                    // React Native screens receive the same doorStatus value that the native views
                    // store, when the React Native host is there to take it.
                    val service = ARouter.getInstance().navigation(ReactNativeRouterService::class.java)
                    service?.sendDoorStateEvent(device.deviceSerial, doorStatus)
                }

                // Refresh failures are silent; the stored door status stays as it was.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /** 开门 */
    @JvmStatic
    fun openDoor(context: Context, device: DeviceInfoEx) {
        // getDefaultValue always returns 1, and that value is sent as the second controlDoor
        // argument for both open and close.
        val open = getDefaultValue()
        val cmd = "open"
        val dialog = LoadingDialog(context)
        // Non-cancelable, so only onNext or onError dismisses it.
        dialog.setCancelable(false)
        dialog.show()
        DeviceRequests.controlDoor(device.deviceSerial, open, cmd, "")
            .rxGet()
            .compose(Utils.applySchedulers<Any?>())
            .subscribe(object : DefaultObserver<Any?>() {
                override fun onNext(resp: Any?) {
                    val respOptional = resp as Optional<NormalIsapiRes>
                    dialog.dismiss()
                    // Only a present response with statusCode exactly 1 counts as success; any
                    // other code gets the same failure toast as a network error.
                    if (!respOptional.isPresent || respOptional.get().statusCode != 1) {
                        Utils.showToast(context, R.string.hc_public_operational_fail)
                        return
                    }
                    Utils.showToast(context, R.string.opendoor_success)
                    PasswordFreeGuide.showFingerprintGuide(device.deviceSerial, context)
                    // The door state is re-read only after a successful command, so the stored
                    // magnet status reflects the device after the change.
                    refreshDoorStatus(device)
                }

                override fun onError(e: Throwable) {
                    dialog.dismiss()
                    Utils.showToast(context, R.string.hc_public_operational_fail)
                }
                override fun onComplete() {}
            })
    }

    /** 关门 */
    @JvmStatic
    fun closeDoor(context: Context, device: DeviceInfoEx) {
        val open = getDefaultValue()
        val cmd = "close"
        val dialog = LoadingDialog(context)
        dialog.setCancelable(false)
        dialog.show()
        // Same request as openDoor with cmd "close"; only the success text differs.
        DeviceRequests.controlDoor(device.deviceSerial, open, cmd, "")
            .rxGet()
            .compose(Utils.applySchedulers<Any?>())
            .subscribe(object : DefaultObserver<Any?>() {
                override fun onNext(resp: Any?) {
                    val respOptional = resp as Optional<NormalIsapiRes>
                    dialog.dismiss()
                    if (!respOptional.isPresent || respOptional.get().statusCode != 1) {
                        Utils.showToast(context, R.string.hc_public_operational_fail)
                        return
                    }
                    Utils.showToast(context, R.string.closedoor_success)
                    PasswordFreeGuide.showFingerprintGuide(device.deviceSerial, context)
                    refreshDoorStatus(device)
                }

                override fun onError(e: Throwable) {
                    dialog.dismiss()
                    if (e is YSNetSDKException) {
                        e.errorCode
                    } else if (e is AlarmHostException) {
                        e.errorCode
                    }
                    Utils.showToast(context, R.string.hc_public_operational_fail)
                }
                override fun onComplete() {}
            })
    }

    /**
     * Returns the constant 1 used by both door commands.
     */
    @JvmStatic
    fun getDefaultValue(): Int = 1
}
