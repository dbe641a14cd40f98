/*
 * Mutable connection settings. The port defaults to 8000 and the account name to "admin".
 */
package com.hikvision.hikconnect.thermometry.entity

data class NetworkInfo(
    var ipAddress: String = "",
    var port: Int = 8000,
    var admin: String = "admin",
    var password: String = ""
)
