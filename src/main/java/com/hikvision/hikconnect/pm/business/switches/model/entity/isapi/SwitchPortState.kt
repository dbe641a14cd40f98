/*
 * Binds one port's state XML, giving its id, enabled flag, link state, run type, traffic totals
 * and failure text.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(strict = false, name = "PortState")
class SwitchPortState(
        @field:Element(name = "id") var id: Int,
        @field:Element(name = "enabled") var enabled: Boolean,
        @field:Element(name = "linkState") var linkState: String?,
        @field:Element(name = "portRunType") var portRunType: String?,
        @field:Element(name = "PortSum", required = false) var portSum: PortSum?,
        @field:Element(name = "portFailure", required = false) var portFailure: String?
)
