/*
 * Runs as a doOnNext side effect on a registration response. When shouldReport is true, it caches
 * the response's session id and sends the registered account to HikConvergenceApi.reportRegister,
 * with a null callback passed to enqueue. When shouldReport is false, it does nothing.
 */
package com.hikvision.hikconnect.account.register.base

import com.hikvision.hikconnect.sdk.pre.http.api.HikConvergenceApi
import com.hikvision.hikconnect.sdk.pre.http.bean.user.RegisterRespV3
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.functions.Consumer

internal class RegisterResultConsumer(private val shouldReport: Boolean, private val registerType: Int, private val account: String?, private val areaCode: String?) : Consumer<Any?> {

    override fun accept(t: Any?) {
        val registerRespV3 = t as RegisterRespV3
        if (shouldReport) {
            val userManager = unnamed.UserManager
            userManager.setSessionCache(registerRespV3.loginSession?.sessionId)
            val regAccount : String?
            if (2 == registerType) {
                regAccount = account
            } else {
                regAccount = areaCode + account
            }
            RetrofitFactory.getRetrofit().create(HikConvergenceApi::class.java)
                    .reportRegister(regAccount.orEmpty()).enqueue(null)
        }
    }
}
