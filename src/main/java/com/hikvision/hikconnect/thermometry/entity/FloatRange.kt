package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.Attribute

/**
 * A capability's allowed range: attributes min and max in ISAPI XML, fields of the same names in
 * JSON. Either is null when the device omits it.
 */
@NoArgConstructor
class FloatRange(
    @field:Attribute(name = "min", required = false)
    var min: Float?,
    @field:Attribute(name = "max", required = false)
    var max: Float?
)
