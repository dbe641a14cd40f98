/*
 * Maps a DeviceStatus XML document onto uptime, a status string and lists of CPU, Memory and
 * POEPower entries, with unknown elements ignored.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "DeviceStatus", strict = false)
data class DeviceStatus(

    @field:Element(name = "deviceUpTime", required = false)
    var deviceUpTime: Int,

    @field:Element(name = "deviceStatus", required = false)
    var deviceStatus: String?,

    @field:ElementList(entry = "CPU", name = "CPUList", required = false)
    var cpuList: MutableList<CPU>?,

    @field:ElementList(entry = "Memory", name = "MemoryList", required = false)
    var memoryList: MutableList<Memory>?,

    @field:ElementList(entry = "POEPower", name = "POEPowerList", required = false)
    var powPowerList: MutableList<POEPower>?
)
