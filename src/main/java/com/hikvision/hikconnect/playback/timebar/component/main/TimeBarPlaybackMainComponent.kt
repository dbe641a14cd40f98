package com.hikvision.hikconnect.playback.timebar.component.main

import com.hikvision.hikconnect.playback.timebar.component.main.page.TimeBarPlaybackMainPortraitFragment
import com.hikvision.hikconnect.playback.timebar.component.main_v2.page.TabPlaybackMainPortraitFragment
import com.hikvision.hikconnect.playui.base.component.base.DisplayType
import com.hikvision.hikconnect.playui.base.component.base.page.ComponentFragment
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.playui.common.source.PlaybackSource
import unnamed.BaseController
import unnamed.CloudManager
import unnamed.PlayComponent
import unnamed.PlayContext

/**
 * The time-bar page of the playback screen (date, time bar, time, and the cloud's records of a
 * camera that has them): it has no controller of its own and works on the selected window's
 * playback.
 */
class TimeBarPlaybackMainComponent(fragment: PlayFragment) : PlayComponent(fragment) {

    override val componentKey: ComponentKey
        get() = ComponentKey.TIME_BAR

    override val displayType: DisplayType
        get() = DisplayType.UNITY

    override fun createController(context: PlayContext, isLocal: Boolean): BaseController? = null

    /** Cameras whose records the cloud keeps get the page with the cloud and SD card tabs. */
    override fun createPortraitFragment(): ComponentFragment {
        val cloud = fragment?.playSourceAdapter?.getSources().orEmpty().any {
            val camera = (it as? PlaybackSource)?.getCameraItem()
            CloudManager.canPlayCloudRecord(camera?.deviceInfoEx, camera?.cameraInfoEx?.channelNo ?: -1)
        }
        return if (cloud) TabPlaybackMainPortraitFragment() else TimeBarPlaybackMainPortraitFragment()
    }
}
