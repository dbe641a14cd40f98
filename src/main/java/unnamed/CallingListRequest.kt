package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.message.CallingListResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.DataRequest

/** The newest calls of the call log: count calls older than endTime ("" for the newest). */
object CallingListRequest {

    @JvmStatic
    fun create(endTime: String, count: Int): DataRequest<CallingListResp, YSNetSDKException> =
        CallingMessageRepository.getCallingList(endTime, count)
}
