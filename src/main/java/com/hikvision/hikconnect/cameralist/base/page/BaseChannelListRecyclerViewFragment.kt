/*
 * Shows the presenter's items in a pull-to-refresh RecyclerView through one BaseMultiItemAdapter.
 * Subclasses supply the layout manager and register view managers, and initAdapter calls them
 * before attaching the adapter. refreshList builds items on a new thread, hands them to the
 * adapter on the main thread, then scrolls to a newly added device if LocalInfo holds its id.
 * Other overrides are small hooks: header views go straight to the adapter, footers are wrapped in
 * a HolderItem, and onIdle marks the page ready for the presenter's timing.
 */
package com.hikvision.hikconnect.cameralist.base.page

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.cameralist.base.multiadapter.recycler.BaseMultiItemAdapter
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import io.reactivex.Observable
import com.hikvision.hikconnect.R
import unnamed.HolderItem
import unnamed.LocalInfo
import unnamed.StaticViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

abstract class BaseChannelListRecyclerViewFragment : BaseChannelListFragment() {

    /**
     * Created in initAdapter; any access before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: BaseMultiItemAdapter

    private var isLoading = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass's view is discarded, and this layout is the one the id lookups below
        // search.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.camera_list_recycler_view_fragment, container, false)
    }

    @SuppressLint("CheckResult")
    final override fun refreshList() {

        // The empty string is only a trigger: map calls presenter.getItems on a new thread, and
        // the list reaches the adapter on the main thread.
        Observable.just("")
            .map(object : Function<Any?, Any?> {
                override fun apply(t: Any?): Any? {
                    return presenter.getItems()
                }
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any?> {
                override fun accept(t: Any?) {
                    val itemList = t as MutableList<Any>
                    isLoading = true
                    adapter.setItems(itemList)
                    isLoading = false



                    // A pending added-device id triggers a scroll to that device. Headers come
                    // first in the combined list, so the found index counts header rows too.
                    if (LocalInfo.getInstance().addDeviceId != null) {
                        val currentItems = ArrayList<Any>()
                        currentItems.addAll(adapter.headerItems)
                        currentItems.addAll(adapter.items)
                        currentItems.addAll(adapter.footerItems)
                        var index = presenter.indexOfDevice(LocalInfo.getInstance().addDeviceId, currentItems)
                        // Scrolls only while the view exists and the index is below
                        // adapter.itemCount.
                        if (view?.findViewById<PullToRefreshRecyclerView>(R.id.cameralist_rv) != null &&
                            index < adapter.itemCount
                        ) {
                            val refreshableView = view?.findViewById<PullToRefreshRecyclerView>(R.id.cameralist_rv)
                                ?.refreshableView
                            if (refreshableView != null) {
                                refreshableView.smoothScrollToPosition(index)
                            }
                        }
                        // The id is cleared even when no scroll happened, so each id is tried
                        // once.
                        LocalInfo.getInstance().clearAddDeviceId()
                    }
                }
            })
    }

    final override fun getRefreshView(): PullToRefreshBase<*>? {
        return view?.findViewById<PullToRefreshRecyclerView>(R.id.cameralist_rv)
    }

    final override fun getListContainer(): ViewGroup {
        return requireView().findViewById(R.id.base_camera_list_layout)
    }

    abstract fun createLayoutManager(): RecyclerView.LayoutManager

    /** Registers the managers that create and bind each item class's rows. */
    abstract fun registerViewManagers()

    override fun initViews() {
        initAdapter()
    }

    override fun showLoginButton(loginLayout: View?) {
        loginLayout?.visibility = View.VISIBLE
    }

    override fun hideLoginButton(loginLayout: View?) {
        loginLayout?.visibility = View.GONE
    }

    /** The list is on screen and the main thread idle: the page's first draw is done. */
    override fun onIdle() {
        presenter.markMainReady()
    }

    override fun isDefaultCheckSkipped(): Boolean = true

    override fun isEventRegistrationEnabled(): Boolean = true

    /**
     * Header views go to the adapter as given. addFooterView instead wraps a non-null view in a
     * HolderItem and redraws the whole list.
     */
    final override fun addHeaderView(view: View?) {
        adapter.addHeader(view)
    }

    final override fun addFooterView(view: View?) {
        if (view != null) {
            val footerViewHolderItem = HolderItem(StaticViewHolder(view))
            adapter.footerItems.add(footerViewHolderItem)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Order of steps: create the adapter, let the subclass register managers, set items, then give
     * the RecyclerView inside cameralist_rv its layout manager and this adapter.
     */
    final override fun initAdapter() {
        adapter = BaseMultiItemAdapter()

        registerViewManagers()

        val initialItems = presenter.getItems()

        adapter.setItems(initialItems)

        requireView().findViewById<PullToRefreshRecyclerView>(R.id.cameralist_rv)
            .refreshableView?.apply {
                layoutManager = createLayoutManager()
            }
        requireView().findViewById<PullToRefreshRecyclerView>(R.id.cameralist_rv)
            .refreshableView?.apply {
                setAdapter(this@BaseChannelListRecyclerViewFragment.adapter)
            }

        // 在 Adapter 初始化完成后设置数据到 Adapter
        adapter.setItems(presenter.getItems())
    }

    /**
     * Empty: no row is updated here.
     */
    final override fun updateItemState(position: Int, checked: Boolean) {}

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
