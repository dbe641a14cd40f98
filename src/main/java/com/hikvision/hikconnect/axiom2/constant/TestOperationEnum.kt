/*
 * Whether a test is being started or stopped.
 */
package com.hikvision.hikconnect.axiom2.constant

enum class TestOperationEnum {
    start,
    stop
}
