package unnamed

import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.MicroVolumeGetRes
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.TransmissionResp
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.LineBindStatusResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest
import retrofit2.Retrofit

/**
 * Controls of the user's devices through the cloud, as data requests: opening a door or a lock
 * over ISAPI, the alarm push "do not disturb" switch, and the binding of the account to a
 * messaging line.
 */
object DeviceControlRequest {

    /** The key under which the cloud passes an ISAPI request on to the device. */
    private const val ISAPI_API_KEY = 19713

    @JvmStatic
    fun getApiClient(): Retrofit = RetrofitFactory.getRetrofit()

    private fun optionApi(): DeviceOptionApi = getApiClient().create(DeviceOptionApi::class.java)

    private fun <T, E : Throwable> remote(step: () -> T): DataRequest<T, E> = object : BaseDataRequest<T, E>() {
        override fun rawRemote(data: T?): T = step()
    }

    @JvmStatic
    fun getLineBindStatus(): DataRequest<LineBindStatusResp, YSNetSDKException> =
        remote { optionApi().getLineBindStatus().execute() }

    @JvmStatic
    fun unbindLine(): DataRequest<Any?, YSNetSDKException> = remote { optionApi().unbindLine().execute() }

    /**
     * Opens (cmd "open") or closes a door of an intercom over ISAPI.
     *
     * @param doorNo the door, from 1
     */
    @JvmStatic
    fun forIsapi(deviceSerial: String, doorNo: Int, channelNo: Int, cmd: String): DataRequest<Any, YSNetSDKException> =
        remote { isapi(deviceSerial, "PUT /ISAPI/AccessControl/RemoteControl/door/$doorNo\r\n" + doorCommand(cmd, channelNo)) }

    /**
     * Opens a door or a smart lock over ISAPI.
     *
     * @param lockNo the smart lock, or Int.MIN_VALUE for a door
     * @param lockType the kind of lock, as the device names it
     */
    @JvmStatic
    fun request(deviceSerial: String, doorNo: Int, channelNo: Int, lockNo: Int, cmd: String, lockType: Int): DataRequest<Any, YSNetSDKException> =
        remote {
            val url = if (lockNo == Int.MIN_VALUE) {
                "PUT /ISAPI/AccessControl/RemoteControl/door/$doorNo"
            } else {
                "PUT /ISAPI/SecurityCP/control/smartLock/$lockNo?lockType=$lockType"
            }
            isapi(deviceSerial, url + "\r\n" + doorCommand(cmd, channelNo))
        }

    /** Turns the device's alarm pushes on (1) or off (0); the answer is the cloud's message. */
    @JvmStatic
    fun forDisturb(deviceSerial: String, channelNo: Int, enable: Int): DataRequest<String, BaseException> =
        remote { optionApi().setPushMessageDisturbEnable(deviceSerial, channelNo, enable).execute().meta?.message.orEmpty() }

    /** The device's no-disturb state as forDisturb sets it (channel 0); null when the cloud keeps none. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getDisturb(deviceSerial: String): DataRequest<Int?, BaseException> =
        DisturbStatusGetRequest(deviceSerial) as DataRequest<Int?, BaseException>

    /** The volumes of the device's speaker and microphone (channel 1). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun getMicroVolume(deviceSerial: String): DataRequest<MicroVolumeGetRes?, YSNetSDKException> =
        MicroVolumeGetRequest(deviceSerial) as DataRequest<MicroVolumeGetRes?, YSNetSDKException>

    private fun doorCommand(cmd: String, channelNo: Int): String =
        "<RemoteControlDoor><channelNo>$channelNo</channelNo><cmd>$cmd</cmd></RemoteControlDoor>"

    private fun isapi(deviceSerial: String, request: String): TransmissionResp {
        val resp = getApiClient().create(DeviceApi::class.java).isapi(deviceSerial, ISAPI_API_KEY, request).execute()
        if (resp.resultCode != 0) {
            throw YSNetSDKException(resp.resultDes, resp.resultCode)
        }
        return resp
    }
}
