/*
 * Immutable record of one cloud device's serial, category, type, name and online flag.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity

class CloudDevice(
    val deviceSerial: String,
    val deviceCategory: DeviceCategory,
    val deviceType: String,
    val deviceName: String,
    val isOnline: Boolean
)
