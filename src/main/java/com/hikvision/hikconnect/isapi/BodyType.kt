package com.hikvision.hikconnect.isapi

/**
 * How a device writes the body of its ISAPI answer.
 */
enum class BodyType {
    XML,
    JSON
}
