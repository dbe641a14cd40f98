package com.hikvision.hikconnect.test

import android.view.View
import com.hikvision.hikconnect.player.init.ConfigParamImpl
import com.hikvision.hikconnect.player.init.DebugConfigParamImpl
import com.ys.ezplayer.common.GlobalHolder

/**
 * Switches the players between the debug configuration (DebugConfigParamImpl, which the debug
 * builds use) and the normal one; the players read it at each call. The tap tells which is on.
 */
class PlaybackDebugListener(private val activity: HikTestActivity): View.OnClickListener{
    override fun onClick(v: View?) {
        val debug = GlobalHolder.configParam !is DebugConfigParamImpl
        GlobalHolder.configParam = if (debug) DebugConfigParamImpl() else ConfigParamImpl()
        activity.showToast("Playback debug: " + if (debug) "on" else "off")
    }
}
