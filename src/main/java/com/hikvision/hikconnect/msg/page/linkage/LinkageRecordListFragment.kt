/*
 * Shows a paged list of linkage records in a pull-to-refresh RecyclerView with sticky date
 * headers. Pulling down asks the presenter to reload the first page. Pulling up fetches the next
 * page straight from ConvergenceRepository, using three inputs: the number of records already
 * stored as the offset, the presenter's repeatCount, and the execute time of the last record on
 * the previous page. Every displayed row comes from the shared LinkageRecordStore: showRecords
 * clears its source records and adds the first page, appendRecords adds later pages, and both then
 * push LinkageRecordStore.records into the adapter. The presenter calls back through the contract
 * view methods to switch between the list, loading spinner, refresh layout and no-record view.
 */
package com.hikvision.hikconnect.msg.page.linkage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.data.PageList
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfo
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.LinkageRecordInfoResult
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.UILinkageRecordInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import java.util.ArrayList
import java.util.Calendar
import unnamed.ConvergenceRepository
import unnamed.LinkageRecordAdapter
import unnamed.LinkageRecordContract
import unnamed.LinkageRecordStore
import unnamed.LoadingLayout
import unnamed.Logger
import com.hikvision.hikconnect.R
import unnamed.StickyHeaderDecoration
import unnamed.TitleFormatter

/**
 * Both presenter and adapter are created in onViewCreated before the first load starts, so the
 * contract callbacks can rely on adapter!! being set.
 */
class LinkageRecordListFragment : BaseMessageListFragment<LinkageRecordInfo>(), LinkageRecordContract.View {
    private var presenter: LinkageRecordPresenter? = null
    private var adapter: LinkageRecordAdapter? = null
    /**
     * Becomes true at the end of the first onViewCreated; a later onViewCreated on this instance
     * rebinds the stored records instead of fetching again.
     */
    private var initialized = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.message_linkage_recordlist_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = LinkageRecordPresenter(this)

