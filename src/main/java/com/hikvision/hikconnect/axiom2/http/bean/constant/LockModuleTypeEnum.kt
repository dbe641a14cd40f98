package com.hikvision.hikconnect.axiom2.http.bean.constant

/**
 * The modules that lock out after too many wrong codes or cards.
 */
enum class LockModuleTypeEnum {
    keypad,
    cardReader
}
