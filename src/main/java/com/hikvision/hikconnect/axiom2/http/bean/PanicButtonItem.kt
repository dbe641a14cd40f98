/*
 * Settings of a panic button on top of BaseDetectorItem, with copy() giving an editable duplicate.
 */
package com.hikvision.hikconnect.axiom2.http.bean

import com.google.gson.annotations.SerializedName

class PanicButtonItem : BaseDetectorItem(){
    var pollingOptionEnable: Boolean? = null
    var accidentalPressProtection: String? = null

    @SerializedName("PanicButtonTypeList")
    var panicButtonTypeList:List<PanicButtonType>? = null
    var panicButtonType:String? = null
    var associateRelayCfg:MutableList<Int>? = null  // 当前已联动的继电器
    var supportAssociatedRelay:List<Int>? = null // 当前支持联动的继电器列表
    var workMode:String? = null

    /**
     * Scalars are assigned directly. Each non-null list goes into a new ArrayList, so edits to the
     * clone's lists, such as associateRelayCfg, leave this item's lists unchanged, while null
     * lists stay null.
     */
    fun copy(): PanicButtonItem {

        val clone = PanicButtonItem()
        super.copy(clone)
        clone.pollingOptionEnable = pollingOptionEnable
        clone.accidentalPressProtection = accidentalPressProtection

        clone.panicButtonType = panicButtonType
        clone.workMode = workMode
        panicButtonTypeList?.let {
            clone.panicButtonTypeList = ArrayList<PanicButtonType>(it)
        }
        associateRelayCfg?.let {
            clone.associateRelayCfg = ArrayList(it)
        }
        supportAssociatedRelay?.let {
            clone.supportAssociatedRelay = ArrayList(it)
        }
        return clone
    }
}
