/*
 * Holds a port's send and receive byte speeds as strings and their speed use ratios as floats,
 * read from XML by Simple XML.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * All four elements are required by Simple XML's default, so parsing fails if one is missing.
 */
@NoArgConstructor
@Root(strict = false)
class PortSum(
        @field:Element(name = "sendBytesSpeed") var sendRate: String? = "0",
        @field:Element(name = "recvBytesSpeed") var receiverRate: String? = "0",
        @field:Element(name = "sendSpeedUseRatio") var sendTapeWidthUsage: Float,
        @field:Element(name = "recvSpeedUseRatio") var receiverTapeWidthUsage: Float
)
