package unnamed

import com.hikvision.hikconnect.sdk.pre.http.api.ShareApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.share.RequestModifyShareDevice
import io.reactivex.Observable

/**
 * The cloud's answers to the shares the user received and to the requests for the user's devices.
 * Each request is sent when its rxRemote() is subscribed, and answers with the serial or share id
 * it acted on.
 */
object ShareRequests {

    class Request<T>(private val step: () -> T) {
        fun rxRemote(): Observable<T> = Observable.fromCallable { step() }
    }

    private fun api(): ShareApi = RetrofitFactory.getRetrofit().create(ShareApi::class.java)

    @JvmStatic
    fun deleteReceivedShare(deviceSerial: String?): Request<String> = Request {
        api().deleteReceivedShare(deviceSerial.orEmpty()).execute()
        deviceSerial.orEmpty()
    }

    /** Grants the request with the permissions in it. */
    @JvmStatic
    fun modifyShareDevice(request: RequestModifyShareDevice): Request<String> = Request {
        api().modifyShareDevice(request).execute()
        ""
    }

    @JvmStatic
    fun removeShareRequest(shareId: Int): Request<String> = Request {
        api().removeShareRequest(shareId).execute()
        shareId.toString()
    }

    @JvmStatic
    fun rejectShareRequest(shareId: Int): Request<Any> = Request {
        api().rejectShareRequest(shareId).execute()
        shareId.toString()
    }
}
