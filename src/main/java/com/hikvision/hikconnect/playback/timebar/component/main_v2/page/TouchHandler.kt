package com.hikvision.hikconnect.playback.timebar.component.main_v2.page

import android.view.ScaleGestureDetector

/** How a play page's window takes a gesture; a part of the page puts its own in while it takes the touches. */
open class TouchHandler {
    open fun onScaleBegin(context: GestureContext?, detector: ScaleGestureDetector?) {
    }
}

/** The window that a gesture acts on. */
interface GestureContext
