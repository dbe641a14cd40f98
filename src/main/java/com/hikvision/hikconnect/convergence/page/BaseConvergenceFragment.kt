/*
 * Base fragment that inflates the shared convergence layout and wires up its pull-to-refresh
 * scroll view. Pulling down from the top calls the subclass hook onLoadingChanged and then ends
 * the refresh animation at once through finishRefresh. The indicator therefore stops as soon as
 * the hook returns, not when any work the hook starts has finished. The custom creator supplies a
 * header without a timestamp and a plain footer.
 */
package com.hikvision.hikconnect.convergence.page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshScrollView
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.app.BaseFragment
import unnamed.LoadingLayout
import com.hikvision.hikconnect.R

abstract class BaseConvergenceFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_convergence, container, false)
    }
    /**
     * The loading view is chosen by position: the top gets a header in NO_TIME style, and the
     * bottom gets a default footer.
     */
    class HeaderFooterLayoutCreator : PullToRefreshBase.LoadingLayoutCreator() {
        override fun createLoadingLayout(
            context: Context, isHeader: Boolean,
        ): LoadingLayout {
            return if (isHeader) PullToRefreshHeader(
                context,
                PullToRefreshHeader.Style.NO_TIME,
            ) else PullToRefreshFooter(context)
        }
    }

    // 刷新操作 停止刷新
    companion object {
        fun finishRefresh(fragment: BaseConvergenceFragment){
            // requireView throws IllegalStateException if this is called before the view is
            // created or after it is destroyed.
            val pull_sv_convergence = fragment.requireView().findViewById<PullToRefreshScrollView>(R.id.pull_sv_convergence)
            pull_sv_convergence.onRefreshComplete()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pull_sv_convergence = requireView().findViewById<PullToRefreshScrollView>(R.id.pull_sv_convergence)
        pull_sv_convergence?.run {
            setLoadingLayoutCreator(HeaderFooterLayoutCreator())
            setOnRefreshListener { _, old ->
                onLoadingChanged(old)
                finishRefresh(this@BaseConvergenceFragment)
            }

            // Only pulling down at the start of the content triggers a refresh; pulling up at the
            // end does nothing.
            mode = IPullToRefresh.Mode.PULL_FROM_START
        }
    }

    abstract fun onLoadingChanged(old:Boolean)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
