package com.hikvision.hikconnect.test.stream

import android.view.View
import unnamed.RawStreamSettings

/**
 * A click turns the option over and keeps it; resetSwitches shows both options again.
 */
internal class LivePlayClickListener(private val activity: SaveRawStreamActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Turns the option over, then redraws the switches
        RawStreamSettings.instance.savePlaySource = !activity.livePlayEnabled
        activity.resetSwitches()
    }

}
