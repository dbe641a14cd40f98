/*
 * Wraps a single PanelStatus value, which may be null when absent.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class SwitchPanelStatus(
        val PanelStatus: PanelStatus?
)
