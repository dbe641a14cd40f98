/*
 * Reads SignalStrength from a Dialstatus XML element; if absent it stays 0.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "Dialstatus", strict = false)
data class Dialstatus(
        @field:Element(name = "SignalStrength", required = false)
        var signalStrength: Int = 0
)
