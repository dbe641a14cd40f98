/*
 * Supplies the attendance list's empty row, which shows a no-permissions message.
 */
package com.hikvision.hikconnect.attendance.list.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.attendance.multiadapter.recycler.BaseViewHolderManager
import unnamed.BaseViewHolder
import unnamed.EmptyViewHolder
import com.hikvision.hikconnect.R

/**
 * @description 无权限
 */

class CardEmptyHolderManager : BaseViewHolderManager<Any, BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return EmptyViewHolder(inflateView(parent))
    }

    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
        // The cast holds because createViewHolder builds an EmptyViewHolder. A holder made by
        // another manager would throw ClassCastException.
        val viewHolder = holder as EmptyViewHolder
        // The text is set again on every bind, so a recycled row always shows the no-permissions
        // string.
        viewHolder.emptyText.setText(R.string.attendance_no_permissions)
    }

    override fun getLayoutId(): Int {
        return R.layout.attendance_adapter_empty_item
    }
}
