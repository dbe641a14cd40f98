/*
 * Maps a SupplementLight XML element into three nullable fields; strict = false skips unknown
 * child elements, and required = false leaves an absent field null instead of failing.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "SupplementLight", strict = false)
class SupplementLight {
    @field:Element(name = "supplementLightMode", required = false)
    var supplementLightMode: String? = null

    @field:Element(name = "mixedLightBrightnessRegulatMode", required = false)
    var mixedLightBrightnessRegulatMode: String? = null

    @field:Element(name = "lightStatus", required = false)
    var lightStatus: Int? = null
}
