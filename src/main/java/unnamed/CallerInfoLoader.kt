package unnamed

import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.VideoIntercomApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.doorbell.CallerInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.JsonUtils
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * A door station's call through the cloud's video-intercom interface, as data requests: who is
 * calling (the station's answer, a CallerInfo in JSON) and the remote unlock of a door or lock.
 */
object CallerInfoLoader {

    private fun api(): VideoIntercomApi = RetrofitFactory.getRetrofit().create(VideoIntercomApi::class.java)

    private fun <T, E : Throwable> remote(step: () -> T): DataRequest<T, E> = object : BaseDataRequest<T, E>() {
        override fun rawRemote(data: T?): T = step()
    }

    /** The caller at the device's channel; an answer without one fails with 99999. */
    @JvmStatic
    fun load(deviceSerial: String, channelNo: Int): DataRequest<CallerInfo, YSNetSDKException> = remote {
        val data = api().getCallInfos(deviceSerial).execute().data
        JsonUtils.fromJson(data, CallerInfo::class.java)
            ?: throw YSNetSDKException("no caller of channel $channelNo", YSNetSDKException.SERVER_ERROR)
    }

    @JvmStatic
    fun getCallerInfo(deviceSerial: String, channelNo: Int): DataRequest<CallerInfo, YSNetSDKException> =
        load(deviceSerial, channelNo)

    /** Opens the lock lockId of the device's channel for the user type; the answer is the cloud's result code. */
    @JvmStatic
    fun openDoor(userType: Int, deviceSerial: String, channelNo: Int, lockId: Int): DataRequest<Int, BaseException> = remote {
        api().unlock(deviceSerial, channelNo, 0, lockId, userType).execute().meta?.code ?: 0
    }

    @JvmStatic
    fun load(userType: Int, deviceSerial: String, channelNo: Int, lockId: Int): DataRequest<Int, BaseException> =
        openDoor(userType, deviceSerial, channelNo, lockId)
}
