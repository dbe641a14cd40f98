package com.hikvision.hikconnect.playui.base.component.base.playview

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.playui.common.source.PlaySource
import unnamed.BaseComponent
import unnamed.BaseController

/**
 * A component's layer over one play window. The PlayView stacks its layers by level, the
 * highest on top, and keeps them over the video's area.
 */
abstract class ComponentPlayView(val playView: PlayView) : FrameLayout(playView.context) {

    /** Set by the component manager when it lays this view over its window. */
    var component: BaseComponent? = null

    /** The component's controller in this view's window. */
    var controller: BaseController? = null

    val playSource: PlaySource?
        get() = playView.playSource

    open fun getLayerLevel(): Int = 0

    fun setContentView(layoutResId: Int) {
        removeAllViews()
        LayoutInflater.from(context).inflate(layoutResId, this, true)
    }

    open fun findViewCached(id: Int): View? = findViewById(id)

    /** Laid over its window. */
    open fun onStart() {
    }

    /** Taken off its window. */
    open fun onStop() {
    }
}
