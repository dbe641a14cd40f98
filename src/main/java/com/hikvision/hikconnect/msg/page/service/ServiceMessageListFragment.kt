/*
 * Sets up a pull-to-refresh list with header and footer loading layouts, binds it to a
 * MessageServiceAdapter, and sends every load through one ServiceMessageLoader by page index. A
 * pull down and reload() both ask for page 0. A pull up asks for the page MessageCache reports.
 * reload() runs once when the view is made and again on each tap of the retry layout.
 */
package com.hikvision.hikconnect.msg.page.service

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.app.BaseFragment
import unnamed.LoadingLayout
import unnamed.MessageCache
import unnamed.MessageServiceAdapter
import unnamed.ServiceMessageLoader

/**
 * The SaaS service messages, 15 a page: a pull down loads them again, a pull up loads the next
 * page, the retry layout loads after an error.
 */
class ServiceMessageListFragment : BaseFragment() {

    /**
     * Null until onViewCreated creates it. Other code can read it, but only this class sets it.
     */
    var messageAdapter: MessageServiceAdapter? = null
        private set

    /**
     * Built with this fragment when the fragment is constructed, before any view exists.
     */
    private val loader = ServiceMessageLoader(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.msgpush_service_message_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val listView = view.findViewById<PullToRefreshRecyclerView>(R.id.system_message_lv)
        listView.setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
            override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
                return if (isHeader) PullToRefreshHeader(context) else PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
            }
        })
        listView.mode = IPullToRefresh.Mode.BOTH
        // header is true for a pull down, which starts over at page 0. A pull up takes its page
        // index from MessageCache.getPage().
        listView.setOnRefreshListener { _, header ->
            loader.loadPage(if (header) 0 else MessageCache.getPage())
        }
        messageAdapter = MessageServiceAdapter(requireContext())
        listView.refreshableView.layoutManager = LinearLayoutManager(context)
        listView.refreshableView.adapter = messageAdapter
        view.findViewById<LinearLayout>(R.id.refresh_layout).setOnClickListener { reload() }
        reload()
    }

    /**
     * Hides the retry layout and shows the progress bar before asking for page 0.
     */
    private fun reload() {
        // With no view, the two visibility changes are skipped but page 0 is still requested.
        view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility = View.VISIBLE
        loader.loadPage(0)
    }
}
