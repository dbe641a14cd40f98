/*
 * Reads face thermometry capability XML whose ThermometryRegion entries must sit inside a
 * FaceThermometryRegionList wrapper element, and that wrapper is required.
 */
package com.hikvision.hikconnect.thermometry.entity

import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@NoArgConstructor
@Root(name = "FaceThermometry ", strict = false)
class FaceThermometryCap(
    @field:ElementList(entry = "ThermometryRegion", inline = false, name = "FaceThermometryRegionList", required = true)
    var faceThermometryRegionList: List<ThermometryRegionCap>?
)
