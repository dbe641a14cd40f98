/*
 * Links each unit's protocol string, integer code and display symbol; Jackson writes the string
 * and reads it back through from(String?).
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ThermometryUnit(@get:JsonValue val value: String, val intValue: Int, val symbol: String) {
    CELSIUS("celsius", 0, "℃"),//摄氏度
    FAHRENHEIT("fahrenheit", 1, "℉"),//华氏度
    KELVIN("kelvin", 2, "K")//开尔文
    ;

    companion object {
        @JsonCreator
        @JvmStatic
        fun from(stringValue: String?): ThermometryUnit {
            // The match is exact and case-sensitive, so null or "Celsius" yields KELVIN, as does
            // an unknown code such as 5 in the Int overload.
            return values().find { it.value == stringValue } ?: KELVIN
        }

        fun from(intValue: Int): ThermometryUnit {
            return values().find { it.intValue == intValue } ?: KELVIN
        }
    }
}
