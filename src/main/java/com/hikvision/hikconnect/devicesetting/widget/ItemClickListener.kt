/*
 * Handles a tap on one adapter row by reading the adapter's current items at that position and
 * reporting its mode.
 */
package com.hikvision.hikconnect.devicesetting.widget

import android.view.View

internal class ItemClickListener(private val adapter: ItemAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Clicking the already selected mode does nothing.
        if (adapter.items[position].selected) return
        adapter.onItemSelected?.invoke(adapter.items[position].mode)
    }
}
