/*
 * Shows the remarks more icon only when the remarks text is ellipsized and wires it to toggle the
 * remarks; otherwise the icon is GONE.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.hikvision.hikconnect.R
import unnamed.TextEllipsisChecker

class RemarksToggleRunnable(val activity: SaasMsgDetailActivity) : Runnable {

    override fun run() {
        if (TextEllipsisChecker.isEllipsized(activity.findViewById<TextView>(R.id.site_detail_remarks_textview))) {
            activity.findViewById<ImageView>(R.id.site_detail_remarks_more_imageview).visibility = View.VISIBLE
            // Each run replaces any earlier listener, so repeated runs leave a single handler.
            activity.findViewById<ImageView>(R.id.site_detail_remarks_more_imageview).setOnClickListener(RemarksToggleClickListener(this))
        } else {
            activity.findViewById<ImageView>(R.id.site_detail_remarks_more_imageview).visibility = View.GONE
        }
    }
}
