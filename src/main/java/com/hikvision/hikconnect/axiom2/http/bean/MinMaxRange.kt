package com.hikvision.hikconnect.axiom2.http.bean

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Root

/** The range of an XML capability element: <subSystemNo min="1" max="32"/>. */
@Root(strict = false)
class MinMaxRange {
    @field:Attribute(name = "min", required = false)
    var min: Int? = null

    @field:Attribute(name = "max", required = false)
    var max: Int? = null
}
