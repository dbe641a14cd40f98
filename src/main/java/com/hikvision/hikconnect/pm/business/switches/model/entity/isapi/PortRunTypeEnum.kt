/*
 * Maps a switch's port run-type text to one of these constants.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

enum class PortRunTypeEnum(val desc: String) {

    ELECTRICAL("electrical"),

    OPTICAL("optical"),

    WIRELESS("wireless"),

    MULTIPLEX("multiplex"),

    POE("POE"),;

    companion object {
        /**
         * Compares case-sensitively against desc, so "poe", an unknown string or null all fall
         * back to ELECTRICAL.
         */
        fun from(desc: String?): PortRunTypeEnum {
            return PortRunTypeEnum.values().firstOrNull {
                it.desc == desc
            } ?: PortRunTypeEnum.ELECTRICAL
        }
    }
}
