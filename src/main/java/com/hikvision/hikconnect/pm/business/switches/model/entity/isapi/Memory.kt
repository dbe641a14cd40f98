/*
 * Carries one Memory entry of device status XML, with usage and available amounts read as floats;
 * either element may be missing.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "Memory", strict = false)
data class Memory(
    @field:Element(name = "memoryUsage", required = false)
    var memoryUsage: Float,
    @field:Element(name = "memoryAvailable", required = false)
    var memoryAvailable: Float
)
