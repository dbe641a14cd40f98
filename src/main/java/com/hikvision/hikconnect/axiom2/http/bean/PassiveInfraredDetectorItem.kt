/*
 * PIR detector settings: the base detector fields plus triggerNumLimited, which is null when
 * absent. copy() lets the base class fill the shared fields, then adds triggerNumLimited.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class PassiveInfraredDetectorItem : BaseDetectorItem() {
    var triggerNumLimited: Int? = null

    fun copy(): PassiveInfraredDetectorItem {
        val item = PassiveInfraredDetectorItem()
        super.copy(item)
        item.triggerNumLimited = triggerNumLimited
        return item
    }
}
