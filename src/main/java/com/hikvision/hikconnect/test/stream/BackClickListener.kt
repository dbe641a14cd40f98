/*
 * Forwards a click on the title bar back button to the activity's onBackPressed.
 */
package com.hikvision.hikconnect.test.stream

import android.view.View

internal class BackClickListener(private val activity: SaveRawStreamActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.onBackPressed()
    }

}
