package com.hikvision.hikconnect.test.stream

import android.view.View
import unnamed.FeatureFlags2

/**
 * A click turns the option over and keeps it; resetSwitches shows both options again.
 */
internal class LivePlayClickListener(private val activity: SaveRawStreamActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Turns the option over, then redraws the switches
        FeatureFlags2.instance.savePlaySource = !activity.livePlayEnabled
        activity.resetSwitches()
    }

}
