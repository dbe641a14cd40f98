/*
 * Shows KeyValue pairs as rows, each inflated from one layout, with the pair's left and right
 * strings put into its two text views. The base adapter owns the item list and the view holders.
 */
package com.hikvision.hikconnect.msg.detail.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import unnamed.KeyValue
import com.hikvision.hikconnect.R

class MsgDetailExpandAdapter : BaseRecycleViewAdapter<KeyValue>() {

    override fun onCreateItemView(parent: ViewGroup, position: Int): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_msg_detail_expand_info, parent, false)
    }

    override fun onBindItemView(itemViewHolder: ItemViewHolder, module: Int, position: Int) {
        // The item is looked up by module, not by position.
        val keyValue = items[module]
        val tvLeft: TextView = itemViewHolder.itemView.findViewById(R.id.tv_item_msg_detail_expand_info_left)
        val tvRight: TextView = itemViewHolder.itemView.findViewById(R.id.tv_item_msg_detail_expand_info_right)
        tvLeft.text = keyValue.left
        tvRight.text = keyValue.right
    }
}
