/*
 * Turns a tap on the push platform list into a switch dialog for that row's label.
 */
package com.hikvision.hikconnect.test.push

import android.view.View
import android.widget.AdapterView

/**
 * @brief 点击Push平台列表的响应
 */
internal class AddressItemClickListener(private val activity: HikNewPushActivity): AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Row position indexes addressList directly.
        HikNewPushActivity.showPushTypeDialog(activity, HikNewPushActivity.getAddressList(activity)[position])
    }
}
