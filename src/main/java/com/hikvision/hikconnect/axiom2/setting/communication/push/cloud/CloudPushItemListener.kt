package com.hikvision.hikconnect.axiom2.setting.communication.push.cloud

import unnamed.BaseRecyclerAdapter

class CloudPushItemListener(private val fragment: CloudPushFragment) : BaseRecyclerAdapter.OnItemClickListener {
    /**
     * A tap flips only enabled. Checked changes only after a successful save.
     */
    override fun onItemClick(position: Int) {
        // Position must be a valid index into pushItems.
        fragment.pushItems[position].apply {
            enabled = !enabled
        }
        fragment.adapter?.notifyDataSetChanged()
    }
}
