package com.hikvision.hikconnect.sdk.pre.model.device.alarmhost.axiom

import com.hikvision.hikconnect.R as CommonResources

/**
 * The Axiom hubs, by model, with the small pictures that the device cards show of them online and
 * offline. A model that no entry lists takes the pictures of the plain hub.
 */
enum class AxiomDeviceType(
    private val models: Array<String>,
    val smallResId: Int,
    val smallOflineResId: Int
) {
    HUB(
        arrayOf("DS-PWA32-H", "DS-PWA32-L"),
        CommonResources.drawable.ic_alarm_host,
        CommonResources.drawable.axiom2_home_device_offline
    );

    companion object {
        @JvmStatic
        fun getDeviceTypeByModel(model: String?): AxiomDeviceType =
            values().firstOrNull { type -> model != null && type.models.any { model.contains(it, true) } } ?: HUB
    }
}
