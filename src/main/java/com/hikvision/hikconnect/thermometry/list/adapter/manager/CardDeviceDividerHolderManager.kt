/*
 * Supplies the divider row for a multi-type device list: it inflates the divider layout and wraps
 * it in a DeviceDividerViewHolder, taking items of any type.
 */
package com.hikvision.hikconnect.thermometry.list.adapter.manager

import android.view.ViewGroup

import com.hikvision.hikconnect.thermometry.multiadapter.recycler.holder.ViewHolderManager

import unnamed.BaseViewHolder
import unnamed.DeviceDividerViewHolder
import com.hikvision.hikconnect.R

class CardDeviceDividerHolderManager : ViewHolderManager<Any, BaseViewHolder>(){
    override fun getLayoutId(): Int {
        return R.layout.thermometry_adapter_device_divider
    }

    /**
     * Binds nothing, so every divider row looks the same whatever data it gets, null included.
     */
    override fun bindViewHolder(data: Any?, holder: BaseViewHolder) {

    }

    override fun createViewHolder(group: ViewGroup): BaseViewHolder {
        return DeviceDividerViewHolder(inflateItemView(group))
    }

}
