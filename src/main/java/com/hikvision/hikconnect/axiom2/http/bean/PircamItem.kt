/*
 * PIR camera settings layered on the base detector item. copy() creates a fresh item, lets the
 * base copy fill the shared fields, then copies the five camera fields. A field added here must
 * also be set there.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

/** A PIR camera detector's settings. */
class PircamItem : BaseDetectorItem() {
    var picColorResolution: String? = null
    var picNum: Int? = null
    var triggerTime: Int? = null

    /**
     * Without this annotation Gson would use the key "lEDEnable"; the annotation matches
     * "LEDEnable".
     */
    @SerializedName("LEDEnable")
    var lEDEnable: Boolean? = null
    var triggerNum: Int? = null

    fun copy(): PircamItem {
        val item = PircamItem()
        super.copy(item)
        item.picColorResolution = picColorResolution
        item.picNum = picNum
        item.triggerTime = triggerTime
        item.lEDEnable = lEDEnable
        item.triggerNum = triggerNum
        return item
    }
}
