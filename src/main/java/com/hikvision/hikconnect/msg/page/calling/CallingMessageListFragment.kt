/*
 * Shows the user's calling records as a paged, pull-to-refresh list with sticky date headers, a
 * device/type filter and a check mode for deleting or marking several records as read. Loading is
 * requested from CallingMessageListPresenter through applyFilter, and results return through the
 * overridden callbacks showData, showError, setRefreshing and setLoadMoreEnabled. Each callback
 * edits the fragment's own messageList and then hands it to CallingListAdapter. EventBus events
 * for filter, status, refresh and unread count arrive on the main thread between registration in
 * onViewCreated and unregistration in onDestroyView. The presenter and adapter are both created in
 * onViewCreated, and several methods dereference adapter with !!, so they rely on that setup
 * having run.
 */
package com.hikvision.hikconnect.msg.page.calling

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent
import com.hikvision.hikconnect.sdk.pre.model.message.CallingInfo
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.widget.AutoCheckTextSizeButton
import com.hikvision.hikconnect.sdk.widget.AutoTextSizeView
import com.ys.yslog.YsLog
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallingFilterEvent
import unnamed.CallingListAdapter
import unnamed.CallingRefreshEvent
import unnamed.CallingStatusEvent
import unnamed.LogEvent
import unnamed.Logger
import com.hikvision.hikconnect.R
import unnamed.RefreshLoadingLayout
import unnamed.StickyHeaderDecoration
import unnamed.TitleFormatter
import org.greenrobot.eventbus.Subscribe

