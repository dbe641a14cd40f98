/*
 * Jackson model pairing a port id with nullable portRestartEnabled and cancelAlarm flags; NON_NULL
 * leaves a null flag out of written JSON, while id, a primitive Int, is always written.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor

@JsonInclude(JsonInclude.Include.NON_NULL)
@NoArgConstructor
data class SwitchPortControlCap(
        val id: Int,
        @field:JsonProperty(value = "portRestartEnabled") val portRestartEnabled: Boolean?,
        @field:JsonProperty(value = "cancelAlarm") val cancelAlarm: Boolean?
)
