/*
 * Curtain detector settings; copy passes the new item to the base class's copy, then sets
 * triggerNumLimited.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class CurtainInfraredDetectorItem : BaseDetectorItem() {
    var triggerNumLimited: Int? = null

    fun copy(): CurtainInfraredDetectorItem {
        val item = CurtainInfraredDetectorItem()
        super.copy(item)
        item.triggerNumLimited = triggerNumLimited
        return item
    }
}
