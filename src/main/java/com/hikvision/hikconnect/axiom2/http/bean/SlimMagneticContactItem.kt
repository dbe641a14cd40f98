/*
 * Slim magnetic contact settings; copy() duplicates only what the base class copies.
 */
package com.hikvision.hikconnect.axiom2.http.bean

class SlimMagneticContactItem : BaseDetectorItem() {
    fun copy(): SlimMagneticContactItem {
        val item = SlimMagneticContactItem()
        super.copy(item)
        return item
    }
}
