/*
 * Maps a FaceThermometryRegionList element whose ThermometryRegion entries sit directly beneath
 * it. The list may be empty or missing, and unknown XML elements and JSON keys are ignored.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@JsonIgnoreProperties(ignoreUnknown = true)
@NoArgConstructor
@Root(name = "FaceThermometryRegionList", strict = false)
data class FaceThermometryRegionList(
    @field:ElementList(entry = "ThermometryRegion", inline = true, required = false)
    var faceThermometryRegionList: MutableList<ThermometryRegion>? = mutableListOf()
)