class CallingMessageListFragment :
    BaseMessageListFragment<CallingInfo>(),
    View.OnClickListener, BaseMessageListFragment.OnItemClickListener {
    /**
     * Set true by every CallingStatusEvent and reset to false only when the read button is pressed
     * with checked rows; while true, setLoadMoreEnabled skips the "marked read" toast for id-based
     * results.
     */
    private var readAllPending = false
    /**
     * True while the list is in multi-select mode; it is changed only through setCheckMode so the
     * header, bottom bar and adapter stay in step.
     */
    private var checkMode = false
    private lateinit var presenter: CallingMessageListPresenter
    /**
     * Becomes true only at the end of onViewCreated; setUserVisibleHint ignores visibility changes
     * before then.
     */
    private var initialized = false
    /**
     * Last count passed to updateTitleCount; it is kept so the title can be rebuilt when check
     * mode ends, because the title shows the edit text during check mode.
     */
    private var unreadCount = 0
    private var adapter: CallingListAdapter? = null
    /**
     * The fragment's master copy of the loaded rows; every change to it is followed by
     * adapter.updateData and notifyDataSetChanged.
     */
    private var messageList: MutableList<CallingInfo> = ArrayList()

    companion object  {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Logger.e("CallingMessageListFragment","onCreateView: $this")
        return inflater.inflate(R.layout.message_all_list_page, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.e("CallingMessageListFragment", this.toString() + "onViewCreated: ")
        ARouter.getInstance().inject(this)
        // EventBus throws if the same subscriber is registered twice, and onViewCreated can run
        // again when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        presenter = CallingMessageListPresenter(this)
        view.findViewById<AppCompatTextView>(R.id.iv_event_close_title).setText(R.string.tab_call_log)
        view.findViewById<AppCompatImageView>(R.id.iv_back)!!.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // The back arrow closes the whole hosting activity, not just this fragment.
                activity!!.finish()
            }
        }
        //筛选条件布局父容器
        showFilterFragment(R.id.root_filter_container)
        // Supplies a header for the pull-down end and a footer for the pull-up end; both ends are
        // enabled just below.
        view.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
            override fun createLoadingLayout(context: Context, isHeader: Boolean): RefreshLoadingLayout {
                return if (isHeader) {
                    PullToRefreshHeader(context)
                } else PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
            }
        })
        view.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.mode =
            IPullToRefresh.Mode.BOTH
        // Pulling from the header reloads from the start with mode 1, while pulling from the
        // footer asks for the next page with mode 2; both use the current filterInfo.
        view.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setOnRefreshListener { refreshView, isHeader: Boolean ->
            if (isHeader) {
                presenter.applyFilter(1, filterInfo)
            } else {
                presenter.applyFilter(2, filterInfo)
            }
        }
        // Decides whether the pull-down gesture may start. An empty or missing adapter always
        // allows it. Otherwise only position 0 qualifies, and only when the first child's top
        // minus 35dp reaches the list's top, or the list's top minus 60dp when the filter bar is
        // open. For example, at density 2, 35dp is 70px: a child top of 100 with a list top of 0
        // gives 30 >= 0, which allows the refresh.
        view.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setFirstItemVisibleListener(object : MyPullToRefreshRecyclerView.FirstItemVisibleListener {
            override fun isFirstItemVisible(position: Int): Boolean {
                var result: Boolean = false
                val realView = view
                    .findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).refreshableView as RecyclerView
                if (adapter == null || adapter!!.itemCount == 0) {
                    return true
                }
                val child = realView.getChildAt(0)
                if (child != null) {
                    //滑到顶部了
                    if (position == 0) {
                        if (filterOpened) {
                            // 上划区间，判定是否滑动到顶部
                            val extraSpace: Int = DensityUtil.dip2px(context, 35.0f)
                            val top: Int = child.top - extraSpace
                            val start = (view
                                .findViewById<MyPullToRefreshRecyclerView>(
                                    R.id.message_list
                                ).top
                                    - DensityUtil.dip2px(context, 60f))
                            result = top >= start
                        } else {
                            val extraSpace = DensityUtil.dip2px(context, 35.0f)
                            val top: Int = child.top - extraSpace
                            result = top >= view
                                .findViewById<MyPullToRefreshRecyclerView>(
                                    R.id.message_list
                                ).top
                        }
                    }
                }
                return result
            }
        }
        )
        Logger.d("CallingMessageListFragment", this.toString() + "initData: ")
        // Each sticky header's text is the date of the item at that position: its callingTime is
        // parsed with the inherited dateFormat and rendered by formatDate. Positions outside the
        // item list get null.
        val builder: StickyHeaderDecoration.Builder = StickyHeaderDecoration.Builder.create(object : TitleFormatter {
            override fun format(position: Int): String? {

                if (adapter!!.items.size > position && position >= 0) {
                    val calendar = Calendar.getInstance()

                    val item = adapter!!.items
                    val data = item[position]

                    val dateTimeStr = data!!.callingTime

                    val time = dateFormat.parse(dateTimeStr)
                    calendar.time = time
                    return formatDate(calendar)
                }
                return null
            }
        }).setBackgroundColor(resources.getColor(R.color.black_white_bg)).setHeaderHeight(DensityUtil.dip2px(context, 35.0f))
            .setTextColor(resources.getColor(R.color.c13)).setTextSize(DensityUtil.getDefaultTextSize(context)).setTextPaddingLeft(
                DensityUtil.dip2px(context, 10.0f)
            )
        val realView: RecyclerView? = view
            .findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).getRefreshableView() as RecyclerView
        adapter = CallingListAdapter(activity as AppCompatActivity)
        realView?.setAdapter(adapter)
        realView?.setLayoutManager(LinearLayoutManager(realView.getContext(), RecyclerView.VERTICAL, false))
        val decoration: StickyHeaderDecoration = builder.build()
        realView?.setLayoutManager(realView.layoutManager)
        realView?.addItemDecoration(decoration)
        // Any fling is stopped as soon as the finger is lifted, so the list only moves while it is
        // being dragged.
        realView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    recyclerView.stopScroll()
                }
            }
        })
        // A selection change refreshes the bottom bar labels, a long press asks before deleting
        // that single record, and a tap on an unread record (msgStatus 0) calls
        // onPermissionResult(false, id).
        adapter?.listener = object : CallingListAdapter.OnItemActionListener {
            override fun onSelectionChanged() {
                updateActionButtons()
            }

            override fun onItemLongClick(position: Int) {

                // The position is bounds-checked before indexing, because the adapter's items may
                // have been replaced since the press began.
                if (adapter == null || adapter!!.items.size == 0
                    || position >= adapter!!.items.size
                ) {
                    return
                }
                val item: CallingInfo? = adapter!!.items[position]
                if (item != null) {
                    showDeleteConfirm(item.callingId)
                }
            }

            override fun onItemClick(position: Int) {
                val info = adapter!!.items.get(position)
                if (info.msgStatus == 0) {//标记已读
                    presenter.onPermissionResult(false, info.callingId!!)
                }
                YsLog.log(LogEvent(160001, "hc"))
            }
        }
        view.findViewById<TextView>(R.id.retry_button)?.setOnClickListener(this)
        view.findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall).setOnClickListener(this)
        view.findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.iv_event_close_filter).setOnClickListener(this)
        view.findViewById<AppCompatImageView>(R.id.iv_event_close_more).setOnClickListener(this)
        view.findViewById<AutoTextSizeView>(R.id.del_text_button)?.setOnClickListener(this)
        view.findViewById<AutoTextSizeView>(R.id.read_text_button)?.setOnClickListener(this)
        // The first load starts with the empty and retry layouts hidden and the spinner shown;
        // showData or showError replaces that state.
        view.findViewById<LinearLayout>(R.id.no_message_layout)?.setVisibility(View.GONE)
        view.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.GONE)
        view.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.VISIBLE)
        // Starts the first load as a full reload (mode 1), then marks the fragment ready for
        // setUserVisibleHint.
        presenter.applyFilter(1, filterInfo)
        initialized = true
    }

    override fun onStart() {
        super.onStart()
        Logger.e("CallingMessageListFragment", "onStart: ")
    }

    override fun onResume() {
        super.onResume()
        Logger.e("CallingMessageListFragment", this.toString() + "onResume: ")
    }

    override fun onPause() {
        super.onPause()
        Logger.e("CallingMessageListFragment", this.toString() + "onPause: ")

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the guarded register in onViewCreated, so a recreated view registers afresh.
        EventBus.getDefault().unregister(this)
        Logger.e("CallingMessageListFragment", "onDestroyView: " )
    }

    /**
     * Asks for confirmation before deleting the given records. Cancel does nothing, and only the
     * positive button passes all ids on to onPermissionDenied.
     */
    private fun showDeleteConfirm(vararg ids: String) {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm)
                .setNegativeButton(R.string.hc_public_cancel) { dialog: DialogInterface?, which: Int -> }
                .setPositiveButton(R.string.delete) { dialog, which ->
                    presenter.onPermissionDenied(*ids)
                }
        builder.show()
    }

    /**
     * Ignored until the fragment is attached. When the page becomes visible, rows already loaded
     * are kept and a reload happens only if the list is empty. When the page is hidden, any open
     * check mode is closed so it does not persist across tabs.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!isAdded) {
            return
        }
        super.setUserVisibleHint(isVisibleToUser)
        Logger.e("CallingMessageListFragment", this.toString() + "setUserVisibleHint() called with: isVisibleToUser = [" + isVisibleToUser + "]")
        if (isVisibleToUser && initialized) {
            if (adapter != null && adapter!!.itemCount > 0) {
                setNoMessageVisible(false)
                view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.GONE)
            } else {
                setNoMessageVisible(false)
                reloadList()
            }
        } else if (initialized && !isVisibleToUser) {
            if (checkMode) {
                setCheckMode(false)
            }
        }
    }

    /**
     * Stops the pull indicator and spinner, then merges the batch by mode. Mode 1 replaces the
     * whole list, and mode 2 or any unknown mode appends. Mode 3 first removes entries equal to
     * incoming ones and then inserts the batch at the front, so updated rows move to the top
     * without appearing twice.
     */
    override fun showData(list: List<CallingInfo>, mode: Int, hasMore: Boolean) {
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.onRefreshComplete()
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        when (mode) {
            1 -> {
                messageList.clear()
                messageList.addAll(list)
            }
            2 -> {
                messageList.addAll(list)
            }
            3 -> {
                messageList.removeAll(list)
                messageList.addAll(0, list)
            }
            else -> {
                messageList.addAll(list)
            }
        }
        if (messageList.isEmpty()) {
            setNoMessageVisible(true)
        } else {
            setNoMessageVisible(false)
            // Pull-up paging stays on only when at least 15 rows are held, the last batch had at
            // least 15 and the presenter says more exist. For example, 30 held after a batch of 15
            // with hasMore turns it on, while a final batch of 8 turns it off.
            view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setFooterRefreshEnabled(
                messageList.size >= 15
                        && list.size >= 15
                        && hasMore
            )
        }
        adapter?.updateData(messageList)
        adapter?.notifyDataSetChanged()
        // Selection counts and the select-all label depend on the list contents, so they are
        // recomputed after every data change in check mode.
        if (checkMode) {
            updateActionButtons()
        }
    }

    /**
     * Sticky, so the last filter posted is delivered again on registration. It is acted on only
     * while the filter bar is open, and only a real change to the device or type values triggers a
     * reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: CallingFilterEvent) {
        Logger.d(
            "CallingMessageListFragment",
            "onEventMainThread() called with: event = [" + event + "]"
        )
        if (!filterOpened) {
            return
        }
        if (filterInfo.hasChangedFrom(event.deviceFilter, event.typeFilter)) {
            Logger.d("CallingMessageListFragment", "onEventMainThread: 筛选条件改变")
            filterInfo.firstValue = event.deviceFilter
            filterInfo.secondValue = event.typeFilter
            refreshFilterBeans()
            onFilterChanged()
        } else {
            Logger.d("CallingMessageListFragment", "onEventMainThread: 筛选条件未改变")
        }
    }

    /**
     * Shows the filter bar only when some filter value is set, recolours the filter icon to match,
     * then empties the list and reloads from the start so no rows from the old filter remain.
     */
    override fun onFilterChanged() {
        super.onFilterChanged()
        view?.findViewById<RelativeLayout>(R.id.root_filter_container)!!
            .setVisibility(if (filterInfo.isEmpty()) View.GONE else View.VISIBLE)
        filterOpened = !filterInfo.isEmpty()
        if (filterOpened) {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
                ?.setImageResource(R.drawable.icon_thermometry_filter_red)
        } else {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
                ?.setImageResource(R.drawable.icon_thermometry_filter_white)
        }
        messageList.clear()
        adapter?.updateData(messageList)
        adapter?.notifyDataSetChanged()
        reloadList()
    }

    /**
     * Any status event sets readAllPending, and only a status of 0 calls onPermissionResult(false,
     * id) for that record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CallingStatusEvent) {
        Logger.d(
            "CallingMessageListFragment",
            "onEventMainThread() called with: event = [" + event + "]"
        )
        readAllPending = true
        if (event.status == 0) {//标记已读
            presenter.onPermissionResult(false, event.getCallingid())
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CallingRefreshEvent?) {
        reloadList()
    }

    /**
     * Both branches hide the retry layout. The filter and more icons follow emptiness only outside
     * check mode and with no filter active, since those modes manage the icons themselves. With a
     * filter active and no results, the more icon is dimmed to alpha 80 and disabled; otherwise it
     * is restored to 255 and enabled.
     */
    private fun setNoMessageVisible(visible: Boolean) {
        Logger.d(
            "CallingMessageListFragment", "setNoMessageLayoutVisibility() called " +
                    "with: visible = [" + visible + "]"
        )
        if (visible) {
            view?.findViewById<LinearLayout>(R.id.no_message_layout)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<LinearLayout>(R.id.refresh_layout)
                ?.setVisibility(View.GONE)
        } else {
            view?.findViewById<LinearLayout>(R.id.no_message_layout)
                ?.setVisibility(View.GONE)
            view?.findViewById<LinearLayout>(R.id.refresh_layout)
                ?.setVisibility(View.GONE)
        }
        if (!checkMode && !filterOpened) {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
                ?.setVisibility(if (visible) View.GONE else View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                ?.setVisibility(if (!visible) View.VISIBLE else View.GONE)
        }
        if (visible && filterOpened) {
            //避免记忆的效果
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                ?.setImageAlpha(80)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)!!.setEnabled(false)
        } else {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                ?.setImageAlpha(255)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)!!.setEnabled(true)
        }
    }

    /**
     * Hides the empty and retry layouts and shows the spinner only when there are no rows, so
     * existing rows stay on screen during a refresh. It then requests mode 1 with the current
     * filter. It dereferences adapter with !!, so it must not run before onViewCreated has created
     * it.
     */
    private fun reloadList() {
        view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.GONE)
        view?.findViewById<LinearLayout>(R.id.no_message_layout)?.setVisibility(View.GONE)
        val itemCount = adapter!!.itemCount
        if (itemCount > 0) {
            view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        } else {
            view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.VISIBLE)
        }
        presenter.applyFilter(1, filterInfo)
    }

    /**
     * Does nothing when the mode is unchanged. Otherwise it swaps the header controls, toggles the
     * bottom action bar and switches the adapter's check mode. Button labels are computed only on
     * entry, because updateActionButtons returns early outside check mode.
     */
    private fun setCheckMode(enabled: Boolean) {
        Logger.d(
            "CallingMessageListFragment",
            "setCheckMode() called with: checkMode = [" + enabled + "]"
        )
        if (checkMode != enabled) {
            checkMode = enabled
            updateCheckModeUi(checkMode)
            view?.findViewById<RelativeLayout>(R.id.check_mode_bottom)
                ?.setVisibility(if (checkMode) View.VISIBLE else View.GONE)
            if (checkMode) {
                updateActionButtons()
            }
            adapter?.setCheckMode(checkMode)
        }
    }

    /**
     * Used here as the deletion result. It closes check mode and then removes the rows with the
     * given calling ids, or clears every row when no ids come back. A success toast follows, and
     * an emptied list triggers a reload so the empty state or remaining server data appears.
     */
    override fun setRefreshing(refreshing: Boolean, vararg callingIds: String) {
        super.setRefreshing(refreshing, *callingIds)
        setCheckMode(false)
        if (callingIds.isNotEmpty()) {
            for (callingId in callingIds) {
                // An explicit iterator is used so rows can be removed while walking the list;
                // every id is checked against every row.
                val it = messageList.iterator()
                while (it.hasNext()) {
                    if (callingId == it.next().callingId) {
                        Logger.d("CallingMessageListFragment", "equals: $callingId")
                        it.remove()
                    }
                }
            }
        } else {
            messageList.clear()
        }
        adapter?.updateData(messageList)
        adapter?.notifyDataSetChanged()
        updateActionButtons()
        val para: String = getStringSafely(R.string.alarm_message_del_success_txt)
        showToast(para)
        if (adapter != null && adapter!!.itemCount == 0) {
            reloadList()
        }
    }

    /**
     * Used here as the mark-read result and acts only when enabled is true. Given ids, the
     * matching rows get msgStatus 1 and a toast appears unless readAllPending is set. With no ids,
     * every loaded row gets msgStatus 1 and a different toast appears. Check mode is closed in
     * both cases.
     */
    override fun setLoadMoreEnabled(enabled: Boolean, vararg ids: String) {
        super.setLoadMoreEnabled(enabled, *ids)
        if (enabled) {
            setCheckMode(false)
            val ids = ids
            if (ids.isNotEmpty()) {
                for (id in ids) {
                    for (info in messageList) {
                        val id_ = info.callingId
                        if (id == id_) {
                            Logger.d("CallingMessageListFragment", "equals: $id_")
                            info.msgStatus = 1
                        }
                    }
                }
                if (!readAllPending) {
                    val para: String = getStringSafely(R.string.message_make_read_success)
                    showToast(para)
                }
            } else {
                for (info in messageList) {
                    Logger.d("CallingMessageListFragment", "equals: $id")
                    info.msgStatus = 1
                }
                val para: String = getStringSafely(R.string.alarm_message_check_success)
                showToast(para)
            }
            adapter?.updateData(messageList)
            adapter?.notifyDataSetChanged()
            if (messageList.size == 0) {
                setNoMessageVisible(true)
            }
            if (adapter != null && adapter!!.itemCount == 0) {
                reloadList()
            }
        }
    }

    /**
     * During check mode the title reads as the edit text, and back, filter and more are swapped
     * for cancel and select-all. Leaving check mode rebuilds the title from the stored
     * unreadCount.
     */
    private fun updateCheckModeUi(checkMode: Boolean) {
        if (checkMode) {
            view?.findViewById<AppCompatTextView>(R.id.iv_event_close_title)
                ?.setText(R.string.edit_txt)
            view?.findViewById<AppCompatImageView>(R.id.iv_back)!!.setVisibility(View.GONE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
                ?.setVisibility(View.GONE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                ?.setVisibility(View.GONE)
            view?.findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)
                ?.setVisibility(View.VISIBLE)
        } else {
            updateTitleCount(unreadCount)
            view?.findViewById<AppCompatImageView>(R.id.iv_back)!!.setVisibility(View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                ?.setVisibility(View.VISIBLE)
            view?.findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel)
                ?.setVisibility(View.GONE)
            view?.findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)
                ?.setVisibility(View.GONE)
        }
    }

    /**
     * Ends the pull and spinner state. The retry layout appears only when nothing is loaded, so a
     * failed page or refresh leaves existing rows visible. The empty layout is always hidden, so
     * an error is never shown as "no messages".
     */
    override fun showError(what: Int, e: YSNetSDKException) {
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.onRefreshComplete()
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        if (adapter!!.itemCount == 0) {
            view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.VISIBLE)
        }
        view?.findViewById<LinearLayout>(R.id.no_message_layout)?.setVisibility(View.GONE)
        super.showError(what, e)
    }

    /**
     * Only runs in check mode. It stores the all-checked flag in the select-all button's tag,
     * which onClick reads to decide between selecting and clearing. With nothing checked and no
     * filter, the buttons act on everything; with a filter they are blanked. With rows checked,
     * delete shows the count, for example "(3)" for three selected rows.
     */
    private fun updateActionButtons() {
        if (!checkMode) {
            return
        }
        val items = ArrayList<String>()
        var selectAll = false
        if (null != adapter) {
            items.addAll(adapter!!.getCheckedIds())
            selectAll = adapter!!.isAllChecked()
        }
        val button: AutoCheckTextSizeButton = view?.findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)!!
        button.setTag(selectAll)
        button.setText((if (selectAll) R.string.cancel_all else R.string.select_all))
        if (items.isEmpty()) {
            if (filterInfo.isEmpty()) {
                view?.findViewById<AutoTextSizeView>(R.id.del_text_button)!!.setText(R.string.clear_all)
                view?.findViewById<AutoTextSizeView>(R.id.read_text_button)!!
                    .setText(R.string.make_all_read)
            } else {
                view?.findViewById<AutoTextSizeView>(R.id.del_text_button)!!.setText("")
                view?.findViewById<AutoTextSizeView>(R.id.read_text_button)!!.setText("")
            }
        } else {
            view?.findViewById<AutoTextSizeView>(R.id.del_text_button)?.setText(
                getString(R.string.delete) + "(" + items.size + ")")
            view?.findViewById<AutoTextSizeView>(R.id.read_text_button)
                ?.setText(R.string.make_read)
        }
    }

    /**
     * Dispatches every header, retry and bottom-bar click by view id. The select-all, delete and
     * read branches dereference adapter with !!.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.retry_button) {
            reloadList()
        } else if (v.id == R.id.iv_event_close_filter) {
            goToMessageFilter()
        } else if (v.id == R.id.iv_event_close_more) {
            val view = view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)!!
            showPopupMenu(view, this)
        } else if (v.id == R.id.iv_event_close_cancel) {
            setCheckMode(false)
        } else if (v.id == R.id.iv_event_close_selectall) {
            YsLog.log(LogEvent(160006))
            //选择全部  反选
            val button: AutoCheckTextSizeButton =
                view?.findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)!!
            // The tag is always a Boolean here, because entering check mode runs
            // updateActionButtons before this button becomes usable.
            val isChecked: Boolean = button.getTag() as Boolean
            if (!isChecked) {
                // Marks every item with a non-empty calling id as checked in the adapter's
                // checkStates; items without an id are never selectable this way.
                adapter?.let{
                    adapter -> if (adapter.items != null) {
                        val deviceInfoList = adapter.items

                        for (deviceInfo in deviceInfoList) {
                            val serialNumber = deviceInfo.callingId
                            if (!serialNumber.isNullOrEmpty()) {
                                adapter.checkStates.put(deviceInfo.callingId, true)
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                adapter?.clearChecks()
            }

            updateActionButtons()
        } else if (v.id == R.id.del_text_button) {
            // With nothing checked, this clears all records after a separate confirmation by
            // calling onPermissionDenied with no ids. Otherwise it confirms deletion of just the
            // checked ids.
            val checked = adapter!!.getCheckedIds()
            if (checked.isEmpty()) {
                YsLog.log(LogEvent(160008))
                AlertDialog.Builder(context)
                    .setMessage(R.string.clear_all_confirm)
                    .setNegativeButton(R.string.hc_public_cancel) { dialog, which -> }
                    .setPositiveButton(R.string.hc_public_confirm) { dialog, which ->
                        presenter.onPermissionDenied()
                    }
                    .show()
            } else {
                YsLog.log(LogEvent(if (adapter!!.isAllChecked()) 160013 else 160011))
                showDeleteConfirm(*checked.toTypedArray())
            }
        } else if (v.id == R.id.read_text_button) {
            // With nothing checked, this marks everything read by calling onPermissionResult(true)
            // with no ids. With rows checked, it first clears readAllPending so the success toast
            // for those ids is shown.
            val checked = adapter!!.getCheckedIds()
            if (checked.isEmpty()) {
                YsLog.log(LogEvent(160007))
                presenter.onPermissionResult(true)
            } else {
                YsLog.log(LogEvent(if (adapter!!.isAllChecked()) 160012 else 160010))
                readAllPending = false
                presenter.onPermissionResult(true, *checked.toTypedArray())
            }
        }
    }


    /**
     * Handles a choice from the popup menu opened by the more icon. The position is compared with
     * MenuItem ordinals, so it depends on the menu listing items in that enum order. The window
     * dimming is undone first.
     */
    override fun onItemClick(position: Int) {
        restoreWindowAlpha()
        if (position == BaseMessageListFragment.MenuItem.READALL.ordinal) {
            presenter.onPermissionResult(true)
        } else if (position == BaseMessageListFragment.MenuItem.EDIT.ordinal) {
            setCheckMode(true)
        }
    }
    /**
     * 更新标题栏的消息数量
     */
    private fun updateTitleCount(count: Int) {
        // During check mode only the stored count is updated, since the title shows the edit text.
        // Otherwise 0 shows the plain title, 5 shows "(5)" and 150 is capped at "(99+)".
        if (!checkMode) {
            val titleView: AppCompatTextView =
                view?.findViewById<AppCompatTextView>(R.id.iv_event_close_title)!!
            if (count == 0) {
                titleView.text = getString(R.string.tab_call_log)
            } else if (count > 99) {
                titleView.text = getString(R.string.tab_call_log) + "(99+)"
            } else {
                titleView.text = getString(R.string.tab_call_log) + "(" + count + ")"
            }
        }
        unreadCount = count
    }

    /**
     * Sticky, so the latest unread count is applied as soon as the fragment registers. A null
     * event resets the title count to 0.
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: UnreadMessageEvent?) {
        if (event == null) {
            updateTitleCount(0)
            return
        }
        val count = event.unreadCount
        updateTitleCount(count)
    }
}
