package com.hikvision.hikconnect.flow.control.group.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * 功能描述:客流分组实体类
 */
class FlowGroupEntity : Serializable {
    var groupId = ""
    var groupName = ""
    var siteId = ""
    var siteName = ""
    var threshold = 0
    var currentNum = 0
    var offset = 0
    var pushAlarm = false
    var enabled = true
    var deviceList: ArrayList<FlowGroupDeviceEntity>? = null

    /**
     * The site's group id in the device cloud, the key of its name and devices there.
     */
    val ezvizGroupId: String
        get() = siteId
}
