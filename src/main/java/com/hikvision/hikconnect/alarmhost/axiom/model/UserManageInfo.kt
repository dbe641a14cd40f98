package com.hikvision.hikconnect.alarmhost.axiom.model

import java.io.Serializable

/**
 * The hub user whose settings are open: its id and name on the hub, its level (UserLevelEnum
 * values), and whether the screen offers the switch enabling or disabling it.
 */
class UserManageInfo(
    val id: Int?,
    val userName: String?,
    val userLevel: String?,
    val showSwitch: Boolean
) : Serializable
