/*
 * Describes one port cell in a switch panel layout, with its type, identifiers, border type and
 * row.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class PanelElement(
    val type: String?,
    val portType: String?,
    val portId: Int,
    val portDisplayId: String?,
    var portState: PanelPortState? = PanelPortState.DISCONNECT,
    var borderType: Int,
    var row: Int
)
