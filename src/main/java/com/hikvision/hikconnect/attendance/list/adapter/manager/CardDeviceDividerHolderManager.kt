/*
 * Supplies the row type that shows the attendance device divider layout in a multi-type list.
 */
package com.hikvision.hikconnect.attendance.list.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.attendance.multiadapter.recycler.holder.ViewHolderManager
import unnamed.BaseViewHolder
import unnamed.DividerViewHolder
import com.hikvision.hikconnect.R

/**
 * 设备divider
 */
class CardDeviceDividerHolderManager : ViewHolderManager<Any, BaseViewHolder>() {
    override fun createViewHolder(parent: ViewGroup): BaseViewHolder {
        return DividerViewHolder(inflateView(parent))
    }

    /**
     * There is nothing to bind: the divider shows no data, so the data argument is ignored.
     */
    override fun bindViewHolder(data: Any, holder: BaseViewHolder) {
    }

    override fun getLayoutId(): Int {
        return R.layout.attendance_adapter_device_divider
    }
}
