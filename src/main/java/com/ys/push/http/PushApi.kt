package com.ys.push.http

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/** The push server's interface. */
interface PushApi {

    /** Registers a phone's FCM token; the server answers 1 when it took it. */
    @GET
    fun fcmRegisterPush(@Url url: String): Call<Int>
}
