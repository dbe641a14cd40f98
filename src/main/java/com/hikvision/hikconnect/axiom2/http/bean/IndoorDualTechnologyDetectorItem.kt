/*
 * Dual-technology detector settings; andMode is true only when alarmLogic is "and", so null gives
 * false, and copy runs the base class's copy on the new item, then copies the four fields of its
 * own.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class IndoorDualTechnologyDetectorItem : BaseDetectorItem() {
    var distance: Int? = null
    var alarmLogic: String? = null // "and" or "or"
    var sameTriggeredTimeInterval: Int? = null
    var triggerNumLimited: Int? = null

    fun andMode(): Boolean = "and" == alarmLogic

    fun copy(): IndoorDualTechnologyDetectorItem {
        val item = IndoorDualTechnologyDetectorItem()
        super.copy(item)
        item.distance = distance
        item.alarmLogic = alarmLogic
        item.sameTriggeredTimeInterval = sameTriggeredTimeInterval
        item.triggerNumLimited = triggerNumLimited
        return item
    }
}
