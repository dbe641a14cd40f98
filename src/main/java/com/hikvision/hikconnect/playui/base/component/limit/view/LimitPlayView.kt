package com.hikvision.hikconnect.playui.base.component.limit.view

import com.hikvision.hikconnect.playui.base.component.base.playview.ComponentPlayView
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaySource

/**
 * The limit component's layer over a window: when the window's play time runs out, its
 * controller has the play stopped here; the window then shows its stopped state.
 */
class LimitPlayView(playView: PlayView) : ComponentPlayView(playView) {

    override fun onStart() {
        controller?.addCallback(this)
    }

    override fun onStop() {
        controller?.removeCallback(this)
    }

    fun limitReached(source: PlaySource?) {
        if (source == playSource) {
            playView.playController?.stop()
        }
    }

    fun limitCleared(source: PlaySource?) {
    }
}
