/*
 * Holds one thermometry region's settings for XML mapping through Simple XML and JSON mapping
 * through Jackson, and both mappings skip unknown elements or properties. The area is nested: the
 * top level and each pupil parameter block hold a Region, which holds the coordinate list.
 * MaxPupilParam and every Region element lack required = false, so Simple XML rejects XML that is
 * missing them.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * 测温区域配置信息实体类
 */
@NoArgConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
@Root(name = "ThermometryRegion", strict = false)
data class ThermometryRegion(
    @field:Element(name = "id", required = false)
    var id: Int,

    @field:Element(name = "name", required = false)
    var name: String?,

    @field:Element(name = "sensitivity", required = false)
    var sensitivity: Int,

    @field:Element(name = "PupilParam", required = false)
    var pupilParam: PupilParam?,

    @field:Element(name = "MaxPupilParam")
    var maxPupilParam: MaxPupilParam?,

    @field:Element(name = "targetSpeed", required = false)
    var targetSpeed: Int,

    @field:Element(name = "alarmTemperature", required = false)
    var alarmTemperature: Float,

    @field:Element(name = "type", required = false)
    var type: String?,

    @field:Element(name = "Region")
    var region: Region?,

    @field:Element(name = "alarmRule", required = false)
    var alarmRule: String?,

    @field:Element(name = "alert", required = false)
    var alert: Float
) {
    /**
     * Pupil block holding one Region; a PupilParam without that Region fails XML parsing.
     */
    @NoArgConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Root(name = "PupilParam", strict = false)
    data class PupilParam(
        @field:Element(name = "Region")
        var region: Region?
    )

    /**
     * Same shape as PupilParam, read from the MaxPupilParam element instead.
     */
    @NoArgConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Root(name = "MaxPupilParam", strict = false)
    data class MaxPupilParam(
        @field:Element(name = "Region")
        var region: Region?
    )

    /**
     * With inline false, the coordinates sit inside a RegionCoordinatesList wrapper, one
     * RegionCoordinates entry each; Kotlin construction defaults to an empty list.
     */
    @NoArgConstructor
    @JsonIgnoreProperties(ignoreUnknown = true)
    @Root(name = "Region", strict = false)
    data class Region(
        @field:ElementList(
            name = "RegionCoordinatesList",
            inline = false,
            entry = "RegionCoordinates",
            required = false
        )
        var regionCoordinatesList: List<RegionCoordinates>? = arrayListOf()
    )
}
