/*
 * Click handler for the remarks more icon; it uses the runnable only to reach the activity whose
 * remarks it toggles.
 */
package com.hikvision.hikconnect.convergence.page.detail

import android.view.View

class RemarksToggleClickListener(private val runnable: RemarksToggleRunnable) : View.OnClickListener {

    override fun onClick(v: View?) {
        SaasMsgDetailActivity.toggleRemarks(runnable.activity)
    }
}
