/*
 * Maps port failure description strings from the device to enum constants.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

enum class PortFailureEnum(
    val desc: String
) {
    ElectricalPortLost("electricalPortLost"),
    ElectricalPortLostConnected("electricalPortLostConnected"),
    OpticalPortLost("opticalPortLost"),
    OpticalPortConnected("opticalPortConnected"),
    PortLostPOE("portLostPOE"),
    PortConnectedPOE("portConnectedPOE"),
    ;
    companion object {
        /**
         * Matching is exact and case-sensitive, comparing each constant's desc in declaration
         * order.
         */
        fun from(desc: String?): PortFailureEnum {
            values().forEach {
                if (it.desc == desc) {
                    return it
                }
            }
            // Null or any unmatched string, such as "OpticalPortLost", falls back here, so the
            // result is never null.
            return ElectricalPortLostConnected
        }
    }
}
