/*
 * Provides a linkage-message playback view on top of PlayView and sizes its play area differently
 * on tablets and phones. On tablets the container gets a fixed 16:9 size once at construction and
 * is centred when the orientation changes. On phones, onMeasure derives a 16:9 height in portrait
 * or fills the parent in landscape, and onOrientationChanged sets the margins. A foreground-state
 * observer is registered in onAttach, removed in onDetach, and resets playback when the state
 * turns false.
 */
package com.hikvision.hikconnect.playback.linkagemessage.playview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.hikvision.hikconnect.playui.base.playview.PlayView
import com.hikvision.hikconnect.sdk.util.Utils
import androidx.lifecycle.Observer

/**
 * 联动消息回放播放控件
 */
@Suppress("LeakingThis")
class LinkageMessagePlaybackView(context: Context,
                                 attrs: AttributeSet?,
                                 defStyleAttr: Int)
    : PlayView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    override val playIconResId: Int = 0

    /**
     * Runs on each foregroundState change; only a false value leads to setRecording(true) on the
     * play controller, if there is one, followed by onPlayReset.
     */
    private val playStateListener = object : Observer<Boolean> {
        override fun onChanged(aBoolean: Boolean?) {
            if (!aBoolean!!) {
                playController?.setRecording(true)
                onPlayReset()
            }
        }
    }

    init {
        if (Utils.isTablet(context)) {
            // 平板端固定容器大小
            with(playViewLayout!!) {
                // The width is 83% of the screen width, so 1200 px gives 996 px, and the height
                // follows at 16:9: 996 * 9 / 16 = 560 px after integer division.
                layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.83f).toInt()
                layoutParams.height = layoutParams.width * 9 / 16
            }
        } else {
            // 手机端回放页面背景为白色
            setBackgroundColor(Color.WHITE)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!Utils.isTablet(context)) {
            /* 重置显示区域的尺寸和父容器的尺寸 */
            val heightParam = if (isLandscape) ViewGroup.LayoutParams.MATCH_PARENT else playView!!.measuredWidth * 9 / 16
            val parentHeightParam = if (isLandscape) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            // Layout params are rewritten only when they differ, so the second measure pass runs
            // only when a size actually changes, not on every measure.
            if (playView!!.layoutParams.height != heightParam
                    || playViewLayout!!.layoutParams.height != parentHeightParam
                    || layoutParams.height != parentHeightParam) {
                playView!!.layoutParams.height = heightParam
                playViewLayout!!.layoutParams.height = parentHeightParam
                layoutParams.height = parentHeightParam
                // Measures again because the first pass used the old layout params.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    /**
     * 方向发生变化
     */
    override fun onOrientationChanged(orientation: Int) {
        super.onOrientationChanged(orientation)
        with(playViewLayout!!.layoutParams as FrameLayout.LayoutParams) {
            if (Utils.isTablet(context)) {
                gravity = Gravity.CENTER
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
            } else {
                // Phones drop all margins in landscape, matching the MATCH_PARENT heights
                // onMeasure uses there.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    leftMargin = 0
                    topMargin = 0
                    rightMargin = 0
                    bottomMargin = 0
                } else {
                    leftMargin = Utils.dip2px(context, 15f)
                    topMargin = Utils.dip2px(context, 46f)
                    rightMargin = Utils.dip2px(context, 15f)
                    bottomMargin = Utils.dip2px(context, 23f)
                }
            }
        }
    }

    override fun onAttach() {
        super.onAttach()
        foregroundState.observeForever(playStateListener)
    }

    override fun onDetach() {
        super.onDetach()
        // Undoes the registration made in onAttach so the observer does not stay registered after
        // the view is detached.
        foregroundState.removeObserver(playStateListener)
    }

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Looks views up lazily through a map that is never cleared; a lookup that finds nothing is
     * stored as null, and because null counts as a miss it is repeated on the next call.
     */
    override fun findView(viewId: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }
}
