/*
 * Maps a port link status string to CONNECTED or DISCONNECTED.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

enum class PortLinkStatusEnum(
    val desc: String
) {
    CONNECTED("connected"),
    DISCONNECTED("disconnected");

    companion object {

        fun from(desc: String?): PortLinkStatusEnum {
            values().forEach {
                if (it.desc == desc) {
                    return it
                }
            }

            // Null or any unmatched string, such as "Connected" with a capital C, returns
            // DISCONNECTED.
            return DISCONNECTED
        }
    }
}
