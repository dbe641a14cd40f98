package com.hikvision.hikconnect.axiom2.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The hub's areas, two a row, whose own scrolling can be turned off while a parent scrolls them. */
class GridLayoutManagerForScrollable(context: Context) : GridLayoutManager(context, 2) {

    var scrollEnabled = true

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
