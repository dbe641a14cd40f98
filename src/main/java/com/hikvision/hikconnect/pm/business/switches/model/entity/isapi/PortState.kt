/*
 * Binds one PortInfo XML element to its id, port name and port type through Simple XML; strict =
 * false makes any other child elements ignored.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(strict = false, name = "PortInfo")
data class PortState(@field:Element(name = "id") var id: Int,
                     @field:Element(name = "portName") var name: String?,
                     @field:Element(name = "portType") var type: String?)
