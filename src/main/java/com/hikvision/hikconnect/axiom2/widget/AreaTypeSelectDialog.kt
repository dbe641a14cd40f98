package com.hikvision.hikconnect.axiom2.widget

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.http.bean.constant.ZoneType

/**
 * Picks a zone's type: one row a type (its name and what it does), the current one ticked. A tap on
 * a row closes the dialog and hands its type on.
 */
class AreaTypeSelectDialog(
    context: Context,
    private val items: List<ZoneTypeItem>,
    private val onSelected: (ZoneType) -> Unit
) : Dialog(context) {

    /** A row: the type it stands for (null for a type the app doesn't know, which is not shown). */
    class ZoneTypeItem(val zoneType: ZoneType?) {
        var selected = false
    }

    /** Ticks the row of the given type value. */
    fun setSelected(value: String) {
        items.forEach { it.selected = it.zoneType?.value == value }
    }

    override fun show() {
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        items.filter { it.zoneType != null }.forEach { item ->
            val type = item.zoneType!!
            val row = RadioButton(context)
            row.text = context.getString(type.resId)
            row.isChecked = item.selected
            row.setOnClickListener {
                dismiss()
                onSelected(type)
            }
            list.addView(row)
            if (type.introduce != 0) {
                val note = TextView(context)
                note.setText(type.introduce)
                list.addView(note)
            }
        }
        val scroll = ScrollView(context)
        scroll.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setContentView(scroll)
        super.show()
    }
}
