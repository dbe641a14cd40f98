/*
 * Wireless smoke detector bean that adds a smoke type; copy() carries the base fields and
 * smokeType into a new instance.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class WirelessSmokeItem : BaseDetectorItem() {
    var smokeType: String? = null

    fun copy(): WirelessSmokeItem {
        val item = WirelessSmokeItem()
        super.copy(item)
        item.smokeType = this.smokeType
        return item
    }
}
