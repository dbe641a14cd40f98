package com.hikvision.hikconnect.cameralist.base.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.R
import unnamed.BaseViewHolder2
import unnamed.LineViewHolder
import unnamed.TitleItem

/**
 * 分组标题行
 */
class TitleRecyclerViewManager : BaseViewHolderManager() {

    override fun getLayoutId(): Int = R.layout.home_phone_adapter_line

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder2 = LineViewHolder(createItemView(parent))

    override fun bindViewHolder(item: Any, holder: BaseViewHolder2) {
        (holder as LineViewHolder).lineNameTv.text = (item as TitleItem).text
    }
}
