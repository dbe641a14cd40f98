/*
 * Finishes the fragment's host activity on click; if the fragment has no activity, the click does
 * nothing.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.title.page

import android.view.View

internal class CloseClickListener(private val fragment: EntTitlePortraitFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }

}
