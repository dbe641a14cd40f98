/*
 * Holds a whole panel layout as a row, a column and PanelInfo sections.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class PanelStatus(
    val row: Int,
    val column: Int,
    val PanelInfo: List<PanelInfo>?
)
