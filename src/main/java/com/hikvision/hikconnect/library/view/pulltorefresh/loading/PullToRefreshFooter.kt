/*
 * A loading view for the bottom edge that changes its text through the pull, release and loading
 * states and shows its spinner only while loading. It inflates the coreframe_ptr_header layout and
 * uses its progress and text views. init ends with reset, so the footer starts with the spinner
 * hidden and the pull prompt shown.
 */
package com.hikvision.hikconnect.library.view.pulltorefresh.loading

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import unnamed.LoadingLayout

/**
 * The pull-up footer: a state text and a spinner while more is loading.
 */
class PullToRefreshFooter @JvmOverloads constructor(context: Context, style: Style = Style.NORMAL) :
    LoadingLayout(context, false, PullToRefreshBase.Orientation.VERTICAL) {

    enum class Style { NORMAL }

    private val progress: ProgressBar
    private val text: TextView

    init {
        setContentView(R.layout.coreframe_ptr_header)
        progress = findViewById(R.id.coreframe_ptr_progress)
        text = findViewById(R.id.coreframe_ptr_text)
        reset()
    }

    override fun pullToRefresh() {
        text.setText(R.string.coreframe_pull_to_load)
    }

    override fun releaseToRefresh() {
        text.setText(R.string.coreframe_release_to_load)
    }

    override fun refreshing() {
        progress.visibility = View.VISIBLE
        text.setText(R.string.coreframe_loading)
    }

    override fun onLoadComplete() {
        // Only the spinner is hidden; the loading text stays until reset or the next state.
        progress.visibility = View.GONE
    }

    /**
     * Returns to the idle look: spinner hidden and pull prompt shown.
     */
    override fun reset() {
        progress.visibility = View.GONE
        text.setText(R.string.coreframe_pull_to_load)
    }
}
