package com.hikvision.hikconnect.flow.control.param

/**
 * The settings of a group: its population limit, the limit's offset and the alarm push.
 */
class GroupConfigParam(var groupInfo: GroupInfo) {

    class GroupInfo(var threshold: Int, var offset: Int, var pushAlarm: Boolean)
}
