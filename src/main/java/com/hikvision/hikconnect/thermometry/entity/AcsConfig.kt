/*
 * Maps access-control thermal settings to and from JSON, wrapped in an AcsCfg root when the mapper
 * uses root wrapping; unknown keys are ignored on read and null values are left out on write.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AcsCfg")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@NoArgConstructor
data class AcsConfig(
    @field:JsonProperty("thermalEnabled")
    val isThermalEnabled: Boolean,
    @field:JsonProperty("thermalMode")
    val isThermalMode : Boolean,
    val highestThermalThreshold: Float,
    val lowestThermalThreshold: Float
)
