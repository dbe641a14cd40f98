package com.hikvision.hikconnect.devicesetting.widget.timepiker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel of the date formats (getItems), each shown as its pattern; the listener hears the format
 * scrolled to.
 */
class TimeFormatPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs) {

    /** Hears the format the wheel stops at. */
    interface OnTimeFormatChangeListener {
        fun onTimeFormatChange(data: TimePaternData)
    }

    init {
        minValue = 0
        maxValue = ITEMS.size - 1
        displayedValues = ITEMS.map { it.pattern }.toTypedArray()
        wrapSelectorWheel = false
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
    }

    fun setOnTimeFormatChangeListener(listener: OnTimeFormatChangeListener?) {
        setOnValueChangedListener { _, _, newVal -> listener?.onTimeFormatChange(ITEMS[newVal]) }
    }

    /** Shows the format with that number. */
    fun setCurrentItem(patternInt: Int) {
        val index = ITEMS.indexOfFirst { it.getPatternInt() == patternInt }
        if (index >= 0) {
            value = index
        }
    }

    companion object {
        private val ITEMS = listOf(
            TimePaternData(0, "yyyy-MM-dd"),
            TimePaternData(1, "MM-dd-yyyy"),
            TimePaternData(2, "dd-MM-yyyy")
        )

        @JvmStatic
        fun getItems(): List<TimePaternData> = ITEMS
    }
}
