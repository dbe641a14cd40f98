/*
 * Mutable per-port record of a switch holding link, alarm, PoE and traffic rate data, with
 * defaults that describe a disconnected electrical port.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity

import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortFailureEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortLinkStatusEnum
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PortRunTypeEnum

/**
 * As a data class, two ports are equal only when all thirteen fields match, and copy() can change
 * single fields.
 */
data class PortInfo(
    var id: Int = 0,
    var name: String? = "",
    var type: PortRunTypeEnum? = PortRunTypeEnum.ELECTRICAL,
    var linkState: PortLinkStatusEnum? = PortLinkStatusEnum.DISCONNECTED,
    var linkType: String? = "",
    var alarmState: Boolean = false,
    var poePower: Float = 0.0f,
    var sendRate: String? = "0",
    var receiverRate: String? = "0",
    var sendTapeWidthUsage: Float = 0.0f,
    var receiverTapeWidthUsage: Float = 0.0f,
    var portFailureEnum: PortFailureEnum? = PortFailureEnum.ElectricalPortLostConnected,
    var isSupportRestartPortEnabled: Boolean = false
)
