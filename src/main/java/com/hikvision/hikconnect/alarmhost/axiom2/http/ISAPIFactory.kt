package com.hikvision.hikconnect.alarmhost.axiom2.http

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.isapi.ISAPIException
import com.hikvision.hikconnect.sdk.pre.http.api.UserDeviceApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.XmlUtils
import java.lang.reflect.Proxy
import org.simpleframework.xml.Root

/**
 * Sends ISAPI requests to a hub and reads its replies. A request is the request line, CRLF, and
 * the body (JSON, or XML for the XML resources); the transport carries it to the hub named by its
 * serial. By default that is the cloud's ISAPI pass-through (the device's own channel to the
 * cloud); a LAN transport can take its place.
 */
object ISAPIFactory {

    /** Carries one request to the hub with the given serial and returns the hub's reply text. */
    interface Transport {
        @Throws(Exception::class)
        fun send(deviceSerial: String, request: String): String
    }

    /** The cloud's pass-through: POST v3/userdevices/v1/isapi, whose reply's data is the hub's. */
    object CloudTransport : Transport {
        private const val API_KEY = "19713"

        override fun send(deviceSerial: String, request: String): String {
            val api = RetrofitFactory.getRetrofit().create(UserDeviceApi::class.java)
            return api.isapi(deviceSerial, API_KEY, request).execute().data ?: ""
        }
    }

    @JvmStatic
    @Volatile
    var transport: Transport = CloudTransport

    private val emitter = Emitter()

    @JvmStatic
    fun emitter(): Emitter = emitter

    class Emitter internal constructor() {
        private val gson = Gson()

        /** An Api-style interface whose @ISAPI methods send their request when called. */
        @Suppress("UNCHECKED_CAST")
        fun <T> create(api: Class<T>): T {
            return Proxy.newProxyInstance(api.classLoader, arrayOf(api)) { proxy, method, args ->
                val line = method.getAnnotation(ISAPI::class.java)?.value
                    ?: return@newProxyInstance method.invoke(this, *(args ?: emptyArray()))
                val space = line.indexOf(' ')
                val serial = args?.firstOrNull() as String?
                val body = if (args != null && args.size > 1) args.last() else null
                send(serial, line.substring(0, space), line.substring(space + 1), body, method.returnType)
            } as T
        }

        /**
         * Sends one request and reads the reply as the given type. Throws BaseAxiomException when
         * the hub refuses the request, ISAPIException when no readable reply comes back.
         */
        fun <T> send(deviceSerial: String?, method: String, path: String, body: Any?, type: Class<T>): T {
            val request = StringBuilder(method).append(' ').append(path).append("\r\n")
            if (body != null) {
                request.append(if (isXml(body.javaClass)) XmlUtils.toXml(body) else gson.toJson(body))
            }
            val reply = try {
                transport.send(deviceSerial ?: "", request.toString())
            } catch (e: YSNetSDKException) {
                throw ISAPIException(e.message, e.errorCode, e)
            } catch (e: Exception) {
                throw ISAPIException(e.message, YSNetSDKException.NETWORK_ERROR, e)
            }
            return read(reply.trim(), type)
        }

        private fun <T> read(reply: String, type: Class<T>): T {
            if (reply.startsWith("<")) {
                checkXmlStatus(reply)
                if (!isXml(type) && type.isAssignableFrom(BaseResponseStatusResp::class.java)) {
                    // an XML request's plain status answer
                    return type.cast(BaseResponseStatusResp().apply {
                        statusCode = 1
                        statusString = XmlUtils.getNodeValue(reply, "statusString")
                        subStatusCode = XmlUtils.getNodeValue(reply, "subStatusCode")
                    })
                }
                return XmlUtils.fromXml(reply, type)
                    ?: throw ISAPIException("unreadable reply", YSNetSDKException.SERVER_ERROR)
            }
            val json = try {
                if (reply.isEmpty()) JsonObject() else JsonParser.parseString(reply).asJsonObject
            } catch (e: RuntimeException) {
                throw ISAPIException("unreadable reply", YSNetSDKException.SERVER_ERROR, e)
            }
            val status = json.get("statusCode")?.asInt ?: 1
            if (json.has("statusCode") && status != 1) {
                val err = gson.fromJson(json, BaseResponseStatusResp::class.java)
                val additional = json.getAsJsonObject("AdditionalErr")?.let {
                    gson.fromJson(it, BaseAxiomException.AdditionalErr::class.java)
                }
                throw BaseAxiomException(err.errorCode, err.statusCode, err.subStatusCode, err.errorMsg, additional)
            }
            return try {
                gson.fromJson(json, type)
            } catch (e: RuntimeException) {
                throw ISAPIException("unreadable reply", YSNetSDKException.SERVER_ERROR, e)
            }
        }

        private fun checkXmlStatus(reply: String) {
            if (!reply.contains("<ResponseStatus")) {
                return
            }
            val code = XmlUtils.getNodeValue(reply, "statusCode")?.trim()?.toIntOrNull() ?: 1
            if (code != 1) {
                throw BaseAxiomException(
                    XmlUtils.getNodeValue(reply, "errorCode")?.trim()?.toIntOrNull() ?: 0, code,
                    XmlUtils.getNodeValue(reply, "subStatusCode"), XmlUtils.getNodeValue(reply, "errorMsg")
                )
            }
        }

        private fun isXml(type: Class<*>) = type.isAnnotationPresent(Root::class.java)
    }
}
