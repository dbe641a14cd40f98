package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.sdk.arouter.CloudPlaybackService
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory

object CloudManager {


    /**
     * Checks whether the current user has the cloud service. If the device itself does not support cloud,
     * asks the cloud playback service about the given channel instead.
     *
     *
     */
    fun canPlayCloudRecord(info: DeviceInfoEx?, localIndex: Int): Boolean {
        // A null device or a channel index of zero or below never has cloud playback, and the
        // user's own cloud availability is checked before any device lookup.
        if (info == null) return false
        if (localIndex <= 0) {
            return false
        }
        if (!isUserCloudAvailable) {
            return false
        }
        if (isDeviceCloudSupported(info)) {
            return true
        }
        // Local devices are looked up by their full serial, others by their device serial; isLocal
        // is passed along with the serial.
        val serial = if (info.isLocal) info.fullSerial else info.deviceSerial
        var temp = false
        // If the route does not resolve to a CloudPlaybackService, or the query returns null, the
        // result stays false.
        val `object` = ARouter.getInstance().build("/playback/cloud/service").navigation()
        if (`object` is CloudPlaybackService) {
            if (`object`.queryCloudPlayback(
                    serial,
                    localIndex,
                    info.isLocal
                ) != null
            ) {
                temp = true
            }
        }
        return temp
    }

    /**
     * Whether the current user has the cloud service and the device supports it
     *
     */
    fun isCloudPlayable(info: DeviceInfoEx): Boolean {
        return isUserCloudAvailable && isDeviceCloudSupported(
            info
        )
    }

    /**
     * Whether the current user has the cloud service available
     *
     */
    val isUserCloudAvailable: Boolean
        get() {
            val userInfo = UserAccountManager.fetchUserInfo()
            return userInfo?.isCloudAvailable ?: false
        }

    /**
     * Does this device support cloud services?
     *
     */
    private fun isDeviceCloudSupported(info: DeviceInfoEx): Boolean {
        // Local devices never count as cloud-supported; otherwise both supportCloudVersion and
        // supportCloud must equal 1.
        return if (info.isLocal) {
            false
        } else !info.isLocal && info.deviceSupport.supportCloudVersion == 1 && info.deviceSupport.supportCloud == 1
    }

    /**
     * Set whether or not the current user has the cloud service, then save the user info
     *
     */
    fun setUserCloudAvailable(cloudAvailable: Boolean) {
        // The freshly fetched user info replaces mUserInfo and is saved even when null or
        // unchanged; the flag is written only when it differs.
        val userInfo = UserAccountManager.fetchUserInfo()
        UserAccountManager.mUserInfo = userInfo
        if (userInfo != null && UserAccountManager.mUserInfo!!.isCloudAvailable != cloudAvailable) {
            UserAccountManager.mUserInfo!!.isCloudAvailable = cloudAvailable
        }
        UserAccountManager.save(UserAccountManager.mUserInfo)
    }

    @JvmField
    var cloudInstance: Disposable? = null

    /**
     * Asks the cloud whether the user's cloud service is switched on; SwitchCallback keeps the
     * answer in the user info. A request that fails leaves the last answer.
     */
    @JvmStatic
    fun refreshUserCloudAvailable() {
        cloudInstance?.dispose()
        cloudInstance = Observable.fromCallable {
            RetrofitFactory.getRetrofit().create(CloudApiEx::class.java).userCloudServiceSwitch().execute()
        }
            .subscribeOn(Schedulers.io())
            .subscribe(SwitchCallback, io.reactivex.functions.Consumer {
                Logger.error("CloudManager", "cloud service switch: " + it.message)
            })
    }
}
