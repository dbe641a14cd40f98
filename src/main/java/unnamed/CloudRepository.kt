package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.CloudApiEx
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.cloud.CloudChannelInfo
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The cloud storage of a device's channels: their plans, and turning their cloud recording on or
 * off. The requests run in the background and answer on the main thread.
 */
object CloudRepository {

    private val api: CloudApiEx
        get() = RetrofitFactory.getRetrofit().create(CloudApiEx::class.java)

    /**
     * The plan of each of the device's channels; the callback gets false and null when any of them
     * could not be read.
     */
    fun requestCloudDeviceInfo(deviceInfo: DeviceInfoExt, callback: (Boolean, List<CloudChannelInfo>?) -> Unit) {
        Observable.fromCallable {
            deviceInfo.cameraInfoExts.map { camera ->
                val info = api.getCloudDeviceInfo(deviceInfo.deviceSerial, camera.channelNo, false).execute()
                if (info.resultCode != 0 || info.cloudDevice == null) {
                    throw IllegalStateException("cloud plan of channel ${camera.channelNo}: ${info.resultCode}")
                }
                info
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(true, it) }, {
                Logger.error("CloudRepository", "requestCloudDeviceInfo: " + it.message)
                callback(false, null)
            })
    }

    /** Turns the channel's cloud recording on or off; the callback tells whether the cloud did. */
    fun updateChannelService(deviceSerial: String, channelNo: Int, enable: Boolean, callback: (Boolean) -> Unit) {
        Observable.fromCallable {
            api.setDeviceCloudServerEnable(deviceSerial, channelNo, if (enable) 1 else 0).execute().resultCode == 0
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it) }, { callback(false) })
    }
}
