/*
 * Renders a SearchLineItem as a plain text row: createViewHolder wraps the inflated
 * home_phone_adapter_line view in a LineViewHolder, and bindViewHolder writes the item's text into
 * lineNameTv.
 */
package com.hikvision.hikconnect.cameralist.home.card.adapter.holder

import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import unnamed.LineViewHolder
import unnamed.SearchLineItem
import unnamed.DeviceViewHolderBase
import com.hikvision.hikconnect.R as AppResources

class CardLineViewManager : ViewHolderManager() {

    override fun getLayoutId(): Int {
        return AppResources.layout.home_phone_adapter_line
    }

    override fun createViewHolder(parent: ViewGroup): DeviceViewHolderBase {
        return LineViewHolder(createView(parent))
    }

    override fun bindViewHolder(item: Any, holder: DeviceViewHolderBase) {
        // Both casts are unchecked, so binding any other item type or holder type throws
        // ClassCastException.
        val searchLineItem = item as SearchLineItem
        val viewHolder = holder as LineViewHolder
        viewHolder.lineNameTv.text = searchLineItem.text
    }
}
