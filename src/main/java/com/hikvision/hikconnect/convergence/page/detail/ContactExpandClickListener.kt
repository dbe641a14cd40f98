/*
 * Expands the company contact block by hiding the open button and showing the contact layout, the
 * inverse of ContactCollapseClickListener.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hikvision.hikconnect.R

class ContactExpandClickListener(private val activity: SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<TextView>(R.id.open_contact_button).visibility = View.GONE
        activity.findViewById<LinearLayout>(R.id.company_contact_info_layout).visibility = View.VISIBLE
    }
}
