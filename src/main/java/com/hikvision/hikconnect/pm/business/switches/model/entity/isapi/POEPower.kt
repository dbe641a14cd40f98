/*
 * Carries one POEPower entry of device status XML as three floats; any of its elements may be
 * missing, and extra elements are skipped.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "POEPower", strict = false)
data class POEPower(
    @field:Element(name = "usedPower", required = false)
    var usedPower: Float,
    @field:Element(name = "fullPower", required = false)
    var fullPower: Float,
    @field:Element(name = "weekPOECrest", required = false)
    var weekPOECrest: Float
)
