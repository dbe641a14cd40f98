/*
 * Holds one CPU entry parsed from device status XML; unknown child elements are ignored and
 * cpuUtilization may be absent.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "CPU", strict = false)
data class CPU(
    @field:Element(name = "cpuUtilization", required = false)
    var cpuUtilization: Int
)
