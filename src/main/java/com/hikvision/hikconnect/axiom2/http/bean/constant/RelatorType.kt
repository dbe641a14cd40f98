package com.hikvision.hikconnect.axiom2.http.bean.constant

/**
 * Who linked a camera to a zone: the app, or the hub (a camera the hub itself manages).
 */
enum class RelatorType {
    app,
    host
}
