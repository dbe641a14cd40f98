package com.hikvision.hikconnect.axiom2.http.bean.constant

/**
 * A battery-powered peripheral's charge state.
 */
enum class ChargeStatus {
    normal,
    lowPower,
    charging
}
