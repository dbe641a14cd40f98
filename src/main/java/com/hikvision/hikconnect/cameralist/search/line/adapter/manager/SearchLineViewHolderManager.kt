/*
 * Builds and binds the section title rows of the search list from the text of a SearchLineItem.
 */
package com.hikvision.hikconnect.cameralist.search.line.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.cameralist.base.adapter.manager.BaseViewHolderManager
import unnamed.BaseViewHolder
import unnamed.LineViewHolder
import unnamed.SearchLineItem

/**
 * 搜索列表的分区标题行
 */
class SearchLineViewHolderManager : BaseViewHolderManager() {

    override fun getLayoutId(): Int = R.layout.home_phone_adapter_line

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder = LineViewHolder(createItemView(parent))

    /**
     * Registered for SearchLineItem only: any other item or holder type makes the casts throw
     * ClassCastException.
     */
    override fun bindViewHolder(item: Any, holder: BaseViewHolder) {
        (holder as LineViewHolder).lineNameTv.text = (item as SearchLineItem).text
    }
}
