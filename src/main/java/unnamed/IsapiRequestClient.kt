package unnamed

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.MicroVolumeGetRes
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.NormalIsapiRes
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

    /** The device's status answer for option optionId of the channel at optionValue. */
    @Throws(YSNetSDKException::class)
    fun getChannelOption(deviceSerial: String, channelNo: Int, optionId: Int, optionValue: Int): NormalIsapiRes? =
        status(deviceSerial, "/ISAPI/System/channels/$channelNo/options/$optionId?format=json&value=$optionValue")

    /** The device's status answer for flag optionId of the channel, asked as enabled or not. */
    @Throws(YSNetSDKException::class)
    fun getIsapiFlag(deviceSerial: String, channelNo: Int, optionId: Int, enabled: Boolean): NormalIsapiRes? =
        status(deviceSerial, "/ISAPI/System/channels/$channelNo/flags/$optionId?format=json&enabled=$enabled")

    /** The device's status answer for parameter paramId of the channel. */
    @Throws(YSNetSDKException::class)
    fun getIsapiParam(deviceSerial: String, channelNo: Int, paramId: Int): NormalIsapiRes? =
        status(deviceSerial, "/ISAPI/System/channels/$channelNo/params/$paramId?format=json")

    private fun status(deviceSerial: String, path: String): NormalIsapiRes? =
        Gson().fromJson(DeviceRequests.isapi(deviceSerial, "GET $path\r\n"), NormalIsapiRes::class.java)
}
