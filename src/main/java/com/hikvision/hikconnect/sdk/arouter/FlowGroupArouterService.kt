package com.hikvision.hikconnect.sdk.arouter

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 流量组路由跳转
 */
interface FlowGroupArouterService: IProvider {
    /**
     *流量组路由跳转
     */
    fun openFlowFilter(activity: Activity, filterItem: String?, startDate: String?, endDate: String?, tempAbnormal: Boolean, withoutMask: Boolean)
    /**
     * Needs only a Context, whereas openFlowFilter requires an Activity plus the device details.
     */
    fun startFlowGroup(context: Context)
    companion object
}
