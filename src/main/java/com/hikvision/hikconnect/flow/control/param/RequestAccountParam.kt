package com.hikvision.hikconnect.flow.control.param

/**
 * Asks for the device logins stored for these serials of a group.
 */
class RequestAccountParam(var deviceSerials: List<String?>, var groupId: String?, var account: HCAccountParam?)
