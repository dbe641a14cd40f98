/*
 * Maps work scene text to one of three constants.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

enum class WorkSceneEnum(val desc: String) {

    COMPUTER_ROOM("computerRoom"),

    MONITOR_TERMINAL("monitorTerminal"),

    CENTRAL_TERMINAL("centralTerminal");

    companion object {
        /**
         * Exact, case-sensitive match on desc; unknown text such as "office" yields COMPUTER_ROOM.
         */
        fun from(desc: String): WorkSceneEnum {
            return WorkSceneEnum.values().firstOrNull {
                it.desc == desc
            } ?: WorkSceneEnum.COMPUTER_ROOM
        }
    }
}
