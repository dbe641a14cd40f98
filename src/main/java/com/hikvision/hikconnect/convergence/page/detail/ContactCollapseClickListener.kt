/*
 * Collapses the company contact block: the contact layout becomes GONE and frees its space, and
 * the open button reappears so the user can expand it again.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.hikvision.hikconnect.R

class ContactCollapseClickListener(private val activity: SaasMsgDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.findViewById<TextView>(R.id.open_contact_button).visibility = View.VISIBLE
        activity.findViewById<LinearLayout>(R.id.company_contact_info_layout).visibility = View.GONE
    }
}
