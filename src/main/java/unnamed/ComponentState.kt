package unnamed

import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.page.PlayFragment
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaySource

/**
 * A play component that names its two play views first (portrait) and second (landscape) and
 * says which of them it supports.
 */
abstract class ComponentState(fragment: PlayFragment) : BaseComponent(fragment) {

    /** A page's listener of its component's play (see PlayComponent.TimeListener), each callback optional. */
    interface TimeListener : PlayComponent.TimeListener {
        fun onSpeedChanged(speed: Int) {}
        fun onSourceChanged(old: PlaySource?, new: PlaySource?) {}
        fun onPlayTimeChanged() {}
        fun onWindowChanged(index: Int) {}
        fun onTimeUpdated() {}
    }

    abstract val isFirstViewSupported: Boolean

    abstract val isSecondViewSupported: Boolean

    abstract fun createFirstPlayView(playView: PlayView): ComponentPlayView?

    abstract fun createSecondPlayView(playView: PlayView): ComponentPlayView?

    override fun createPortraitView(playView: PlayView): ComponentPlayView? =
        if (isFirstViewSupported) createFirstPlayView(playView) else null

    override fun createLandscapeView(playView: PlayView): ComponentPlayView? =
        if (isSecondViewSupported) createSecondPlayView(playView) else null
}
