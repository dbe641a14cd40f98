package com.hikvision.hikconnect.axiom2.constant

/**
 * Whether a detector's contact reports its condition (e.g. water detected).
 */
enum class DetectorContactStatusEnum {
    yes,
    no
}
