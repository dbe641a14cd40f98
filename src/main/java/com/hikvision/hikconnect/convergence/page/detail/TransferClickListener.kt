/*
 * Handles the accept action on the detail screen. It stamps the end time, computes how long the
 * user took since the start time and logs that with a stage code for the push status. It then
 * authorizes the selected devices for a resource-trust message, or accepts a group or owner
 * transfer. Any other status only updates the end time.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View
import android.widget.TextView

import com.hikvision.hikconnect.sdk.log.SiteTransferProcessEvent
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.PushStatus
import com.ys.yslog.YsLog

import unnamed.LogEvent
import com.hikvision.hikconnect.R

class TransferClickListener(private val activity:SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        SaasMsgDetailActivity.setEndTime(activity, System.currentTimeMillis())
        // Example: a start of 1000 ms and a click at 4500 ms give a processTime of 3500 ms. Every
        // click overwrites the end time.
        val processTime = SaasMsgDetailActivity.getEndTime(activity) - SaasMsgDetailActivity.getStartTime(activity)
        if (SaasMsgDetailActivity.getMessageInfo(activity)!!
                        .pushStatus == PushStatus.TRUST_RESOURCE.type) {
            YsLog.log(SiteTransferProcessEvent(4, processTime))
            // This extra event is logged only while the select-all button still shows the
            // select_all label.
            if (activity.findViewById<TextView>(R.id.all_permission_selected_button).text == activity.getString(R.string.select_all)) {
                YsLog.log(LogEvent(160025))
            }
            YsLog.log(LogEvent(160026))
            // The message's own device list is passed: the same objects whose policy flags
            // SelectAllClickListener updates.
            SaasMsgDetailActivity.getSitePresenter(activity).authorizeDevices(SaasMsgDetailActivity.getMessageInfo(activity)!!.id,
                    SaasMsgDetailActivity.getMessageInfo(activity)!!.ezvMsgId,
                    SaasMsgDetailActivity.getMessageInfo(activity)!!.appKey,
                    SaasMsgDetailActivity.getMessageInfo(activity)!!.devices,
                    SaasMsgDetailActivity.getMessageInfo(activity)!!.groupId)
        } else if (SaasMsgDetailActivity.getMessageInfo(activity)!!
                        .pushStatus == PushStatus.TRANSFER_GROUP.type) {
            YsLog.log(SiteTransferProcessEvent(2, processTime))
            YsLog.log(LogEvent(160015))
            SaasMsgDetailActivity.getSitePresenter(activity).acceptTransfer()
        } else if (SaasMsgDetailActivity.getMessageInfo(activity)!!
                        .pushStatus == PushStatus.TRANSFER_OWNER.type) {
            YsLog.log(SiteTransferProcessEvent(3, processTime))
            YsLog.log(LogEvent(160022))
            SaasMsgDetailActivity.getSitePresenter(activity).acceptTransfer()
        }
    }
}
