/*
 * Shows one state at a time in the same area: the layout's own children as content, a centred
 * spinner, a tappable error text or an empty text. The three state views are added once in init,
 * all hidden. Every show call walks all children and sets their visibility, so the state views and
 * the caller's content children are switched together.
 */
package com.hikvision.hikconnect.library.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.hikvision.hikconnect.R

/**
 * Shows one of four states over the same area: its own children (the content), a loading
 * spinner, an error text that retries when tapped, or an empty text.
 */
class LoadingContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val loadingView = ProgressBar(context)
    private val errorView = stateText(R.string.coreframe_load_failed)
    private val emptyView = stateText(R.string.coreframe_empty)

    /** Runs when the error text is tapped. */
    var retryClickListener: View.OnClickListener? = null

    init {
        // The listener is read at tap time, so one set later through retryClickListener or
        // setOnRetryClickListener still gets the tap.
        errorView.setOnClickListener { v -> retryClickListener?.onClick(v) }
        // Each state view starts GONE, so until the first show call the content children keep
        // whatever visibility they were given.
        for (view in listOf(loadingView, errorView, emptyView)) {
            view.visibility = View.GONE
            addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    private fun stateText(resId: Int) = TextView(context).apply {
        setText(resId)
        gravity = Gravity.CENTER
        setTextColor(ContextCompat.getColor(context, R.color.coreframe_text_gray))
        // 16 dp in pixels: at density 3 the padding is 48 px on each side.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    fun setOnRetryClickListener(listener: View.OnClickListener?) {
        retryClickListener = listener
    }

    fun showLoadingView() = show(loadingView)

    fun showErrorView() = show(errorView)

    fun showEmptyView() = show(emptyView)

    fun showContentView() = show(null)

    /**
     * The short names run the same show paths as the longer ones.
     */
    fun showLoading() = showLoadingView()

    fun showError() = showErrorView()

    fun showEmpty() = showEmptyView()

    fun showContent() = showContentView()

    private fun show(stateView: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isStateView = child === loadingView || child === errorView || child === emptyView
            child.visibility = when {
                // With null, every child that is not one of the three state views becomes VISIBLE,
                // even one the caller hid; with a state view, only that one shows and all content
                // children become GONE.
                stateView == null -> if (isStateView) View.GONE else View.VISIBLE
                child === stateView -> View.VISIBLE
                else -> View.GONE
            }
        }
    }
}
