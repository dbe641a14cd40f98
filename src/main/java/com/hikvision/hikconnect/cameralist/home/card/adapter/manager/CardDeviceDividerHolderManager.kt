/*
 * Supplies the spacer row for CardDeviceDividerModel items by inflating
 * card_adapter_device_divider into a DeviceDividerHolder.
 */
package com.hikvision.hikconnect.cameralist.home.card.adapter.manager

import android.view.ViewGroup
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.holder.ViewHolderManager
import com.hikvision.hikconnect.R as AppResources
import unnamed.DeviceViewHolderBase
import unnamed.DeviceDividerHolder

/**
 * 分割空行item
 */
class CardDeviceDividerHolderManager : ViewHolderManager() {

    override fun getLayoutId(): Int {
        return AppResources.layout.card_adapter_device_divider
    }

    override fun createViewHolder(parent: ViewGroup): DeviceViewHolderBase {
        return DeviceDividerHolder(createView(parent))
    }

    /**
     * Nothing to bind, because the divider carries no data and its layout is shown as inflated.
     */
    override fun bindViewHolder(item: Any, holder: DeviceViewHolderBase) {
    }
}
