package unnamed

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.MicroVolumeGetRes
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import retrofit2.Retrofit

/**
 * The device option calls of the cloud, made through the given client (the do-not-disturb
 * requests use it), and the device's settings that the option requests read.
 */
class IsapiRequestClient(retrofit: Retrofit) {

    @JvmField
    val api: DeviceOptionApi = retrofit.create(DeviceOptionApi::class.java)

    /** The volumes of the device's two-way audio on the channel; null when the device holds none. */
    @Throws(YSNetSDKException::class)
    fun getMicroVolume(deviceSerial: String, channelNo: Int): MicroVolumeGetRes? =
        DeviceRequests.getSetting(deviceSerial, "/ISAPI/System/TwoWayAudio/channels/$channelNo", "TwoWayAudioChannel")
            ?.let { Gson().fromJson(it, MicroVolumeGetRes::class.java) }
}
