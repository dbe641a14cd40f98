/*
 * Maps a mask detection capability object from JSON with Jackson. Unknown keys are skipped, and
 * null fields are left out when writing.
 */
package com.hikvision.hikconnect.thermometry.entity

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("MaskDetectionCap")
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@NoArgConstructor
class MaskDetectionCap(
    val enable: Enable?
) {
    @NoArgConstructor
    data class Enable(
        @field:JsonProperty("@opt")
        val option: List<Boolean>?
    )
}
