package com.hikvision.hikconnect.sdk.pre.http.core

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pre.http.ext.isapi.IsapiPassThrough
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.YSNetSDK

/**
 * Builds the Retrofit instances that the cloud interfaces are created from. They all talk to the
 * server that ServerAddressManager names: the current one (the chosen area's), or with
 * BaseUrlType.DEFAULT the one from the settings. One instance is kept per address and timeout.
 * Each request carries the session of the signed-in user (YSNetSDK) in the sessionId header.
 * Methods marked with IsapiRequest pass their ISAPI request through the cloud to a device.
 */
object RetrofitFactory {

    enum class BaseUrlType {
        /** The server from the settings, whatever area is chosen. */
        DEFAULT,
        /** The server currently in use. */
        CURRENT
    }

    private const val DEFAULT_TIMEOUT_SECONDS = 30

    private const val SESSION_HEADER = "sessionId"

    private val retrofits = HashMap<String, Retrofit>()

    /** The current server. */
    @JvmStatic
    fun getRetrofit(): Retrofit = createRetrofit(DEFAULT_TIMEOUT_SECONDS, BaseUrlType.CURRENT)

    @JvmStatic
    fun getRetrofitV3(): Retrofit = getRetrofit()

    @JvmStatic
    fun getV3Retrofit(): Retrofit = getRetrofit()

    @JvmStatic
    fun createV3(): Retrofit = getRetrofit()

    @JvmStatic
    fun createV3Retrofit(): Retrofit = getRetrofit()

    @JvmStatic
    fun create(): Retrofit = getRetrofit()

    @JvmStatic
    fun createRetrofit(): Retrofit = getRetrofit()

    @JvmStatic
    fun getConvergenceRetrofit(): Retrofit = getRetrofit()

    @JvmStatic
    fun getRequestRetrofit(): Retrofit = getRetrofit()

    @JvmStatic
    fun retrofit(): Retrofit = getRetrofit()

    /** The server of the logged-in account. */
    @JvmStatic
    fun getAccountRetrofit(): Retrofit = getRetrofit()

    /** The server from the settings. */
    @JvmStatic
    fun getDefaultRetrofit(): Retrofit = createRetrofit(DEFAULT_TIMEOUT_SECONDS, BaseUrlType.DEFAULT)

    @JvmStatic
    fun getPublicRetrofit(): Retrofit = getDefaultRetrofit()

    /** A server that the cloud named by its domain, such as an area's. */
    @JvmStatic
    fun createV3WithDomain(domain: String): Retrofit =
        retrofit(ServerAddressManager.toAddress(domain, true), DEFAULT_TIMEOUT_SECONDS)

    /**
     * @param timeoutSeconds connect, read and write timeout
     */
    @JvmStatic
    fun createRetrofit(timeoutSeconds: Int, type: BaseUrlType): Retrofit {
        val address = if (type == BaseUrlType.DEFAULT) {
            ServerAddressManager.getDefaultAddress(true)
        } else {
            ServerAddressManager.getServerAddress(false, true)
        }
        return retrofit(address, timeoutSeconds)
    }

    private fun retrofit(baseUrl: String, timeoutSeconds: Int): Retrofit {
        synchronized(retrofits) {
            return retrofits.getOrPut("$baseUrl#$timeoutSeconds") {
                val client = OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds.toLong(), TimeUnit.SECONDS)
                    .addInterceptor { chain ->
                        val sessionId = YSNetSDK.getSessionId()
                        val request = chain.request()
                        chain.proceed(
                            if (sessionId.isNullOrEmpty() || request.header(SESSION_HEADER) != null) request
                            else request.newBuilder().header(SESSION_HEADER, sessionId).build()
                        )
                    }
                    .addInterceptor(IsapiPassThrough.interceptor)
                    .build()
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(HttpCallAdapterFactory())
                    .addCallAdapterFactory(IsapiPassThrough.CallAdapterFactory())
                    .addConverterFactory(IsapiPassThrough.ConverterFactory())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
            }
        }
    }
}
