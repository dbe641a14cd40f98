/*
 * Landscape control bar for phone entrance live play. It inflates its own layout and answers the
 * base EntMainOperateView's button and text getters by id through a lazily built per-id cache.
 * During construction it wires back to finish the activity and quality to ask the main controller
 * for a refresh, and it hides the layout's fullscreen button. hideView and showView switch the
 * back button and the items container between INVISIBLE and VISIBLE together.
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
 * 手机横屏操作区布局
 *
 */
class EntMainOperatePhoneLandscapeView(
    playView: PlayView
) : EntMainOperateView(playView) {

    private var viewCache: HashMap<Int, View>? = null

    /**
     * The layout must be inflated first, because the getters used below look their views up inside
     * it.
     */
    init {
        initContentView(R.layout.ent_main_operate_land_view)

        // Back finishes the hosting activity. Each step is a safe call, so a detached component
        // makes the tap do nothing.
        backButton?.setOnClickListener {
            component?.fragment?.activity?.finish()
        }

        // With no main controller the tap does nothing.
        qualityButton?.setOnClickListener {
            getMainController()?.refreshQuality()
        }

        (findViewCached(R.id.fullscreen_btn) as ImageButton).visibility = View.GONE
    }

    override val container: ExtConstraintLayout?
        get() {
        return findViewCached(R.id.lan_operate_items_container) as ExtConstraintLayout?
    }

    /**
     * Returning null tells callers there is no fullscreen button in landscape. The layout's own
     * fullscreen_btn is also set to GONE during init.
     */
    override val fullscreenButton: ImageButton?
        get() {
        return null
    }

    /**
     * The cast is non-null, so a missing play_btn throws instead of returning null.
     */
    override val playButton: ImageButton?
        get() {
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

    override val backButton: ImageButton?
        get() {
        return findViewCached(R.id.back_btn) as ImageButton?
    }

    override val qualityButton: ImageButton?
        get() {
        return findViewCached(R.id.quality_btn) as ImageButton?
    }

    override val doorStatusText: TextView?
        get() {
        return findViewCached(R.id.tv_door_status) as TextView?
    }

    /**
     * Both casts are non-null, so back_btn and the items container must exist. INVISIBLE keeps
     * their space in the layout.
     */
    override fun hideView() {
        // 隐藏顶部返回按钮
        (findViewCached(R.id.back_btn) as ImageButton).visibility = View.INVISIBLE
        (findViewCached(R.id.lan_operate_items_container) as ExtConstraintLayout).visibility =
            View.INVISIBLE
    }

    /**
     * Restores both views that hideView hid.
     */
    override fun showView() {

        // 显示顶部返回按钮
        (findViewCached(R.id.back_btn) as ImageButton).visibility = View.VISIBLE
        (findViewCached(R.id.lan_operate_items_container) as ExtConstraintLayout).visibility =
            View.VISIBLE
    }

    /**
     * A found view is cached for the life of this object. Misses are not stored and are searched
     * again on the next call.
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
