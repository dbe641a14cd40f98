package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A list whose own scrolling can be turned off (while a parent scrolls it, or between pages). */
class LinearLayoutManagerForScrollable(context: Context) : LinearLayoutManager(context) {

    var scrollEnabled = true

    /** The same switch, under the name the zone test pages give it. */
    var scrollable: Boolean
        get() = scrollEnabled
        set(value) {
            scrollEnabled = value
        }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = scrollEnabled && super.canScrollHorizontally()
}
