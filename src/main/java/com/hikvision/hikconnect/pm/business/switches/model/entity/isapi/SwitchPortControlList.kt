/*
 * Lists SwitchPortControl entries under the JSON key "SwitchPortControlList"; each entry is itself
 * wrapped in a {"SwitchPortControl": ...} object by that class's type annotations.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.fasterxml.jackson.annotation.JsonProperty
import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@NoArgConstructor
data class SwitchPortControlList(
        @field:JsonProperty(value = "SwitchPortControlList") val switchPortControlList: List<SwitchPortControl>?
)
