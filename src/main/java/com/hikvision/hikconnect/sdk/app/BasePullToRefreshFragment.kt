/*
 * Base fragment that inflates a fixed layout holding a title bar and a pull-to-refresh list, and
 * wires both up once the view exists. onCreateView supplies the layout. onViewCreated looks up the
 * two views, gives the title bar a back button that forwards to the activity, and sets the list to
 * refresh from both ends, with a header and footer built by the nested creator. Each pull is
 * handed to the subclass through onPullRefresh, carrying its direction flag.
 */
package com.hikvision.hikconnect.sdk.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.hikvision.hikconnect.R as CommonResources

/**
 * des: 下拉刷新和上拉加载的 Fragment 基类
 */
abstract class BasePullToRefreshFragment : BaseFragment() {

    protected var titleBar:TitleBar? = null

    protected var recyclerView:PullToRefreshRecyclerView?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(CommonResources.layout.fragment_base_pull_to_refresh,container,
            false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The views are found through this.view, which by now is the layout returned by
        // onCreateView; if the layout lacks either id, that field stays null and the safe calls
        // below skip its setup.
        titleBar = this.view?.findViewById<TitleBar>(CommonResources.id.title_bar)
        recyclerView = this.view?.findViewById<PullToRefreshRecyclerView>(CommonResources.id.view_pull_to_refresh_recyclerview)

        titleBar?.addBackButton(View.OnClickListener {
            activity?.onBackPressed()
        })

        recyclerView?.apply {
            setLoadingLayoutCreator(PullToRefreshLoadingLayoutCreator())
            setOnRefreshListener { _,isPullDownToRefresh ->
                onPullRefresh(isPullDownToRefresh)
            }
            setMode(IPullToRefresh.Mode.BOTH)
            refreshableView?.let {
                it.layoutManager = LinearLayoutManager(requireContext())
            }
        }

    }

    /**
     * Receives the Boolean that the refresh listener above was given, so a subclass can branch on
     * it to tell a pull-down from a pull-up.
     */
    abstract fun onPullRefresh(isPullDownToRefresh:Boolean)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class PullToRefreshLoadingLayoutCreator internal constructor() :
        PullToRefreshBase.LoadingLayoutCreator() {
        /**
         * Headers use the NO_TIME style; footers use the plain footer with default settings.
         */
        override fun createLoadingLayout(
            context: Context,
            isHeader: Boolean
        ): unnamed.LoadingLayout {
            return if (isHeader) {
                PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
            } else
                PullToRefreshFooter(context)
        }
    }
}
