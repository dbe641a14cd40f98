package com.hikvision.hikconnect.axiom2.http.bean.constant

/**
 * Where an output sits: on the hub itself, on a wired extension or on a wireless output module.
 */
enum class ModuleTypeEnum {
    localWired,
    extendWired,
    extendWireless
}
