/*
 * Routes other modules into the flow-control screens through an ARouter service that callers find
 * by its path, and hands the given context to the shared preference singleton.
 */
package com.hikvision.hikconnect.flow.control.arouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.flow.control.filter.FilterActivity
import com.hikvision.hikconnect.flow.control.group.view.FlowGroupListActivity
import com.hikvision.hikconnect.flow.control.share.FlowConfigurePreference
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService

@Route(path = "/flowGroup/service")
class FlowGroupArouterServiceImpl : FlowGroupArouterService {


    override fun init(context: Context?) {
        // Overwrites the singleton's context on every call, and a null context is stored as it is.
        FlowConfigurePreference.getInstance().context = context
    }

    override fun startFlowGroup(context: Context) {
        val intent = Intent(context, FlowGroupListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Sends the filter values as extras with a fixed filter type of 2, and the result comes back
     * to the caller's onActivityResult under request code 101.
     */
    override fun openFlowFilter(activity: Activity, filterItem: String?, startDate: String?, endDate: String?, tempAbnormal: Boolean, withoutMask: Boolean) {
        val intent = Intent(activity, FilterActivity::class.java)
        intent.putExtra("start_date_key", startDate)
        intent.putExtra("end_date_key", endDate)
        intent.putExtra("temp_abnormal_key", tempAbnormal)
        intent.putExtra("without_mask_key", withoutMask)
        intent.putExtra("filter_type_key", 2)
        intent.putExtra("filter_item_key", filterItem)
        activity.startActivityForResult(intent, 101)
    }
}
