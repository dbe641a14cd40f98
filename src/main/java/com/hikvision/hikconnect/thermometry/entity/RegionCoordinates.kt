/*
 * A point given by integer X and Y positions, read from JSON with unknown keys ignored.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@NoArgConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
data class RegionCoordinates(
    var positionX: Int,
    var positionY: Int
)
