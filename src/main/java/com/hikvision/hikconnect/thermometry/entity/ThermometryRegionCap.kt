package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 测温区域能力实体类
 */
@NoArgConstructor
@Root(name = "ThermometryRegion", strict = false)
class ThermometryRegionCap(
    @field:Element(name = "alarmTemperature")
    var alarmTemperature: FloatRange?
)
