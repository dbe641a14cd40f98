/*
 * Shows a group title row by building a LineViewHolder over the home_phone_adapter_line view.
 */
package com.hikvision.hikconnect.cameralist.base.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.R
import unnamed.BaseViewHolder
import unnamed.LineViewHolder
import unnamed.TitleItem

/**
 * 分组标题行
 */
class TitleRecyclerViewManager : BaseViewHolderManager() {

    override fun getLayoutId(): Int = R.layout.home_phone_adapter_line

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = LineViewHolder(createItemView(parent))

    /**
     * Assumes a TitleItem and a LineViewHolder; anything else fails the casts with
     * ClassCastException.
     */
    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        (holder as LineViewHolder).lineNameTv.text = (item as TitleItem).text
    }
}
