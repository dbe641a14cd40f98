/*
 * One removable filter chip, either a labelled date range or a group with its name and value.
 */
package com.hikvision.hikconnect.flow.control.report

class SelectionModel{
    var type: Int = TYPE_DATE
    var label: String = ""
    var itemName: String = ""
    internal var itemValue: String = ""

    companion object {
        const val TYPE_DATE = 0x01
        const val TYPE_ITEM = 0x02
    }

}
