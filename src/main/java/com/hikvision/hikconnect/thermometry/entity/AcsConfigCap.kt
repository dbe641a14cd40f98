/*
 * Holds an optional FloatRange for each of the two thermal thresholds, under the same AcsCfg root
 * as AcsConfig; a threshold that is missing from the JSON stays null.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("AcsCfg")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@NoArgConstructor
class AcsConfigCap(
    val highestThermalThreshold: FloatRange?,
    val lowestThermalThreshold: FloatRange?
)
