/*
 * Reads port capability entries from the JSON key "SwitchPortControlListCap" into a nullable list
 * named switchPortControlList.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.fasterxml.jackson.annotation.JsonProperty
import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class SwitchPortControlListCap(
        @field:JsonProperty(value = "SwitchPortControlListCap") val switchPortControlList: List<SwitchPortControlCap>?
)
