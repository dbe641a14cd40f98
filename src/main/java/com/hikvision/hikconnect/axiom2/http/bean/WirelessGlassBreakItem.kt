/*
 * Wireless glass break detector settings on top of BaseDetectorItem, including a list of wrapped
 * inputs; copy() builds a new item from this one.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class WirelessGlassBreakItem : BaseDetectorItem() {
    var triggerNumLimited: Int? = null

    var glassBreakSensitivityLevel: String? = null

    //是否使能灵敏度
    var glassBreakSensitivityEnabled: Boolean? = null

    @SerializedName("InputList")
    var inputList: MutableList<Input>? = null

    class Input {
        @SerializedName("Input")
        var input: InputItem? = null
    }

    /**
     * After the base copy, this also sets alwaysActiveEnabled, which is not declared in this
     * class. The input list is new, but its Input objects are shared, so changing one also changes
     * the original.
     */
    fun copy(): WirelessGlassBreakItem {
        val item =  WirelessGlassBreakItem()
        super.copy(item)
        item.glassBreakSensitivityLevel = this.glassBreakSensitivityLevel
        item.alwaysActiveEnabled = this.alwaysActiveEnabled
        item.triggerNumLimited = this.triggerNumLimited
        item.glassBreakSensitivityEnabled = this.glassBreakSensitivityEnabled
        if (this.inputList!=null) {
            item.inputList= ArrayList()
            item.inputList?.addAll(this.inputList?:throw NullPointerException())
        }
        return item
    }
}
