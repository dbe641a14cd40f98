/*
 * Generic base fragment that binds a lazily created adapter and presenter to a pull-to-refresh
 * list and a loading layout that switches between loading, content, error and empty views. The
 * subclass supplies the layout, and its initView must assign pullRefreshRecycler and
 * loadingLayout, because the wiring in onViewCreated runs right after it and skips any that are
 * still null. Refreshes from either direction and the retry button both end in onPullRefresh.
 * Results come back through showList, appendList, showEmptyList or showLoadError, and each of
 * these first ends the refresh indicator. onDestroyView drops the view references, while the lazy
 * adapter and presenter stay with the fragment and are reused if the view is created again.
 */
package com.hikvision.hikconnect.sdk.app.listfragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.library.view.LoadingContentLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.app.BaseFragment
import com.hikvision.hikconnect.sdk.app.BasePresenter
import unnamed.DeviceListContract

abstract class BaseListFragment<T> : BaseFragment(), DeviceListContract.View2 {

    protected var pullRefreshRecycler: PullToRefreshRecyclerView? = null
    protected var loadingLayout: LoadingContentLayout? = null

    /**
     * Created on first access, normally when onViewCreated binds it to the list; the same instance
     * is kept for the fragment's whole life, across view recreation.
     */
    val adapter: BaseRecycleViewAdapter<T> by lazy {
         createAdapter()
    }

    val presenter:BasePresenter by lazy {
        createPresenter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }


    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        pullRefreshRecycler?.let { pull ->
            pull.setLoadingLayoutCreator(ListLoadingLayoutCreator())
            pull.refreshableView?.let { list ->
                list.layoutManager = LinearLayoutManager(requireContext(), 1, false)
                list.adapter = adapter
            }
            pull.setOnRefreshListener { _, isPullDownToRefresh ->
                onPullRefresh(isPullDownToRefresh)
            }
            pull.mode = IPullToRefresh.Mode.BOTH
        }

        // Retry switches back to the loading view and repeats the request as a pull-down refresh,
        // passing true.
        loadingLayout?.setOnRetryClickListener(View.OnClickListener {
            showLoading();
            onPullRefresh(true)
        })
    }

    final override fun showList(list: MutableList<*>?) {
        // The incoming list is cast to ArrayList<T>. replaceItems clears the adapter and copies
        // these rows in, and then the content view is shown and the refresh indicator stopped.
        adapter.replaceItems(list as ArrayList<T>)
        showListContent()
    }

    final override fun appendList(list: MutableList<*>?) {
        // New rows go after the existing ones, and the whole list is redrawn rather than only the
        // inserted range.
        adapter.items.addAll(list as ArrayList<T>)
        adapter.notifyDataSetChanged()
        showListContent()
    }

    final override fun getListAdapter(): BaseRecycleViewAdapter<T>? {
        return adapter
    }

    fun showLoading(){
        loadingLayout?.showLoadingView()
    }

    override fun showLoadError() {
        pullRefreshRecycler?.onRefreshComplete()
        loadingLayout?.showErrorView()
    }

    override fun showEmptyList() {
        pullRefreshRecycler?.onRefreshComplete()
        loadingLayout?.showEmptyView()
    }

    override fun showListContent() {
        pullRefreshRecycler?.onRefreshComplete()
        loadingLayout?.showContentView()
    }

    abstract fun initView()

    /**
     * 返回子类的布局资源id
     */
    abstract fun getLayoutId(): Int

    abstract fun createAdapter(): BaseRecycleViewAdapter<T>

    abstract fun createPresenter():BasePresenter

    abstract fun onPullRefresh(isPullDownToRefresh: Boolean)

    override fun onDestroyView() {
        // The adapter outlives the view, so it is unhooked from the list before the view fields
        // are cleared.
        pullRefreshRecycler?.refreshableView?.adapter = null
        pullRefreshRecycler = null
        loadingLayout = null
        super.onDestroyView()

    }

    class ListLoadingLayoutCreator internal constructor() :
        PullToRefreshBase.LoadingLayoutCreator() {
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
