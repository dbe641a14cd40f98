package com.hikvision.hikconnect.library.view.pulltorefresh.loading

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import unnamed.LoadingLayout

/**
 * The pull-down header: a state text, a spinner while refreshing and, in the NORMAL style, the
 * time of the last refresh.
 */
class PullToRefreshHeader @JvmOverloads constructor(context: Context, private val style: Style = Style.NORMAL) :
    LoadingLayout(context, true, PullToRefreshBase.Orientation.VERTICAL) {

    enum class Style { NORMAL, NO_TIME }

    private val progress: ProgressBar
    private val text: TextView
    private val time: TextView

    init {
        setContentView(R.layout.coreframe_ptr_header)
        progress = findViewById(R.id.coreframe_ptr_progress)
        text = findViewById(R.id.coreframe_ptr_text)
        time = findViewById(R.id.coreframe_ptr_time)
        reset()
    }

    /** Shows the given text as the last refresh time; the NO_TIME style shows none. */
    fun setLastRefreshTime(lastTime: CharSequence?) {
        time.text = lastTime
        time.visibility = if (style == Style.NO_TIME || lastTime.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun pullToRefresh() {
        text.setText(R.string.coreframe_pull_to_refresh)
    }

    override fun releaseToRefresh() {
        text.setText(R.string.coreframe_release_to_refresh)
    }

    override fun refreshing() {
        progress.visibility = View.VISIBLE
        text.setText(R.string.coreframe_refreshing)
    }

    override fun onLoadComplete() {
        progress.visibility = View.GONE
    }

    override fun reset() {
        progress.visibility = View.GONE
        text.setText(R.string.coreframe_pull_to_refresh)
    }
}
