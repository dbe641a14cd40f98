package unnamed

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pyronix.bean.MessageResponse
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.BaseDataRequest
import com.ys.ezdatasource.DataRequest
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Requests to the Pyronix push server, which keeps the messages of the user's Pyronix panels for
 * the phone (device type 10) that registered its push token: the messages after a message id, and
 * the phone's registration state.
 */
object PushRequest {

    /** The setting that points at the Pyronix push server (see ServerAddressManager.setting). */
    const val SERVER_PROPERTY = "pyronix.server"
    private const val DEVICE_TYPE = "10"

    /** The Pyronix push server's address, ending in "/". */
    @JvmStatic
    val server: String
        get() = ServerAddressManager.toAddress(ServerAddressManager.setting(SERVER_PROPERTY).orEmpty(), true)

    private val client = OkHttpClient.Builder().build()
    private val gson = Gson()

    /** The messages after lastMsgId (0 for all the server keeps). */
    @JvmStatic
    fun create(lastMsgId: Long, token: String, phoneId: String): DataRequest<MessageResponse, YSNetSDKException> =
        remote {
            val body = post("getpush.php", FormBody.Builder()
                .add("lastid", lastMsgId.toString())
                .add("apns", token)
                .add("phoneid", phoneId)
                .add("device", DEVICE_TYPE)
                .build())
            try {
                gson.fromJson(body, MessageResponse::class.java) ?: MessageResponse()
            } catch (e: JsonParseException) {
                throw YSNetSDKException(e.message, 99999)
            }
        }

    /** Tells the server the phone's push state for the user: "registered" or "loggedout". */
    @JvmStatic
    fun updatePushStatus(token: String, phoneId: String, status: String, version: String): DataRequest<String, YSNetSDKException> =
        remote {
            post("updatepush.php", FormBody.Builder()
                .add("apns", token)
                .add("phoneid", phoneId)
                .add("status", status)
                .add("version", version)
                .add("device", DEVICE_TYPE)
                .build())
        }

    private fun post(path: String, form: FormBody): String {
        val request = Request.Builder().url(server + path).post(form).build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    throw YSNetSDKException("Pyronix push server: HTTP ${response.code()}", 99999)
                }
                return response.body()?.string() ?: ""
            }
        } catch (e: IOException) {
            throw YSNetSDKException(e.message, YSNetSDKException.NETWORK_ERROR)
        }
    }

    private fun <T> remote(step: () -> T): DataRequest<T, YSNetSDKException> = object : BaseDataRequest<T, YSNetSDKException>() {
        override fun rawRemote(data: T?): T = step()
    }
}
