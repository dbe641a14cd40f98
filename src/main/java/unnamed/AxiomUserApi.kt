package unnamed

import com.hikvision.hikconnect.sdk.exception.BaseException
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/** The settings of an alarm hub's users and keys, through the cloud. */
object AxiomUserApi {

    /** Turns the hub's function key on (1) or off (0); the cloud reports it in the device's status. */
    @JvmStatic
    fun setFuncKeyEnable(deviceSerial: String?, enable: Int): DataRequest<Any, BaseException> =
        object : BaseDataRequest<Any, BaseException>() {
            override fun rawRemote(data: Any?): Any =
                RetrofitFactory.getRetrofit().create(DeviceApi::class.java).setFuncKeyEnable(deviceSerial, enable).execute()
        }
}
