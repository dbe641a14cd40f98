/*
 * Shows the alarm event messages held in AlarmMessageStore as a sticky-dated, pull-to-refresh
 * list, with a filter, a check mode for batch delete or mark-read, and a collapsing toolbar whose
 * look follows the app bar offset. onViewCreated wires every view, makes an
 * EventMessageListPresenter bound to this fragment and starts the first load through refreshData,
 * which calls applyFilter. The overrides showData, showError, setRefreshing and setLoadMoreEnabled
 * receive load, delete and mark-read results and rebind the adapter to the store's alarmLogList.
 * The store's list is the one source of rows, so the adapter, the sticky header formatter and the
 * delete and mark-read paths all read or change that shared list. mFilterState, mCheckMode and
 * mCurrentState are shared view state, and updateEmptyView and updateToolbarState derive the
 * layout from them.
 */
package com.hikvision.hikconnect.msg.page.event

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.os.MessageQueue
import android.text.TextUtils
import android.text.format.DateFormat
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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView
import com.hikvision.hikconnect.msg.page.header.MessageHeaderFragment
import com.hikvision.hikconnect.sdk.alarm.AlarmLogInfoEx
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.eventbus.DeleteAllAlarmMessageEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshMessageEvent
import com.hikvision.hikconnect.sdk.eventbus.RefreshMsgTabEvent
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent
import com.hikvision.hikconnect.sdk.log.timeconsuming.TimeConsumingEzLogTools
import com.hikvision.hikconnect.sdk.pre.http.api.MessageApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.AutoCheckTextSizeButton
import com.hikvision.hikconnect.sdk.widget.AutoTextSizeView
import com.ys.yslog.YsLog
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlarmReadEvent
import unnamed.AlarmLogWrapper
import unnamed.AlarmMessageStore
import unnamed.BackgroundSync
import unnamed.CallingFilterEvent
import unnamed.EventMessageListAdapter
import unnamed.FeatureFlags
import unnamed.LoadingLayout
import unnamed.LogEvent
import unnamed.Logger
import unnamed.NaviBarVisibilityEvent
import com.hikvision.hikconnect.R
import unnamed.RemoteAlarmSender
import unnamed.StickyHeaderDecoration
import unnamed.TitleFormatter
import unnamed.VisibilityFlag
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.greenrobot.eventbus.Subscribe

class EventMessageListFragment : BaseMessageListFragment<AlarmLogInfoEx>(), AppBarLayout.OnOffsetChangedListener, BaseMessageListFragment.OnItemClickListener {
    private var mAdapter: EventMessageListAdapter? = null
    private var mClickListener: View.OnClickListener? = null
    /**
     * Holds the unread-count helper; it is set in onViewCreated and dereferenced with !! in
     * setRefreshing and setLoadMoreEnabled, so those must not run before the view is created.
     */
    private var mUnreadBroadcastHelper: BackgroundSync? = null
    private var _presenter: EventMessageListPresenter? = null
    private lateinit var messageApi: MessageApi
    /**
     * Drives updateEmptyView: -1 after a load error, 0 for an empty result, 1 for a normal or
     * refreshing list, and 2 while a footer (load-more) pull is running, which updateEmptyView
     * leaves untouched.
     */
    var mFilterState = 1
    /**
     * Time of the last showData call; setUserVisibleHint skips a reload if it is under 300000 ms
     * (five minutes) old, and resetting it to 0 forces the next visible check to reload.
     */
    private var mRefreshTimeMs: Long = 0
    /**
     * Lets onViewCreated start the first load only once per created view; onDestroyView clears it,
     * so a recreated view loads again.
     */
    private var mViewCreated: Boolean = false
    private var mHasMoreMsg = true
    /**
     * Set only by onOffsetChanged; the pull-to-refresh check and the empty-state logic read it to
     * learn whether the app bar is fully expanded.
     */
    private var mCurrentState = State.IDLE
    /**
     * True while rows can be checked for batch delete or mark-read; change it through setCheckMode
     * so the toolbar, bottom bar and adapter stay in step.
     */
    private var mCheckMode = false
    private val alarmManager = AlarmMessageStore.getInstance()
    /**
     * Last value from a VisibilityFlag event; updateHeaderVisibility turns it into the header's
     * visibility.
     */
    private var mHeaderVisible: Boolean = false
    /**
     * True after lockCollapsingToolbar; onOffsetChanged uses it with a zero scroll range to show
     * the collapsed toolbar.
     */
    private var mLockCollapsingToolbar = true

    //是否忽略已读
    private var ignoreRead: Boolean = false

