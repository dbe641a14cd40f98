/*
 * Enumerates detector types, each paired with the exact string used to look it up.
 */
package com.hikvision.hikconnect.axiom2.setting.zone.test.model

enum class DetectorTestTypeEnum(val value: String){
    PIR("PIR"),
    GLASS_BREAK("Glass Break"),
    MAGNET("Magnet"),
    SHOCK("Shock"),
    TILT("Tilt"),

    //其他类型
    Other("other");

    companion object {
        fun findByValue(value: String?): DetectorTestTypeEnum {
            // Matching is exact and case-sensitive, and a null or unknown string yields PIR.
            return values().find { it.value == value } ?: DetectorTestTypeEnum.PIR
        }
    }

}
