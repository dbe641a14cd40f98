/*
 * Water leak detector bean that declares nothing of its own; copy() fills a new instance through
 * the base copy.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class WaterLeakItem : BaseDetectorItem() {
    fun copy(): WaterLeakItem {
        val item = WaterLeakItem()
        super.copy(item)
        return item
    }
}
