/*
 * Shows passenger flow alarm entries in a list. Each row displays the current count, the
 * threshold, the group name, the site name and the formatted time of occurrence for one alarm.
 */
package com.hikvision.hikconnect.flow.control.report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowListResp
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.R as FlowResources

class PassengerFlowAdapter : BaseRecycleViewAdapter<SaasPassengerFlowListResp.AlarmList>() {

    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View =
        LayoutInflater.from(parent.context).inflate(FlowResources.layout.item_passenger_flow, parent, false)

    /**
     * Views are looked up by id on every bind, and the values come from the item at this position
     * in items.
     */
    override fun onBindItemView(holder: ItemViewHolder, position: Int, viewType: Int) {
        // The current count and the threshold are assigned as text as they are.
        holder.itemView.findViewById<TextView>(FlowResources.id.tv_passenger_flow_count_current).text = items[position].currentNum
        holder.itemView.findViewById<TextView>(FlowResources.id.tv_passenger_flow_count_hold).text = items[position].threshold
        holder.itemView.findViewById<TextView>(FlowResources.id.tv_passenger_flow_group).text = items[position].groupName
        holder.itemView.findViewById<TextView>(FlowResources.id.tv_passenger_flow_site).text = items[position].siteName
        // occurTime is passed through DateTimeUtil.formatDateTime before it is shown.
        holder.itemView.findViewById<TextView>(FlowResources.id.tv_passenger_flow_time).text = DateTimeUtil.formatDateTime(items[position].occurTime)
    }
}
