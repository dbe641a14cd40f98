/*
 * Jackson model for a port control request, serialized by its type annotations as
 * {"SwitchPortControl": {"id": ..., "portRestartEnabled": ...}}.
 */
package com.hikvision.hikconnect.pm.business.switches.model.entity.isapi

import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.hikvision.hikconnect.pm.business.switches.model.entity.annotation.NoArgConstructor
import com.fasterxml.jackson.annotation.JsonTypeName

@JsonTypeName(value = "SwitchPortControl")
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.WRAPPER_OBJECT)
@NoArgConstructor
data class SwitchPortControl(
        val id: Int,
        val portRestartEnabled: Boolean
)
