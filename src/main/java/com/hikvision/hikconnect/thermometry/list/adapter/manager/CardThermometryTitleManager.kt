/*
 * Supplies the title row for the device list by inflating the title layout into an
 * EmptyViewHolder; binding does nothing, so the row shows only what the layout itself holds.
 */
package com.hikvision.hikconnect.thermometry.list.adapter.manager

import android.view.ViewGroup

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.BaseViewHolderManager

import unnamed.BaseViewHolder
import unnamed.EmptyViewHolder
import com.hikvision.hikconnect.R

class CardThermometryTitleManager : BaseViewHolderManager(){
    override fun getLayoutId(): Int {
        return R.layout.thermometry_adapter_device_title_item
    }

    override fun createViewHolder(group: ViewGroup): BaseViewHolder {
        return EmptyViewHolder(inflateItemView(group))
    }

    override fun bindViewHolder(data: Any?, holder: BaseViewHolder) {
    }
}
