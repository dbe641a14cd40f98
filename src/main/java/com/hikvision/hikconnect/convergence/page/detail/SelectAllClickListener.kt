/*
 * Selects or clears every policy in the message based on the button's current label, then
 * refreshes the device list.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.convergence.page.base.BaseSiteAuthPresenter

import com.hikvision.hikconnect.R

class SelectAllClickListener(private val activity: SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The label is matched against the select_all string, so any other label leads to
        // deselection.
        if (activity.findViewById<TextView>(R.id.all_permission_selected_button).text == activity.getString(R.string.select_all)) {
            BaseSiteAuthPresenter.selectAllPolicies(SaasMsgDetailActivity.getMessageInfo(activity))
        } else {
            BaseSiteAuthPresenter.deselectAllPolicies(SaasMsgDetailActivity.getMessageInfo(activity))
        }
        // A null adapter skips the redraw, even though the policy data has already changed.
        SaasMsgDetailActivity.getDeviceAdapter(activity)?.notifyDataSetChanged()
    }
}
