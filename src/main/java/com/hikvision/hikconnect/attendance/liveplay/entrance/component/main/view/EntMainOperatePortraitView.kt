/*
 * Portrait control bar for phone entrance live play. It inflates its own layout and resolves the
 * base EntMainOperateView's getters by id through a lazily built per-id cache. It offers no back
 * or quality button, and it exposes the fullscreen button that landscape hides. hideView and
 * showView change only the visibility of the items container.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.component.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.hikconnect.library.view.extlayout.ExtConstraintLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.R

/**
 * 手机竖屏操作区布局
 *
 */
class EntMainOperatePortraitView(
    playView: PlayView
) : EntMainOperateView(playView) {

    private var viewCache: HashMap<Int, View>? = null

    init {
        // Inflation comes before the fullscreen lookup so that findViewById can find the button.
        initContentView(R.layout.ent_main_operate_portrait_view)
        fullscreenButton?.setOnClickListener {
        }
    }

    override val container: ExtConstraintLayout?
        get() {
        return findViewCached(R.id.por_operate_items_container) as ExtConstraintLayout?
    }

    /**
     * Portrait has no back button. Returning null lets callers' safe calls skip it.
     */
    override val backButton: ImageButton?
        get() {
        return null
    }

    /**
     * There is no quality button in portrait either.
     */
    override val qualityButton: ImageButton?
        get() {
        return null
    }

    override val fullscreenButton: ImageButton?
        get() {
        return findViewCached(R.id.fullscreen_btn) as ImageButton?
    }

    override val playButton: ImageButton?
        get() {
        // The cast is non-null, so a missing play_btn throws rather than returning null.
        return findViewCached(R.id.play_btn) as ImageButton
    }

    override val captureButton: ImageButton?
        get() {
        return findViewCached(R.id.capture_btn) as ImageButton?
    }

    override val recordButtonLayout: ViewGroup?
        get() {
        return findViewCached(R.id.record_button_layout) as FrameLayout?

    }

    override val recordButton: ImageView?
        get() {
        return findViewCached(R.id.record_btn) as ImageView?

    }

    override val recordingButton: ImageView?
        get() {
        return findViewCached(R.id.recording_btn) as ImageView?
    }

    override val doorStatusText: TextView?
        get() {
        return findViewCached(R.id.tv_door_status) as TextView?
    }

    /**
     * The cast is non-null, so the container must exist. INVISIBLE keeps its space in the layout.
     */
    override fun hideView() {
        (findViewCached(R.id.por_operate_items_container) as ExtConstraintLayout).visibility =
            View.INVISIBLE
    }

    override fun showView() {
        (findViewCached(R.id.por_operate_items_container) as ExtConstraintLayout).visibility =
            View.VISIBLE
    }

    /**
     * Misses are not cached, so a missing id is searched again each time. A found view stays
     * cached for the life of this object.
     */
    override fun findViewCached(id: Int): View? {

        if (viewCache == null) {
            viewCache = HashMap()
        }

        return viewCache?.get(id)
            ?: findViewById<View>(id)?.also {
                viewCache?.put(id, it)
            }
    }
}
