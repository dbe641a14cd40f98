package unnamed

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter

/**
 * A cloud request, as a Retrofit interface method that returns HttpCall<T> gives it (see
 * HttpCallAdapterFactory). Nothing is sent until execute, enqueue, or a subscription to
 * toObservable or handleResult; each of them sends the request anew, so one HttpCall can be used
 * more than once.
 *
 * A v3 reply whose meta code is not 200 fails with a YSNetSDKException carrying that code and the
 * reply itself (getObject). Replies of the older and the SaaS interfaces carry their own result
 * codes, which the callers check; only handleResult turns those into errors too. No answer at all
 * fails with 99991, an answer that can't be read with 99999.
 */
class HttpCall<T>(
    private val call: Call<T>,
    private val responseClass: Class<*>,
    private val errorConverter: Converter<ResponseBody, T>?
) {

    @Throws(YSNetSDKException::class)
    fun execute(): T {
        val sent = call.clone()
        val url = sent.request().url().toString()
        val response = try {
            sent.execute()
        } catch (e: IOException) {
            throw YSNetSDKException(e.message, YSNetSDKException.NETWORK_ERROR, url, YSNetSDKException.TYPE_NETWORK, null)
        } catch (e: RuntimeException) {
            // the converter could not read the reply
            throw YSNetSDKException(e.message, YSNetSDKException.SERVER_ERROR, url, YSNetSDKException.TYPE_HTTP, null)
        }
        if (!response.isSuccessful) {
            val reply = readErrorBody(response.errorBody())
            if (reply is BaseRespV3) {
                reply.httpCode = response.code()
            }
            val code = (reply as? BaseRespV3)?.meta?.code?.takeIf { it != 0 } ?: YSNetSDKException.SERVER_ERROR
            throw YSNetSDKException("HTTP " + response.code(), code, url, YSNetSDKException.TYPE_HTTP, reply)
        }
        val body = response.body()
        if (body is BaseRespV3) {
            body.httpCode = response.code()
            val meta = body.meta
            if (meta == null || meta.code != BaseRespV3.CODE_SUCCESS) {
                val code = meta?.code?.takeIf { it != 0 } ?: YSNetSDKException.SERVER_ERROR
                throw YSNetSDKException(meta?.message, code, url, YSNetSDKException.TYPE_RESULT, body)
            }
        }
        @Suppress("UNCHECKED_CAST")
        return body as T
    }

    /**
     * Sends the request on a background thread and answers on the main thread; with no callback
     * the answer is dropped.
     */
    fun enqueue(callback: ResponseCallback?) {
        toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback?.onSuccess(it) }, { callback?.onError(it) })
    }

    /**
     * Sends the request when subscribed, on the subscribing thread.
     */
    fun toObservable(): Observable<T> = Observable.fromCallable { execute() }

    /**
     * Like toObservable, but a reply of the older or the SaaS interfaces that carries an error
     * result code fails as well, with that code.
     */
    fun handleResult(): Observable<T> = toObservable().map { reply ->
        val url = call.request().url().toString()
        if (reply is BaseRespSaaS && reply.errorCode != BaseRespSaaS.CODE_SUCCESS) {
            val code = reply.errorCode?.toIntOrNull() ?: YSNetSDKException.SERVER_ERROR
            throw YSNetSDKException(reply.message, code, url, YSNetSDKException.TYPE_RESULT, reply)
        }
        if (reply is BaseResp && reply.resultCode != 0) {
            throw YSNetSDKException(reply.resultDes, reply.resultCode, url, YSNetSDKException.TYPE_RESULT, reply)
        }
        reply
    }

    /**
     * The error reply decoded as the expected type when it can be; otherwise, for v3 replies, an
     * empty one, so that the caller still learns the HTTP status.
     */
    private fun readErrorBody(errorBody: ResponseBody?): Any? {
        val decoded = try {
            if (errorBody != null && errorConverter != null) errorConverter.convert(errorBody) else null
        } catch (e: Exception) {
            null
        }
        if (decoded != null) {
            return decoded
        }
        if (BaseRespV3::class.java.isAssignableFrom(responseClass)) {
            return try {
                responseClass.newInstance()
            } catch (e: Exception) {
                BaseRespV3()
            }
        }
        return null
    }
}
