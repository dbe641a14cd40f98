/*
 * Glass-break detector settings as read from and written to the hub; andMode reads the alarm
 * logic, and copy duplicates every field for editing.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class GlassBreakDetectorItem : BaseDetectorItem() {
    var sensitivityEnabled: Boolean? = null
    var glassBreakSensitivityEnabled: Boolean? = null
    var glassBreakSensitivityLevel: String? = null
    var distance: Int? = null
    var alarmLogic: String? = null // "and" or "or"
    var sameTriggeredTimeInterval: Int? = null
    var triggerNumLimited: Int? = null

    /**
     * The literal is compared first, so a null alarmLogic or "or" both give false.
     */
    fun andMode(): Boolean = "and" == alarmLogic

    fun copy(): GlassBreakDetectorItem {
        val item = GlassBreakDetectorItem()
        // The base class's copy runs on the new item before the subclass fields are set; every
        // field here is an immutable String, Int or Boolean, so plain assignment gives an
        // independent copy.
        super.copy(item)
        item.sensitivityEnabled = sensitivityEnabled
        item.glassBreakSensitivityEnabled = glassBreakSensitivityEnabled
        item.glassBreakSensitivityLevel = glassBreakSensitivityLevel
        item.distance = distance
        item.alarmLogic = alarmLogic
        item.sameTriggeredTimeInterval = sameTriggeredTimeInterval
        item.triggerNumLimited = triggerNumLimited
        return item
    }
}
