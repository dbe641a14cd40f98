/*
 * Holds a switch's work state read from XML: the panel port type and one SwitchPortState per port.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(strict = false, name = "SwitchesWorkState")
class SwitchesWorkState() {
    /**
     * Optional; when the element is absent, the "portNO2" initializer value remains.
     */
    @field:Element(name = "panelPortType", required = false)
    var panelPortType: String? = "portNO2"
    /**
     * Each SwitchPortState child becomes a SwitchPortState, with this entry name overriding that
     * class's PortState root name; the list element is required.
     */
    @field:ElementList(entry = "SwitchPortState", name = "PortStateList")
    var portStateList: List<SwitchPortState> = arrayListOf()
}
