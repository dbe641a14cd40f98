package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.hikvision.hikconnect.isapi.BodyType
import com.hikvision.hikconnect.isapi.ISAPIException
import com.hikvision.hikconnect.isapi.params.CmdId
import com.hikvision.hikconnect.isapi.params.DeviceNo
import com.hikvision.hikconnect.isapi.params.Format
import com.hikvision.hikconnect.isapi.params.GET
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.XmlUtils
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Makes ISAPI interfaces (methods marked GET and Format, with a DeviceNo and a CmdId argument)
 * whose calls go through the cloud's ISAPI pass-through to the device and come back read into the
 * method's return type. A call blocks the calling thread; no answer, the device's refusal or an
 * unreadable answer throws ISAPIException.
 */
class IsapiFactory private constructor() {

    /** The interfaces made by this emitter send through the cloud. */
    fun emitter(): Emitter = Emitter(RetrofitFactory.getRetrofit().create(UserDeviceApi::class.java))

    class Emitter internal constructor(private val api: UserDeviceApi) {

        @Suppress("UNCHECKED_CAST")
        fun <T> create(service: Class<T>): T =
            Proxy.newProxyInstance(service.classLoader, arrayOf(service), InvocationHandler { proxy, method, args ->
                if (method.declaringClass == Any::class.java) {
                    return@InvocationHandler when (method.name) {
                        "equals" -> proxy === args?.get(0)
                        "hashCode" -> System.identityHashCode(proxy)
                        else -> service.name + " (ISAPI)"
                    }
                }
                send(method, args ?: emptyArray())
            }) as T

        private fun send(method: Method, args: Array<Any?>): Any {
            val path = method.getAnnotation(GET::class.java)?.value
                ?: throw IllegalArgumentException("${method.name}: no ISAPI request line")
            var serial: String? = null
            var cmdId = 19713
            method.parameterAnnotations.forEachIndexed { index, annotations ->
                annotations.forEach {
                    when (it) {
                        is DeviceNo -> serial = args[index] as String?
                        is CmdId -> cmdId = args[index] as Int
                    }
                }
            }
            val data = try {
                api.isapi(serial, cmdId.toString(), "GET $path\r\n").execute().data
            } catch (e: YSNetSDKException) {
                throw ISAPIException(e.message, e.errorCode, e)
            }?.trim().orEmpty()
            refusal(data)?.let { throw it }
            val answer: Any? = when (method.getAnnotation(Format::class.java)?.value ?: BodyType.XML) {
                BodyType.XML -> XmlUtils.fromXml(data, method.returnType)
                BodyType.JSON -> try {
                    gson.fromJson<Any>(data, method.genericReturnType)
                } catch (e: RuntimeException) {
                    null
                }
            }
            return answer ?: throw ISAPIException("unreadable answer to GET $path", YSNetSDKException.SERVER_ERROR)
        }

        /** The device's refusal (a status whose statusCode is not 1), null for any other answer. */
        private fun refusal(data: String): ISAPIException? {
            val code = if (data.startsWith("<")) {
                XmlUtils.getNodeValue(data, "statusCode")?.takeIf { data.contains("<ResponseStatus") }
            } else {
                try {
                    gson.fromJson(data, JsonObject::class.java)?.get("statusCode")
                        ?.takeIf { it.isJsonPrimitive }?.asString
                } catch (e: RuntimeException) {
                    null
                }
            }?.trim()
            if (code == null || code == "1") {
                return null
            }
            val text = if (data.startsWith("<")) XmlUtils.getNodeValue(data, "subStatusCode")
            else Regex("\"subStatusCode\"\\s*:\\s*\"([^\"]*)\"").find(data)?.groupValues?.get(1)
            return ISAPIException(text ?: "statusCode $code", code.toIntOrNull() ?: YSNetSDKException.SERVER_ERROR)
        }
    }

    companion object {
        private val gson = Gson()

        @JvmStatic
        val instance: IsapiFactory by lazy { IsapiFactory() }
    }
}