    /**
     * Position of the app bar: EXPANDED at offset 0, COLLAPSED at the full scroll range, IDLE
     * anywhere between.
     */
    enum class State {
        EXPANDED, COLLAPSED, IDLE
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The fragment instance is kept across configuration changes, so fields such as mCheckMode
        // and mFilterState outlive the view and must be reset by hand where needed.
        retainInstance = true
        // Starts and marks the MSGLIST timing; onViewCreated marks load start and onResume marks
        // the first idle of the main thread.
        TimeConsumingEzLogTools.begin(TimeConsumingEzLogTools.Category.MSGLIST.value)
        TimeConsumingEzLogTools.markCreate(TimeConsumingEzLogTools.Category.MSGLIST.value)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        Logger.info("EventMessageFragment", "onCreateView: $this")
        return layoutInflater.inflate(R.layout.activity_message_home, viewGroup, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        (requireView().findViewById(R.id.app_bar) as AppBarLayout).addOnOffsetChangedListener(this)
        // The guard keeps a retained instance from registering twice when its view is recreated;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        Logger.info("EventMessageFragment", "onViewCreated: $this")
        // A new presenter per view, bound to this fragment; every load, delete and mark-read
        // request goes through it.
        _presenter = EventMessageListPresenter(this)
        val mHeaderLayout = requireView().findViewById<View>(R.id.header_parent_layout)
        // The header stays hidden until a VisibilityFlag event sets mHeaderVisible.
        mHeaderLayout.setVisibility(View.GONE)
        FeatureFlags.isEnabled()
        val args = Bundle()
        val fragment = MessageHeaderFragment()
        args.apply {
            putInt("call", 0)
            putInt("service", 0)
            putInt("pyronix", 0)
        }
        fragment.arguments = args

        // Embeds the message header in header_layout with all three counts in its arguments set to
        // 0.
        childFragmentManager.beginTransaction().add(R.id.header_layout, fragment).commit()
        showFilterFragment(R.id.root_filter_container)

        requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.let {
            it.setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
                override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
                    return if (isHeader) PullToRefreshHeader(context) else PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
                }
            })
            it.setMode(IPullToRefresh.Mode.BOTH)
            // A header pull reloads from the start (state 1) and a footer pull asks for the next
            // page (state 2); both also start a background sync through syncAlarmLogs.
            it.setOnRefreshListener { _, isRefresh ->
                mFilterState = if (isRefresh) 1 else 2
                _presenter?.applyFilter(if (isRefresh) 1 else 2, filterInfo)
                syncAlarmLogs()
            }
            // Decides whether a downward pull may start a refresh: only when the first row is at
            // the top of the list and, with no filter, only while the app bar is fully expanded.
            it.setFirstItemVisibleListener(object : MyPullToRefreshRecyclerView.FirstItemVisibleListener {
                override fun isFirstItemVisible(firstItemPosition: Int): Boolean {
                    val refreshableView = requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).refreshableView as RecyclerView
                    // An empty or missing adapter always allows the pull, so an empty list can
                    // still be refreshed.
                    return if (mAdapter == null || mAdapter!!.itemCount == 0) {
                        true
                    } else refreshableView.getChildAt(0)?.let { childView ->
                        if (firstItemPosition == 0) {
                            // With a filter shown there is 60 dp of slack; for example, with the
                            // list top at 0 and 35 dp as 105 px, a first child top of 0 gives 0 -
                            // 105 >= 0 - 180, so the pull is allowed.
                            if (filterOpened) {
                                return if ((childView.top - DensityUtil.dp2px(context, 35f)) >= requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).top - DensityUtil.dp2px(context, 60f)) {
                                    true
                                } else {
                                    return if (mCurrentState != State.EXPANDED) {
                                        false
                                    } else {
                                        (childView.top - DensityUtil.dp2px(context, 35f)) >= requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).top
                                    }
                                }
                            } else {
                                // The 35 dp matches the sticky header height set below, so the
                                // first row must sit fully below that header for the pull to count
                                // as at the top.
                                if (mCurrentState != State.EXPANDED) {
                                    return false
                                }
                                val mHeaderHeight = DensityUtil.dp2px(context, 35f)
                                return if ((childView.top - mHeaderHeight) >= requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).top) {
                                    true
                                } else {
                                    return if (mCurrentState != State.EXPANDED) {
                                        false
                                    } else {
                                        (childView.top - mHeaderHeight) >= requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).top
                                    }
                                }
                            }
                        } else {
                            false
                        }
                    } ?: false
                }
            })
        }

        updateEmptyView()
        Logger.debug("EventMessageFragment", toString() + "initData: ")
        mUnreadBroadcastHelper = BackgroundSync.getInstance()
        messageApi = RetrofitFactory.getRetrofit().create(MessageApi::class.java)
        mRefreshTimeMs = 0L
        // Sticky date headers read the store's list by adapter position, which only lines up
        // because the adapter is given that same list.
        val build = StickyHeaderDecoration.Builder.create(object : TitleFormatter {
            override fun format(position: Int): String? {
                // A position outside the store's list gives no title; otherwise the row's
                // alarmStartTime is parsed with dateFormat and shown through formatDate.
                if (AlarmMessageStore.getInstance().alarmLogList.size > position && position >= 0) {
                    val calendar = Calendar.getInstance()
                    val parse = dateFormat.parse(AlarmMessageStore.getInstance().alarmLogList[position].alarmStartTime)
                    calendar.setTime(parse)
                    return formatDate(calendar)
                }
                return null
            }
        })
                .setBackgroundColor(resources.getColor(R.color.black_white_bg))
                .setHeaderHeight(DensityUtil.dp2px(context, 35f))
                .setTextColor(resources.getColor(R.color.c13))
                .setTextSize(DensityUtil.getDefaultTextSize(context))
                .setTextPaddingLeft(DensityUtil.dp2px(context, 16f))
        // The RecyclerView sits inside the pull-to-refresh wrapper and is reached through
        // refreshableView.
        val listview = requireView().findViewById<MyPullToRefreshRecyclerView>(R.id.message_list).refreshableView as RecyclerView
        listview.setHasFixedSize(true)
        mAdapter = EventMessageListAdapter(activity as AppCompatActivity)
        listview.setAdapter(mAdapter)
        // The adapter is handed the store's list itself, and every later rebind passes the same
        // list after the store changes it.
        mAdapter?.setData(AlarmMessageStore.getInstance().alarmLogList)
        listview.setLayoutManager(LinearLayoutManager(listview.getContext(), LinearLayout.VERTICAL, false))
        val itemDecoration = build.build()
        listview.setLayoutManager(listview.getLayoutManager())
        listview.addItemDecoration(itemDecoration)
        // SCROLL_STATE_SETTLING is 2, so a fling is stopped the moment the finger lifts and the
        // list never coasts.
        listview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == 2) {
                    Logger.debug("EventMessageFragment", "onScrollStateChanged: [SCROLL_STATE_SETTLING")
                    recyclerView.stopScroll()
                }
            }
        })
        // One listener serves the retry, filter, more, edit, cancel, select-all, mark-all-read,
        // delete and read buttons and tells them apart by view id.
        mClickListener = object : View.OnClickListener {
            public override fun onClick(view: View) {
                val id = view.getId()
                if (id == R.id.retry_button) {
                    mFilterState = 1
                    updateEmptyView()
                    refreshData()
                } else if (!(id == R.id.iv_event_close_filter || id == R.id.iv_event_open_filter)) {
                    // The more button opens a popup whose choice comes back through onItemClick,
                    // as this fragment is the listener.
                    if (id == R.id.iv_event_close_more) {
                        val mMore = requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more)
                        showPopupMenu(mMore, this@EventMessageListFragment)
                    } else if (id == R.id.iv_event_close_cancel) {
                        setCheckMode(false)
                    } else if (id == R.id.iv_event_open_edit) {
                        setCheckMode(true)
                    } else if (id == R.id.iv_event_allread) {
                        // Confirming sends mark-read with no ids, which onMarkReadResult treats as
                        // mark-all-read.
                        AlertDialog.Builder(context)
                                .setMessage(R.string.make_all_read)
                                .setNegativeButton(R.string.hc_public_cancel, object : DialogInterface.OnClickListener {
                                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {}
                                })
                                .setPositiveButton(R.string.hc_public_confirm, object : DialogInterface.OnClickListener {
                                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {
                                        _presenter?.onPermissionResult(true)
                                    }
                                })
                                .show()
                    } else if (id == R.id.iv_event_close_selectall) {
                        YsLog.log(LogEvent(160006))
                        // The tag was set by setupCheckModeLayout to whether every row is already
                        // checked, so one click either checks all or clears all.
                        val selectAll = requireView().findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)
                        val isSelected = selectAll.getTag() as Boolean
                        if (!isSelected) {
                            mAdapter?.checkAll()
                        } else {
                            mAdapter?.clearChecks()
                        }
                        setupCheckModeLayout(false)
                    } else if (id == R.id.del_text_button) {
                        // With nothing checked, the delete button becomes clear-all behind a
                        // confirmation; otherwise the checked ids are deleted after
                        // showDeleteDialog confirms.
                        val messageIds = mAdapter!!.getCheckedIds()
                        if (messageIds.isEmpty()) {
                            YsLog.log(LogEvent(160008))
                            showClearAllDialog()
                            return
                        }
                        YsLog.log(LogEvent(if (mAdapter!!.isAllChecked()) 160013 else 160011))
                        showDeleteDialog(messageIds.toTypedArray())
                    } else if (id == R.id.read_text_button) {
                        // With nothing checked, the read button marks everything read at once with
                        // no confirmation dialog.
                        val messageIds = mAdapter!!.getCheckedIds()
                        if (messageIds.isEmpty()) {
                            YsLog.log(LogEvent(160007))
                            _presenter?.onPermissionResult(true)
                            return
                        }
                        YsLog.log(LogEvent(if (mAdapter!!.isAllChecked()) 160012 else 160010))
                        // A user-started mark-read shows the success toast, so any silent mode
                        // left by AlarmReadEvent is cleared.
                        ignoreRead = false
                        _presenter?.onPermissionResult(true, *messageIds.toTypedArray<String>())
                    }
                } else {
                    // Reached only for the open and close filter buttons, which both open the
                    // message filter.
                    goToMessageFilter()
                }
            }
        }
        requireView().findViewById<TextView>(R.id.retry_button)?.setOnClickListener(mClickListener)
        requireView().findViewById<TextView>(R.id.no_message_layout)?.setOnClickListener(mClickListener)

        val selectAll = requireView().findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)
        selectAll.setOnClickListener(mClickListener)

        val del = requireView().findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel)
        del.setOnClickListener(mClickListener)

        val delBn = requireView().findViewById<AutoTextSizeView>(R.id.del_text_button)
        delBn?.setOnClickListener(mClickListener)

        val readBn = requireView().findViewById<AutoTextSizeView>(R.id.read_text_button)
        readBn?.setOnClickListener(mClickListener)

        val openEdit = requireView().findViewById<AppCompatImageView>(R.id.iv_event_open_edit)
        openEdit.setOnClickListener(mClickListener)

        val openFilter = requireView().findViewById<AppCompatImageView>(R.id.iv_event_open_filter)
        openFilter.setOnClickListener(mClickListener)

        val closeFilter = requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_filter)
        closeFilter.setOnClickListener(mClickListener)

        val closeMore = requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more)
        closeMore.setOnClickListener(mClickListener)

        val allRead = requireView().findViewById<AppCompatImageView>(R.id.iv_event_allread)
        allRead.setOnClickListener(mClickListener)


        // Selection changes refresh the check-mode labels, and a long press offers to delete that
        // single row.
        mAdapter?.listener = object : EventMessageListAdapter.ItemActionListener {
            public override fun onSelectionChanged() {
                setupCheckModeLayout(false)
            }

            // The bounds check guards against a position from a row no longer in the adapter's
            // list.
            public override fun onItemLongPressed(position: Int) {
                if (mAdapter == null || mAdapter!!.items.size == 0) {
                    return
                }
                var info: AlarmLogInfoEx? = null
                if (position < mAdapter!!.items.size) {
                    info = mAdapter!!.items.get(position)
                }
                if (info != null) {
                    showDeleteDialog(arrayOf(info.alarmLogId))
                }
            }

            public override fun onItemMarkedRead() {
                YsLog.log(LogEvent(160001, "hc"))
            }
        }
        // The first load runs only when mViewCreated is false, that is once for each newly created
        // view.
        if (!mViewCreated) {
            TimeConsumingEzLogTools.markLoadStart(TimeConsumingEzLogTools.Category.MSGLIST.value)
            refreshData()
        }
        mViewCreated = true
    }

    override fun onStart() {
        super.onStart()
        Logger.info("EventMessageFragment", "onStart: ")
    }

    override fun onResume() {
        super.onResume()
        // Returning false removes the idle handler after it runs once, so only the first idle
        // after each resume is marked.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            TimeConsumingEzLogTools.markIdle(TimeConsumingEzLogTools.Category.MSGLIST.value)
            false
        })
        Logger.info("EventMessageFragment", "onResume() " + this)
    }

    override fun onPause() {
        super.onPause()
        Logger.info("EventMessageFragment", "onPause() " + this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.debug("EventMessageFragment", "onDestroyView: $this")
        // Pairs with the guarded register in onViewCreated, so the retained instance gets no
        // events while it has no view.
        EventBus.getDefault().unregister(this)
        (requireView().findViewById(R.id.app_bar) as AppBarLayout).apply {
            removeOnOffsetChangedListener(this@EventMessageListFragment)
        }
        // Cleared so that the next onViewCreated loads again and setUserVisibleHint ignores calls
        // while no view exists.
        mViewCreated = false
    }

    /**
     * Hiding the tab leaves check mode; showing it either hides the empty view, keeps it, or
     * reloads, depending on the item count and the age of the last load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.debug("EventMessageFragment", "setUserVisibleHint: $isVisibleToUser")
        // When the tab is hidden while a view exists and check mode is on, check mode is turned
        // off; every other not-visible or no-view case does nothing.
        if (!isVisibleToUser || !mViewCreated) {
            if (!mViewCreated || isVisibleToUser || !mCheckMode) {
                return
            }
            setCheckMode(false)
            return
        }
        // Any rows present: the empty layout is hidden and no reload happens.
        if (mAdapter?.getItemCount() ?: 0 > 0) {
            setNoMessageLayoutVisibility(false)
            return
        }

        // mRefreshTimeMs starts at 0, so the first visible call always takes a later branch; a
        // load under five minutes old shows the empty layout instead of reloading.
        if (System.currentTimeMillis() - mRefreshTimeMs < 300000) {
            setNoMessageLayoutVisibility(true)
        } else if (mAdapter?.getItemCount() == 0) {
            setNoMessageLayoutVisibility(false)
            refreshData()
        } else {
            setNoMessageLayoutVisibility(true)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.debug("EventMessageFragment", "onHiddenChanged() called with: hidden = [$hidden]")
    }

    /**
     * Maps mFilterState to the empty and retry layouts and to the toolbar lock; state 2 changes
     * nothing.
     */
    private fun updateEmptyView() {
        // After an error, the retry layout shows and the toolbar unlocks only when there are no
        // rows, so an old list stays on screen.
        if (mFilterState == -1) {
            if (mAdapter!!.getItemCount() == 0) {
                unlockCollapsingToolbar()
                view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.VISIBLE)
            }
            view?.findViewById<TextView>(R.id.no_message_layout)?.setVisibility(View.GONE)
            view?.findViewById<TextView>(R.id.no_message_layout)?.setVisibility(View.GONE)
        } else if (mFilterState == 0) {
            // For an empty result the toolbar unlocks only when the app bar is fully expanded.
            if (mCurrentState == State.EXPANDED) {
                unlockCollapsingToolbar()
            }
            view?.findViewById<TextView>(R.id.no_message_layout)?.setVisibility(View.VISIBLE)
            view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.GONE)
        } else if (mFilterState == 1) {
            // A normal list locks the toolbar back into collapsing scroll.
            lockCollapsingToolbar()
            view?.findViewById<TextView>(R.id.no_message_layout)?.setVisibility(View.GONE)
            view?.findViewById<LinearLayout>(R.id.refresh_layout)?.setVisibility(View.GONE)
        }
    }

    /**
     * Resets to the normal state, shows the spinner only when there is nothing on screen yet, and
     * asks the presenter for the first page with the current filter.
     */
    private fun refreshData() {
        Logger.debug("EventMessageFragment", toString() + "refreshData()")
        mFilterState = 1
        updateEmptyView()
        // A list that is already shown is refreshed without covering it with the spinner.
        if ((mAdapter?.getItemCount() ?: 0) > 0) {
            view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        } else {
            view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.VISIBLE)
        }
        _presenter?.applyFilter(1, filterInfo)
    }

    /**
     * Only unread rows (readState 0) are sent; the false flag sets this call apart from the
     * user-driven mark-read calls, which pass true.
     */
    private fun markItemRead(alarmLogInfoEx: AlarmLogInfoEx?) {
        if (alarmLogInfoEx != null && alarmLogInfoEx.readState == 0) {
            _presenter?.onPermissionResult(false, alarmLogInfoEx.alarmLogId)
        }
    }

    /**
     * Called with the loaded page. When action is 2 the headers' last-refresh time is not updated. hasNext
     * turns footer loading on or off.
     */
    public override fun showData(list: List<AlarmLogInfoEx>, action: Int, hasNext: Boolean) {
        // Rows come from the store, not from list; the page is used only for its size and for the
        // empty check.
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.onRefreshComplete()
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        // Action 2 is a footer load-more, so the header's last-refresh label keeps its old time.
        if (action != 2) {
            val date = DateFormat.format("yyyy-MM-dd kk:mm:ss", Date())
            val loadingLayouts = view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.getLoadingLayoutProxy()?.loadingLayouts
            if (loadingLayouts != null) {
                for (loadingLayout in loadingLayouts) {
                    (loadingLayout as PullToRefreshHeader).setLastRefreshTime(":$date")
                }
            }
        }
        // Recorded for the five-minute window in setUserVisibleHint.
        mRefreshTimeMs = System.currentTimeMillis()
        // An empty page onto an empty adapter means there is nothing at all, so the empty layout
        // shows and footer paging is turned off.
        if (list.isEmpty() && mAdapter != null && mAdapter!!.itemCount == 0) {
            setNoMessageLayoutVisibility(true)
            mAdapter?.notifyDataSetChanged()
            view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setFooterRefreshEnabled(false)
            return
        }
        // Otherwise the empty layout follows whether the store's list is empty.
        setNoMessageLayoutVisibility(alarmManager.alarmLogList.isEmpty())

        // Any one condition is enough: the store holds fewer than 15 entries, the page has fewer
        // than 15, or hasNext is false. For example, a page of 12 ends paging even with hasNext true.
        if (alarmManager.alarmLogList.size < 15 || list.size < 15 || !hasNext) {
            mHasMoreMsg = false
        }
        Logger.debug("EventMessageFragment", "addOnScrollListener: hasMoreMsg:$mHasMoreMsg")
        // Footer paging follows hasNext alone, whatever mHasMoreMsg became.
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.setFooterRefreshEnabled(hasNext)
        // Rebinds to the store's list and refreshes the check-mode labels, as the row count may
        // have changed.
        mAdapter?.setData(alarmManager.alarmLogList)
        mAdapter?.notifyDataSetChanged()
        setupCheckModeLayout(true)
    }

    /**
     * Ends the pull animation and moves to the error state, which shows the retry layout only when
     * no rows are on screen.
     */
    public override fun showError(errorCode: Int, e: YSNetSDKException) {
        Logger.error("EventMessageFragment", "getAlarmBySerialAndDate.onError() called with: e = [$e]$errorCode")
        view?.findViewById<MyPullToRefreshRecyclerView>(R.id.message_list)?.onRefreshComplete()

        mFilterState = -1
        view?.findViewById<ProgressBar>(R.id.progress_loading)?.setVisibility(View.GONE)
        updateEmptyView()
        super.showError(errorCode, e)
    }

    /**
     * Run from setCheckMode; sets the collapsed toolbar's title and buttons for browsing or for
     * check mode, but only when the app bar is fully expanded or collapsed.
     */
    private fun updateToolbarState() {
        Logger.verbose("EventMessageFragment", "onOffsetChanged:mCheckMode = [" + mCheckMode + "], updateEditTitle = [" + mCurrentState + "]")
        // When browsing, the collapsed title copies the expanded title, and filter and more show
        // in place of cancel and select-all.
        if (!mCheckMode) {
            updateHeaderVisibility()
            if (mCurrentState == State.COLLAPSED || mCurrentState == State.EXPANDED) {
                (requireView().findViewById<AppCompatTextView>(R.id.iv_event_close_title)).setText((requireView().findViewById<AppCompatTextView>(R.id.iv_event_open_title)).getText().toString())
                requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_filter).setVisibility(View.VISIBLE)
                requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more).setVisibility(View.VISIBLE)

                requireView().findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel).setVisibility(View.GONE)
                requireView().findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall).setVisibility(View.GONE)
            }
            return
        }
        // In check mode the header is always hidden, whatever mHeaderVisible holds.
        run {
            val headerLayout = requireView().findViewById(R.id.header_parent_layout) as View
            headerLayout.setVisibility(View.GONE)
        }
        // In the IDLE state between expanded and collapsed, the toolbar buttons are left as they
        // are.
        if (!(mCurrentState == State.COLLAPSED || mCurrentState == State.EXPANDED)) {
            return
        }
        (requireView().findViewById<AppCompatTextView>(R.id.iv_event_close_title)).setText(R.string.edit_txt)
        requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_filter).setVisibility(View.GONE)
        requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more).setVisibility(View.GONE)

        requireView().findViewById<AutoTextSizeView>(R.id.iv_event_close_cancel).setVisibility(View.VISIBLE)
        requireView().findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall).setVisibility(View.VISIBLE)
    }

    /**
     * A repeated value returns early, so the event and view changes happen only on a real change.
     */
    fun setCheckMode(checkMode: Boolean) {
        if (mCheckMode == checkMode) {
            return
        }
        mCheckMode = checkMode
        // Other screens are told to hide the navigation bar while check mode is on and to show it
        // again when it ends.
        EventBus.getDefault().post(NaviBarVisibilityEvent(!mCheckMode))
        updateToolbarState()
        view?.findViewById<RelativeLayout>(R.id.check_mode_bottom)?.setVisibility(if (mCheckMode) View.VISIBLE else View.GONE)
        view?.findViewById<View>(R.id.check_mode_bottom_divider)?.setVisibility(if (mCheckMode) View.VISIBLE else View.GONE)
        // Labels are set before the adapter switches mode, and this also sets the select-all tag
        // that the select-all click reads.
        setupCheckModeLayout(true)
        mAdapter?.setCheckMode(mCheckMode)
    }

    /**
     * State becomes 0 only when visible is true and refresh_layout exists and is GONE. Every other case
     * sets 1, which hides both the empty and the retry layouts.
     */
    private fun setNoMessageLayoutVisibility(visible: Boolean) {
        Logger.debug("EventMessageFragment", "setNoMessageLayoutVisibility() called with: visible = [$visible] userVisible=$userVisibleHint")
        val emptyView = if (visible) view?.findViewById<LinearLayout>(R.id.refresh_layout) else null
        mFilterState = if (!visible || emptyView == null || emptyView.visibility != View.GONE) 1 else 0
        updateEmptyView()
        // Toolbar action icons are hidden for an empty result, but only while browsing with no
        // filter.
        if (!mCheckMode && !filterOpened) {
            FeatureFlags.isEnabled()
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)?.setVisibility(if (mFilterState == 0) View.GONE else View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_filter)?.setVisibility(if (mFilterState == 0) View.GONE else View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_edit)?.setVisibility(if (mFilterState == 0) View.GONE else View.VISIBLE)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)?.setVisibility(if (mFilterState == 0) View.GONE else View.VISIBLE)
        }
        // With a filter on and an empty result, edit and more stay visible but are dimmed to alpha
        // 80 and disabled; every other case restores alpha 255 and enables them.
        if (mFilterState != 0 || !filterOpened) {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_edit)?.imageAlpha = 255
            requireView().findViewById<AppCompatImageView>(R.id.iv_event_open_edit).isEnabled = true

            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)?.imageAlpha = 255
            requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more).isEnabled = true
        } else {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_edit)?.imageAlpha = 80
            requireView().findViewById<AppCompatImageView>(R.id.iv_event_open_edit).isEnabled = false

            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_more)?.imageAlpha = 80
            requireView().findViewById<AppCompatImageView>(R.id.iv_event_close_more).isEnabled = false
        }

    }

    /**
     * Only acts in check mode; init is just logged.
     */
    private fun setupCheckModeLayout(init: Boolean) {
        Logger.debug("EventMessageFragment", "setupCheckModeLayout() called with: init = [$init]")
        if (!mCheckMode) {
            return
        }
        val hasSelected = ArrayList<String>()
        var isSelectAll = false
        if (mAdapter != null) {
            hasSelected.addAll(mAdapter!!.getCheckedIds())
            isSelectAll = mAdapter!!.isAllChecked()
        }
        val selectAll = requireView().findViewById<AutoCheckTextSizeButton>(R.id.iv_event_close_selectall)
        // The tag is the only record the select-all click has of the current state, so it must be
        // refreshed after every change in selection.
        selectAll.setTag(isSelectAll)
        selectAll.setText(if (isSelectAll) R.string.cancel_all else R.string.select_all)
        val delBn = requireView().findViewById<View>(R.id.del_text_button) as AutoTextSizeView?
        val readBn = requireView().findViewById<View>(R.id.read_text_button) as AutoTextSizeView?
        if (delBn == null || readBn == null) {
            return
        }
        // With nothing checked and no filter, the buttons read clear-all and make-all-read; with a
        // filter they get empty labels, yet clicks still take the clear-all and mark-all paths.
        if (hasSelected.size == 0) {

            if (filterInfo.isEmpty()) {
                delBn.setText(getString(R.string.clear_all))
                readBn.setText(getString(R.string.make_all_read))
            } else {
                delBn.setText("")
                readBn.setText("")
            }

        } else {
            delBn.setText(getString(R.string.delete) + "(" + hasSelected.size + ")")
            readBn.setText(getString(R.string.make_read))
        }
    }


    /**
     * A new filter drops the whole list and reloads from the first page, and the filter icons turn
     * red while any filter is set.
     */
    override fun onFilterChanged() {
        super.onFilterChanged()
        (requireView().findViewById(R.id.root_filter_container) as RelativeLayout).setVisibility(if (filterInfo.isEmpty()) View.GONE else View.VISIBLE)
        filterOpened = !filterInfo.isEmpty()
        if (filterOpened) {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)?.setImageResource(R.drawable.icon_thermometry_filter_red)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_filter)?.setImageResource(R.drawable.icon_thermometry_filter_red)
        } else {
            view?.findViewById<AppCompatImageView>(R.id.iv_event_close_filter)?.setImageResource(R.drawable.icon_thermometry_filter_white)
            view?.findViewById<AppCompatImageView>(R.id.iv_event_open_filter)?.setImageResource(R.drawable.icon_thermometry_filter)
        }
        mRefreshTimeMs = 0
        // Clearing the store's list before the reload keeps rows from the old filter off screen,
        // and mRefreshTimeMs = 0 keeps the five-minute check from skipping a reload.
        alarmManager.alarmLogList.clear()
        mAdapter?.notifyDataSetChanged()
        refreshData()
    }


    /**
     * Ignored in check mode, so the header stays hidden while rows are being checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgHeaderTabVisibleEvent(event: VisibilityFlag) {
        if (mCheckMode) return
        mHeaderVisible = event.isVisible
        updateHeaderVisibility()
    }


    /**
     * Rebinds to the store's list after the store is updated elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AlarmLogWrapper) {
        Logger.debug("EventMessageFragment", "onEventMainThread: ItemMessageCompleteEvent")
        mAdapter?.setData(AlarmMessageStore.getInstance().alarmLogList)
        mAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(refreshMessageEvent: RefreshMessageEvent) {
        Logger.debug("EventMessageFragment", "onEventMainThread: RefreshMessageEvent")
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Sends the same no-id delete that the clear-all dialog sends when confirmed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(deleteAllAlarmMessageEvent: DeleteAllAlarmMessageEvent) {
        _presenter?.onPermissionDenied()
    }

    /**
     * Sets ignoreRead so the id-based mark-read success toast is not shown; the item is looked up
     * by start time when one is given, or else taken from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: AlarmReadEvent) {
        Logger.debug("EventMessageFragment", "onEventMainThread() called with: event = [$event]")
        ignoreRead = true
        if (!TextUtils.isEmpty(event.alarmStartTime)) {
            markItemRead(findAlarmById(event.alarmStartTime!!))
        } else {
            markItemRead(event.alarmLogInfo)
        }
    }

    /**
     * Sticky, so a filter set before this fragment registered is still delivered; it applies only
     * while a filter is open and only when the values differ.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(callingFilterEvent: CallingFilterEvent) {
        if (!filterOpened) {
            return
        }
        Logger.verbose("EventMessageFragment", "onEventMainThread() called with: event = [$callingFilterEvent]")
        // Copies the new device and type filters, rebuilds the filter beans, then reloads through
        // onFilterChanged.
        if (filterInfo.hasChangedFrom(callingFilterEvent.deviceFilter, callingFilterEvent.typeFilter)) {
            Logger.debug("EventMessageFragment", "onEventMainThread: 筛选条件改变")
            filterInfo.firstValue = callingFilterEvent.deviceFilter
            filterInfo.secondValue = callingFilterEvent.typeFilter
            refreshFilterBeans()
            onFilterChanged()
        } else {
            Logger.debug("EventMessageFragment", "onEventMainThread: 筛选条件未改变")
        }
    }

    /**
     * Matches on alarmStartTime, not on id; if two entries share a start time the first one in the
     * list wins, and no match gives null.
     */
    private fun findAlarmById(startTime: String): AlarmLogInfoEx? {
        val idx = alarmManager.alarmLogList.indexOfFirst { it.alarmStartTime == startTime }
        if (idx >= 0) {
            return alarmManager.alarmLogList[idx]
        }
        return null
    }

    /**
     * Receives the result of a delete: with ids, only those entries; with none, everything.
     */
    override fun setRefreshing(refreshing: Boolean, vararg deletedIds: String) {
        if (deletedIds.isNotEmpty()) {
            // Unread counts are lowered before any removal, once for each deleted id whose entry
            // is still in the store and unread; for example, three ids with two unread lower the
            // count by two.
            val unReadMessageIds = deletedIds.map { alarmManager.findAlarmLog(it) }
                    .filter { it != null && it.readState == 0 }
            for (unReadMessage in unReadMessageIds) {
                mUnreadBroadcastHelper!!.decreaseUnreadCount(context)
            }
        } else {
            // A delete with no ids clears every store list, the cache and the unread count.
            alarmManager.clearAlarmLogList()
            alarmManager.clearUnreadLogList()
            alarmManager.clearDeviceLogs()
            alarmManager.clearLogCache()
            mUnreadBroadcastHelper!!.clearUnreadCount(context)
        }
        // Entries are removed from the store's list here only while a filter is set.
        if (filterInfo.isNotEmpty() && alarmManager.alarmLogList.size > 0) {
            val iterator = alarmManager.alarmLogList.iterator()
            while (iterator.hasNext()) {
                if (deletedIds.isNotEmpty()) {
                    val alarmMessage: AlarmLogInfoEx? = iterator.next()
                    val messageIdListToRemove: MutableList<String> = ArrayList()
                    for (messageId in deletedIds) {
                        if (alarmMessage!!.alarmLogId == messageId) {
                            messageIdListToRemove.add(messageId)
                        }
                    }
                    for (messageIdToRemove in messageIdListToRemove) {
                        iterator.remove()
                    }
                }
            }
        }
        mAdapter?.setData(alarmManager.alarmLogList)
        mAdapter?.notifyDataSetChanged()
        setupCheckModeLayout(false)
        showToast(R.string.alarm_message_del_success_txt)
        setCheckMode(false)
        // If a partial delete left nothing, the next page is fetched right away; after a full
        // clear the empty layout stays.
        if (alarmManager.alarmLogList.size == 0) {
            setNoMessageLayoutVisibility(true)
            if (deletedIds.isNotEmpty()) {
                refreshData()
            }
        }
    }

    /**
     * Receives a mark-read result; a false enabled changes nothing, and no ids means everything
     * was marked read.
     */
    override fun setLoadMoreEnabled(enabled: Boolean, vararg ids: String) {
        if (!enabled) {
            return
        }
        val targetList: Array<out String> = ids
        setCheckMode(false)
        if (targetList.isNotEmpty()) {
            // Each id found is marked read, dropped from the unread list and lowers the unread
            // count once; ids not in the store are skipped.
            for (messageId in targetList) {
                var alarmLogInfoEx: AlarmLogInfoEx? = null
                for (i in 0 until alarmManager.alarmLogList.size) {
                    if (alarmManager.alarmLogList[i].alarmLogId == messageId) {
                        alarmLogInfoEx = alarmManager.alarmLogList[i]
                        alarmLogInfoEx.markRead()
                        break
                    }
                }
                if (alarmManager.alarmLogList.size > 0) {
                    for (alarmMessage in alarmManager.alarmLogList) {
                        if (alarmMessage.alarmLogId == messageId) {
                            alarmMessage.markRead()
                        }
                    }
                }
                if (alarmLogInfoEx != null) {
                    alarmManager.unreadLogList.remove(alarmLogInfoEx)
                    mUnreadBroadcastHelper!!.decreaseUnreadCount(context)
                }
            }
            // The toast is skipped after an AlarmReadEvent, and the flag stays set until the read
            // button clears it.
            if (!ignoreRead) {
                val format = getStringSafely(R.string.message_make_read_success)
                showToast(format)
            }
        } else {
            //全部标记为已读，此时本地全部已读
            alarmManager.markAllRead()
            // Mark-all also clears system notifications and the unread state, and always shows its
            // toast whatever ignoreRead holds.
            Utils.clearNotification(requireContext())
            alarmManager.clearUnreadState()
            mUnreadBroadcastHelper!!.markAllRead(context)
            val format = getStringSafely(R.string.alarm_message_check_success)
            showToast(format)
        }
        mAdapter?.setData(alarmManager.alarmLogList)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Sets mCurrentState and fades one of two toolbars: the open toolbar through the top half of
     * the range and the close toolbar through the bottom half.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val offset = Math.abs(verticalOffset)
        val scrollRange = appBarLayout.getTotalScrollRange()
        Logger.verbose("EventMessageFragment", "onOffsetChanged: offset = [$offset]，scrollRange = [$scrollRange]")
        when {
            offset == 0 -> {
                mCurrentState = State.EXPANDED
            }
            offset >= scrollRange -> {
                mCurrentState = State.COLLAPSED
            }
            else -> {
                mCurrentState = State.IDLE
            }
        }
        Logger.verbose("EventMessageFragment", "onOffsetChanged: mCurrentState = [$mCurrentState]")
        // A locked toolbar with no scroll range always shows the close toolbar; here 0 / 0 gives
        // NaN, which toInt turns into alpha 0.
        if (scrollRange == 0 && mLockCollapsingToolbar) {
            requireView().findViewById<View>(R.id.toolbar_open).visibility = View.GONE
            requireView().findViewById<View>(R.id.toolbar_close).visibility = View.VISIBLE
            val alpha = ((scrollRange - offset).toFloat() / (scrollRange / 2).toFloat() * 255.0f).toInt()
            requireView().findViewById<View>(R.id.bg_toolbar_close).setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        } else if (offset <= scrollRange / 2) {
            // For example, with scrollRange 200 and offset 50, alpha is 50 / 100 * 255, so 127, on
            // the open toolbar.
            requireView().findViewById<View>(R.id.toolbar_open).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.toolbar_close).visibility = View.GONE
            requireView().findViewById<View>(R.id.bg_toolbar_open).setBackgroundColor(Color.argb((offset.toFloat() / (scrollRange / 2).toFloat() * 255.0f).toInt(), 255, 255, 255))
        } else {
            // With scrollRange 200 and offset 150, alpha is (200 - 150) / 100 * 255, so 127; at
            // offset 200 it reaches 0.
            requireView().findViewById<View>(R.id.toolbar_open).visibility = View.GONE
            requireView().findViewById<View>(R.id.toolbar_close).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.bg_toolbar_close).setBackgroundColor(Color.argb((((scrollRange - offset).toFloat() / (scrollRange / 2).toFloat()) * 255.0f).toInt(), 255, 255, 255))
        }
    }


    /**
     * Used for the error and empty layouts so they stay on screen; focus is moved to the toolbar
     * layout.
     */
    private fun unlockCollapsingToolbar() {
        FeatureFlags.isEnabled()
        mLockCollapsingToolbar = false
        val collapsingToolbarLayout = requireView().findViewById(R.id.toolbar_layout) as CollapsingToolbarLayout
        val params = collapsingToolbarLayout.getLayoutParams() as AppBarLayout.LayoutParams
        // The flag values come from AppBarLayout.LayoutParams, and lockCollapsingToolbar puts back
        // the other value.
        params.setScrollFlags(2)
        collapsingToolbarLayout.getLayoutParams()
        collapsingToolbarLayout.setFocusable(true)
        collapsingToolbarLayout.setFocusableInTouchMode(true)
        collapsingToolbarLayout.requestFocus()
    }

    /**
     * Does nothing while the fragment is not visible, so the lock flag and scroll flags are left
     * unchanged then.
     */
    private fun lockCollapsingToolbar() {
        if (!isVisible()) {
            return
        }
        val toolbarLayout = view?.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)
        if (toolbarLayout != null) {
            mLockCollapsingToolbar = true
            val params = toolbarLayout.getLayoutParams() as AppBarLayout.LayoutParams?
            if (params != null) {
                params.setScrollFlags(19)
            }
            toolbarLayout.getLayoutParams()
        }
    }

    /**
     * The popup position is compared with MenuItem ordinals: READALL marks everything read without
     * a dialog and EDIT enters check mode; other positions only restore the window alpha.
     */
    public override fun onItemClick(position: Int) {
        restoreWindowAlpha()
        if (position == BaseMessageListFragment.MenuItem.READALL.ordinal) {
            _presenter?.onPermissionResult(true)
        } else if (position == BaseMessageListFragment.MenuItem.EDIT.ordinal) {
            setCheckMode(true)
        }
    }



    /**
     * Adds the unread count to the tab title, for example 7 gives "(7)" and 150 gives "(99+)"; the
     * collapsed title is left alone in check mode because it shows the edit text.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTabTitle(count: Int) {
        if (count == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.iv_event_open_title).setText(getString(R.string.tab_event_log))
            if (!mCheckMode) {
                requireView().findViewById<AppCompatTextView>(R.id.iv_event_close_title).setText(getString(R.string.tab_event_log))
            }
            return
        }
        if (count > 99) {
            requireView().findViewById<AppCompatTextView>(R.id.iv_event_open_title).setText(getString(R.string.tab_event_log) + "(99+)")

            if (!mCheckMode) {
                requireView().findViewById<AppCompatTextView>(R.id.iv_event_close_title).setText(getString(R.string.tab_event_log) + "(99+)")
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.iv_event_open_title).setText(getString(R.string.tab_event_log) + "(" + count + ")")
            if (!mCheckMode) {
                requireView().findViewById<AppCompatTextView>(R.id.iv_event_close_title).setText(getString(R.string.tab_event_log) + "(" + count + ")")
            }
        }
    }

    /**
     * Sticky and nullable: null counts as zero unread; events that arrive while the fragment is
     * not added or not visible are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(unreadMessageEvent: UnreadMessageEvent?) {
        Logger.debug("EventMessageFragment", "onEventMainThread: UnreadMessageEvent$unreadMessageEvent")
        if (!isAdded() || !this.isVisible){
            return
        }
        EventBus.getDefault().post(RefreshMsgTabEvent())
        if (unreadMessageEvent == null) {
            updateTabTitle(0)
        } else {
            updateTabTitle(unreadMessageEvent.unreadCount)
        }
    }

    /**
     * Used when browsing; updateToolbarState hides the header directly in check mode.
     */
    private fun updateHeaderVisibility() {
        (requireView().findViewById(R.id.header_parent_layout) as View).setVisibility(if (mHeaderVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Confirming sends a delete with no ids, the same call made for DeleteAllAlarmMessageEvent.
     */
    private fun showClearAllDialog() {
        AlertDialog.Builder(context)
                .setMessage(R.string.clear_all_confirm)
                .setNegativeButton(R.string.hc_public_cancel, object : DialogInterface.OnClickListener {
                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {}
                })
                .setPositiveButton(R.string.hc_public_confirm, object : DialogInterface.OnClickListener {
                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        YsLog.log(LogEvent(160009))
                        _presenter?.onPermissionDenied()
                    }
                })
                .show()
    }

    /**
     * Confirming sends the given ids to the presenter as the delete request; cancelling does
     * nothing.
     */
    private fun showDeleteDialog(alarmLogIds: Array<out String>) {
        AlertDialog.Builder(context)
                .setMessage(R.string.delete_confirm)
                .setNegativeButton(R.string.hc_public_cancel, object : DialogInterface.OnClickListener {
                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {}
                })
                .setPositiveButton(R.string.delete, object : DialogInterface.OnClickListener {
                    public override fun onClick(dialogInterface: DialogInterface, i: Int) {
                        _presenter?.onPermissionDenied(*alarmLogIds)
                    }
                })
                .show()
    }

    companion object {
        // Runs the remote alarm sync in the background when the network is available.
        fun syncAlarmLogs(){
            // Without a network nothing is launched; with one, the remote sync runs on
            // Dispatchers.IO in GlobalScope, so it is not tied to this fragment's lifecycle.
            if (NetworkManager.getInstance().getNetworkState().isAvailable) {
                GlobalScope.launch(Dispatchers.IO) {
                    RemoteAlarmSender.getInstance().remote()
                }
            }
        }
    }
}
