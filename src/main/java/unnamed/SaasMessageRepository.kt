/*
 * Exposes marking a SaaS message as read as a data request with only a remote step, built fresh on
 * each call.
 */
package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest

/** The SaaS service messages in the cloud, as data requests. */
object SaasMessageRepository {

    @JvmStatic
    fun setMessageRead(messageId: String?): DataRequest<Any, Exception> = object : BaseDataRequest<Any, Exception>() {
        // A null id is sent as an empty string, and the request's input data is ignored.
        override fun rawRemote(data: Any?): Any =
            RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java).setSaasMessageRead(messageId.orEmpty()).execute()
    }
}
