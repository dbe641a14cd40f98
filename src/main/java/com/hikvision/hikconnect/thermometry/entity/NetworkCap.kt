package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Network capabilities (GET /ISAPI/System/Network/capabilities): only whether the device bonds its
 * network interfaces is read.
 */
@NoArgConstructor
@Root(name = "NetworkCap", strict = false)
class NetworkCap(
    @field:Element(name = "isSupportBond", required = false)
    var isSupportBond: Boolean = false
)
