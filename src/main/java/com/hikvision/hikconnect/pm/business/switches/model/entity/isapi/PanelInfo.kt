/*
 * Groups the PanelElement cells of one panel section with its row and column values.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class PanelInfo(
    val row: Int,
    val column: Int,
    var Element: MutableList<PanelElement>?
)
