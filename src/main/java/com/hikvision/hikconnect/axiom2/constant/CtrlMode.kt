package com.hikvision.hikconnect.axiom2.constant

/**
 * Enters or leaves a peripheral's enrolment mode.
 */
enum class CtrlMode {
    enter,
    exit
}
