package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.MessageApi
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.message.CallingListResp
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/**
 * The door stations' calls of the user in the cloud, as data requests: pages of the call log (all
 * devices or one), and marking read (type 1) or deleting (type 2) some or all calls.
 */
object CallingMessageRepository {

    private const val PAGE_SIZE = 15

    private fun api(): MessageApi = RetrofitFactory.getRetrofit().create(MessageApi::class.java)

    private fun <T> remote(step: () -> T): DataRequest<T, YSNetSDKException> = object : BaseDataRequest<T, YSNetSDKException>() {
        override fun rawRemote(data: T?): T = step()
    }

    /** Up to pageSize calls older than endTime ("" for the newest). */
    @JvmStatic
    fun getCallingList(endTime: String, pageSize: Int): DataRequest<CallingListResp, YSNetSDKException> =
        remote { api().getCallingList(endTime, pageSize, "").execute() }

    /** A page of one device's calls older than endTime ("" for the newest). */
    @JvmStatic
    fun getCallingListByFilter(deviceSerial: String?, endTime: String): DataRequest<CallingListResp, YSNetSDKException> =
        remote { api().getCallingList(endTime, PAGE_SIZE, deviceSerial.orEmpty()).execute() }

    @JvmStatic
    fun handleCallingMessages(type: Int, callingIds: String): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { api().handleCallings(type, callingIds).execute() }

    @JvmStatic
    fun handleAllCallingMessages(type: Int): DataRequest<BaseRespV3, YSNetSDKException> =
        remote { api().handleAllCallings(type).execute() }
}
