package com.hikvision.hikconnect.playback.timebar.component.main

import com.hikvision.hikconnect.playback.timebar.component.main.page.TimeBarPlaybackMainPortraitFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.ComponentKey
import unnamed.BaseController
import unnamed.PlayComponent
import unnamed.PlayContext

/**
 * The time-bar page of the playback screen (date, time bar, time): it has no controller of its
 * own and works on the selected window's playback.
 */
class TimeBarPlaybackMainComponent(fragment: PlayFragment) : PlayComponent(fragment) {

    override val componentKey: ComponentKey
        get() = ComponentKey.TIME_BAR

    override val displayType: DisplayType
        get() = DisplayType.UNITY

    override fun createController(context: PlayContext, isLocal: Boolean): BaseController? = null

    override fun createPortraitFragment(): ComponentFragment = TimeBarPlaybackMainPortraitFragment()
}