        // Pull-down uses a header loading layout and pull-up a footer in NORMAL style.
        requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
                override fun createLoadingLayout(context: Context, isHead: Boolean) =
                    if (isHead) PullToRefreshHeader(context) as LoadingLayout
                    else PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL) as LoadingLayout
            })

        // BOTH enables pull-down refresh and pull-up loading on the same list.
        requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setMode(IPullToRefresh.Mode.BOTH)

        requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setOnRefreshListener { _, isPullDown ->
                if (isPullDown) {
                    // Pull-down always restarts from the first page through the presenter, which
                    // resets the paging cursor from its result.
                    presenter!!.loadFirstPage()
                } else {
                    // Load the next page, starting after the last record of the previous page
                    val pres = presenter!!
                    // The offset is the count of records already held, e.g. with 30 records stored
                    // the next request starts at 30.
                    val offset = LinkageRecordStore.records.size
                    val lastList = pres.lastRecordList?.result
                    // With no previous page, or an empty one, there is no last record to continue
                    // from, so only the refresh indicator is closed.
                    if (lastList == null || lastList.isEmpty()) {
                        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)?.onRefreshComplete()
                        return@setOnRefreshListener
                    }
                    // The last record's execute time, together with the offset and repeatCount,
                    // tells the repository where the next page begins.
                    val lastRecord = lastList.last()
                    ConvergenceRepository.getLinkageRecords(offset, pres.repeatCount, lastRecord.getExecuteTime())
                        .asyncGet(object : AsyncListener<LinkageRecordInfoResult, YSNetSDKException>() {
                            override fun onError(error: YSNetSDKException) {
                                super.onError(error)
                                // showNoData closes the indicator and re-enables the footer, so
                                // the user can pull up again after a failed request.
                                pres.view.showNoData()
                            }

                            override fun onResult(result: LinkageRecordInfoResult?, from: From) {
                                // Writing the cursor back to the presenter lets the next pull-up
                                // continue from this page; the result is assumed non-null.
                                pres.repeatCount = result!!.getRepeatCount()
                                pres.lastRecordList = result.getLinkageRecords()
                                // A page whose list is null is not appended, but it still replaces
                                // lastRecordList, so the next pull-up stops at the empty check
                                // above.
                                result.getLinkageRecords()?.let { pres.view.appendRecords(it) }
                            }
                        })
                }
            }

        // Decides whether the list counts as scrolled to the top, which governs when pull-down may
        // begin.
        requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setFirstItemVisibleListener(object : MyPullToRefreshRecyclerView.FirstItemVisibleListener {
                // The first item counts as visible only when it sits fully below the 35dp date header
                override fun isFirstItemVisible(scrollY: Int): Boolean {
                    val recyclerView = requireView()
                        .findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
                        .refreshableView as RecyclerView
                    // An empty or missing adapter returns true, so pull-down stays available when
                    // there is nothing to scroll.
                    if (adapter != null && adapter!!.itemCount != 0) {
                        val firstVisibleItem = recyclerView.getChildAt(0)
                        // A nonzero scrollY means the list has moved, so it is not at the top.
                        if (firstVisibleItem != null && scrollY == 0) {
                            // Subtracting 35dp leaves room for the sticky header, e.g. a child top
                            // of 80px minus 70px on a 2x screen gives 10, which must be at least
                            // the list view's own top.
                            val top = firstVisibleItem.top - DensityUtil.dp2px(context, 35.0f)
                            if (top >= requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)!!.top) {
                                return true
                            }
                        }
                        return false
                    }
                    return true
                }
            })

        Logger.log("LinkageRecordListFragment", "${toString()}initData: ")

        // Sticky date headers above the record list
        val decorationBuilder = StickyHeaderDecoration.Builder
            .create(object : TitleFormatter {
                // Supplies the header title for a row: the date of that record's trigger time.
                override fun format(position: Int): String? {
                    // Out-of-range positions, including negative ones, get no title.
                    if (LinkageRecordStore.records.size <= position || position < 0) return null
                    val calendar = Calendar.getInstance()
                    // Expects each stored record to be a UILinkageRecordInfo; any other type fails
                    // the cast.
                    val info = LinkageRecordStore.records[position] as UILinkageRecordInfo
                    calendar.timeInMillis = info.getTriggerTime()
                    return formatDate(calendar)
                }
            })
            .setBackgroundColor(resources.getColor(R.color.black_white_bg))
            .setHeaderHeight(DensityUtil.dp2px(context, 35.0f))
            .setTextColor(resources.getColor(R.color.c13))
            .setTextSize(DensityUtil.getDefaultTextSize(context))
            .setTextPaddingLeft(DensityUtil.dp2px(context, 10.0f))

        val rv = requireView()
            .findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            .refreshableView as RecyclerView
        // The adapter is set before any load starts, because showRecords, appendRecords and
        // showEmptyView all dereference it.
        adapter = LinkageRecordAdapter(rv.context)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)

        decorationBuilder.build().let { decoration ->
            rv.layoutManager = rv.layoutManager
            // Headers are drawn by this decoration, so row layouts carry no date of their own.
            rv.addItemDecoration(decoration)
        }

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 2 is RecyclerView.SCROLL_STATE_SETTLING; stopping it cancels fling
                // momentum, so the list halts once the finger lifts.
                if (newState == 2) recyclerView.stopScroll()
            }
        })

        // Retry shows the spinner and hides the other layouts before reloading the first page.
        requireView().findViewById<TextView>(R.id.retry_button)?.setOnClickListener {
            showLoadingViews()
            presenter!!.loadFirstPage()
        }

        // Only the first creation fetches; a recreated view reuses LinkageRecordStore, which
        // outlives the view.
        if (!initialized) {
            showLoadingViews()
            presenter!!.loadFirstPage()
        } else {
            adapter!!.setData(LinkageRecordStore.records)
        }
        initialized = true
    }

    /**
     * Adds nothing beyond the base class behaviour.
     */
    override fun showData(data: List<LinkageRecordInfo>, index: Int, isLoadMore: Boolean) {
        super.showData(data, index, isLoadMore)
    }

    /**
     * Handles a first-page result by replacing the stored list and choosing which layout to show.
     */
    override fun showRecords(records: PageList<LinkageRecordInfo>) {
        // A null result is treated as an empty page and leads to the no-record view.
        val recordList: List<LinkageRecordInfo> = records.result ?: ArrayList()
        // Clearing the source records first makes a pull-down replace the list instead of adding
        // duplicates to it.
        LinkageRecordStore.sourceRecords.clear()
        LinkageRecordStore.addRecords(recordList)
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)?.onRefreshComplete()
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility = View.GONE

        // An empty store shows the no-record view and leaves the adapter holding its previous
        // data.
        if (LinkageRecordStore.records.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.no_record_view)?.visibility = View.VISIBLE
        } else {
            adapter!!.setData(LinkageRecordStore.records)
            view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.no_record_view)?.visibility = View.GONE
            // Pull-up stays enabled only after a full page, e.g. 15 records enables it while 14
            // disables it.
            view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
                ?.setFooterRefreshEnabled(records.result.size >= 15)
        }
    }

    /**
     * Called when the first-page request fails or returns a null list; it empties the store and
     * adapter, then shows the refresh layout.
     */
    override fun showEmptyView() {
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)?.onRefreshComplete()
        LinkageRecordStore.clear()
        adapter!!.setData(LinkageRecordStore.records)
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.visibility = View.GONE
        view?.findViewById<LinearLayout>(R.id.refresh_layout)?.visibility = View.VISIBLE
        view?.findViewById<LinearLayout>(R.id.no_record_view)?.visibility = View.GONE
    }

    /**
     * Adds a later page to the store and rebinds the whole list, not only the new rows.
     */
    override fun appendRecords(records: PageList<LinkageRecordInfo>) {
        Logger.log("LinkageRecordListFragment", "getMoreLinkageRecordsSuccess pageListSize:${records.result.size}")
        LinkageRecordStore.addRecords(records.result)
        adapter!!.setData(LinkageRecordStore.records)
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)?.onRefreshComplete()
        // Applies the same 15-record rule as showRecords, so a short page turns off further
        // pull-up.
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setFooterRefreshEnabled(records.result.size >= 15)
    }

    /**
     * Used when a pull-up request fails; the existing rows stay and pull-up is re-enabled.
     */
    override fun showNoData() {
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)?.onRefreshComplete()
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.linkage_record_list)
            ?.setFooterRefreshEnabled(true)
    }

    /**
     * Uses requireView, so it must only run while the fragment has a view.
     */
    private fun showLoadingViews() {
        requireView().findViewById<ProgressBar>(R.id.progress_loading).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.refresh_layout).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.no_record_view).visibility = View.GONE
    }

    companion object
}
