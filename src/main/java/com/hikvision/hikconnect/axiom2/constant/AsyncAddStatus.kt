package com.hikvision.hikconnect.axiom2.constant

/**
 * The state of a peripheral's enrolment, as the hub reports it while in enrolment mode.
 */
enum class AsyncAddStatus {
    success,
    processing,
    failed
}
