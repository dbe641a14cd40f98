package com.hikvision.hikconnect.sdk.pre.http.ext.isapi

import com.google.gson.Gson
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.device.UserDeviceResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.XmlUtils
import io.reactivex.Observable
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.simpleframework.xml.Root
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Invocation
import retrofit2.Retrofit
import retrofit2.http.Field
import unnamed.HttpCall

/**
 * The cloud's ISAPI pass-through for the interface methods marked with IsapiRequest: the request
 * interceptor puts the request line in front of the body in apiData, the converters write the body
 * and read the device's answer out of the reply's data, and the call adapter sends the request
 * when the method is called.
 */
object IsapiPassThrough {

    /** The cloud's pass-through interface. */
    const val PATH = "/v3/userdevices/v1/isapi"

    /** The apiKey of a request that names none. */
    const val DEFAULT_API_KEY = "19713"

    private const val API_KEY = "apiKey"
    private const val API_DATA = "apiData"

    private val gson = Gson()

    /** Writes apiData as request line, CRLF, body. */
    @JvmField
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val line = request.tag(Invocation::class.java)?.method()?.getAnnotation(IsapiRequest::class.java)?.value
        val form = request.body() as? FormBody
        if (line == null || form == null) {
            return@Interceptor chain.proceed(request)
        }
        val rebuilt = FormBody.Builder()
        var body = ""
        var hasApiKey = false
        for (i in 0 until form.size()) {
            when (form.name(i)) {
                API_DATA -> body = form.value(i)
                API_KEY -> hasApiKey = true
            }
            if (form.name(i) != API_DATA) {
                rebuilt.add(form.name(i), form.value(i))
            }
        }
        if (!hasApiKey) {
            rebuilt.add(API_KEY, DEFAULT_API_KEY)
        }
        rebuilt.add(API_DATA, line + "\r\n" + body)
        chain.proceed(request.newBuilder().post(rebuilt.build()).build())
    }

    /** The converters of the request body and of the device's answer. */
    class ConverterFactory : Converter.Factory() {

        override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
            if (type == String::class.java || annotations.none { it is Field && it.value == API_DATA }) {
                return null
            }
            return Converter<Any, String> { body -> if (isXml(body.javaClass)) XmlUtils.toXml(body) else gson.toJson(body) }
        }

        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
            if (annotations.none { it is IsapiRequest }) {
                return null
            }
            val raw = getRawType(type)
            return Converter<ResponseBody, Any?> { body ->
                val reply = body.use { gson.fromJson(it.charStream(), UserDeviceResp::class.java) }
                    ?: throw IOException("empty reply")
                val meta = reply.meta
                if (meta == null || meta.code != BaseRespV3.CODE_SUCCESS) {
                    throw DeviceAnswerException(meta?.code ?: YSNetSDKException.SERVER_ERROR, meta?.message)
                }
                val data = reply.data?.trim().orEmpty()
                if (raw != String::class.java) {
                    refused(data, raw)?.let { throw DeviceAnswerException(YSNetSDKException.SERVER_ERROR, it) }
                }
                when {
                    raw == String::class.java -> data
                    data.startsWith("<") -> XmlUtils.fromXml(data, raw)
                    else -> gson.fromJson(data.ifEmpty { "{}" }, type)
                }
            }
        }

        private fun isXml(type: Class<*>) = type.isAnnotationPresent(Root::class.java)

        /**
         * The device's refusal (a status whose statusCode isn't 1) when a resource was expected,
         * as its statusString; null when the reply is the resource or the expected status itself.
         */
        private fun refused(data: String, raw: Class<*>): String? {
            if (raw.fields.any { it.name == "statusCode" } || raw.declaredFields.any { it.name == "statusCode" }) {
                return null
            }
            val code = if (data.startsWith("<")) {
                XmlUtils.getNodeValue(data, "statusCode")?.trim()?.takeIf { data.contains("<ResponseStatus") }
            } else {
                Regex("\"statusCode\"\\s*:\\s*(\\d+)").find(data)?.groupValues?.get(1)
            }
            if (code == null || code == "1") {
                return null
            }
            return (if (data.startsWith("<")) XmlUtils.getNodeValue(data, "statusString")
            else Regex("\"statusString\"\\s*:\\s*\"([^\"]*)\"").find(data)?.groupValues?.get(1)) ?: "statusCode $code"
        }
    }

    /** Sends the request of a method that returns the answer itself, on the calling thread. */
    class CallAdapterFactory : CallAdapter.Factory() {

        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val raw = getRawType(returnType)
            if (annotations.none { it is IsapiRequest } || raw == Call::class.java || raw == HttpCall::class.java
                || raw == Observable::class.java) {
                return null
            }
            return object : CallAdapter<Any, Any?> {
                override fun responseType(): Type = returnType

                override fun adapt(call: Call<Any>): Any? {
                    val url = call.request().url().toString()
                    val response = try {
                        call.execute()
                    } catch (e: DeviceAnswerException) {
                        throw YSNetSDKException(e.message, e.code, url, YSNetSDKException.TYPE_RESULT, null)
                    } catch (e: IOException) {
                        throw YSNetSDKException(e.message, YSNetSDKException.NETWORK_ERROR, url, YSNetSDKException.TYPE_NETWORK, null)
                    } catch (e: RuntimeException) {
                        throw YSNetSDKException(e.message, YSNetSDKException.SERVER_ERROR, url, YSNetSDKException.TYPE_HTTP, null)
                    }
                    if (!response.isSuccessful) {
                        throw YSNetSDKException("HTTP " + response.code(), YSNetSDKException.SERVER_ERROR, url,
                            YSNetSDKException.TYPE_HTTP, null)
                    }
                    return response.body()
                }
            }
        }
    }

    /** The cloud refused to pass the request on (e.g. the device is offline), with its code. */
    private class DeviceAnswerException(val code: Int, message: String?) : IOException(message)
}
