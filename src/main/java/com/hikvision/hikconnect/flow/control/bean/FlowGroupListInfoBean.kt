/*
 * Serializable wrapper for a list of flow group entities, null until set.
 */
package com.hikvision.hikconnect.flow.control.bean

import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import java.io.Serializable

class FlowGroupListInfoBean: Serializable{
    //流量组列表
    var groupList: List<FlowGroupEntity>? = null
}
