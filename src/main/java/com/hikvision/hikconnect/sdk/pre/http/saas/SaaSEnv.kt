package com.hikvision.hikconnect.sdk.pre.http.saas

/**
 * The converged cloud (SaaS) environments the test screen switches between, as SaaSConfig keeps
 * them: the environment's name under the proxy path, "" for the live one.
 */
object SaaSEnv {
    const val ONLINE = ""
    const val INTERNAL = "internal"
    const val INTERNAL_EU = "internaleu"
}
