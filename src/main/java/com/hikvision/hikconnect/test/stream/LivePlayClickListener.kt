package com.hikvision.hikconnect.test.stream

import android.view.View
import unnamed.FeatureFlags2

/**
 * After any click both switches show off again, because resetSwitches clears both fields.
 */
internal class LivePlayClickListener(private val activity: SaveRawStreamActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Reads the current state without changing it, then redraws the switches
        FeatureFlags2.instance
        activity.livePlayEnabled
        activity.resetSwitches()
    }

}
