/*
 * Shows a paged, pull-to-refresh list of PyroMsgInfo messages with sticky date headers, and lets
 * the user mark messages read or delete them, either one at a time by long press or in bulk
 * through a check mode. onViewCreated wires the views, creates PyronixMessageListPresenter and
 * asks it for the first page. The overridden callbacks showData, setRefreshing and
 * setLoadMoreEnabled then apply fetched pages, removed ids and read ids to the local messages
 * list, which is pushed into PyroMessageListAdapter after each change. Check-mode state lives in
 * checkMode and is switched only through setCheckMode, which keeps the title bar, bottom bar and
 * adapter in step. The unread count comes from BackgroundSync and from sticky UnreadMessageEvent
 * posts, and it feeds the title.
 */
package com.hikvision.hikconnect.msg.page.pyronix

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.library.view.recyclerview.widget.DensityUtil
import com.hikvision.hikconnect.msg.base.BaseMessageListFragment
import com.hikvision.hikconnect.msg.base.MyPullToRefreshRecyclerView
import com.hikvision.hikconnect.sdk.eventbus.UnreadMessageEvent
import com.hikvision.hikconnect.sdk.pyronix.bean.PyroMsgInfo
import com.hikvision.hikconnect.sdk.widget.AutoCheckTextSizeButton
import com.hikvision.hikconnect.sdk.widget.AutoTextSizeView
import com.ys.yslog.YsLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.BackgroundSync
import org.greenrobot.eventbus.Subscribe
import unnamed.FilterContract
import unnamed.LoadingLayout
import unnamed.LogEvent
import unnamed.Logger
import unnamed.PyroMessageListAdapter
import com.hikvision.hikconnect.R
import unnamed.StickyHeaderDecoration
import unnamed.TitleFormatter
import java.util.Calendar

/**
 * The fragment is its own click listener for the title-bar and bottom-bar buttons, and it receives
 * popup menu choices through onItemClick.
 */
class PyronixMessageListFragment : BaseMessageListFragment<PyroMsgInfo>(), View.OnClickListener,
    BaseMessageListFragment.OnItemClickListener {
    /**
     * True while the multi-select editing mode is on. Change it only through setCheckMode so that
     * the bars and the adapter follow.
     */
    private var checkMode = false
    /**
     * Created in onViewCreated. Several callbacks below force-unwrap it, so they assume the view
     * has already been created.
     */
    private var adapter: PyroMessageListAdapter? = null

    /**
     * Number shown in the title; a value of 0 or less shows no count.
     */
    private var unreadCount = 0
    private var initialized = false

    /**
     * Lazily created map from view id to the looked-up view. It is emptied in onDestroyView so
     * that views from a destroyed layout are not reused.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Working copy of the loaded messages. Every change to it is followed by updateMessages and
     * notifyDataSetChanged on the adapter.
     */
    private val messages: MutableList<PyroMsgInfo> = ArrayList()

    private lateinit var mMessagePresenter: PyronixMessageListPresenter
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration is undone in onDestroyView. Because the subscriber is sticky, the last
        // UnreadMessageEvent may be delivered during this call, before the count below is read
        // from BackgroundSync.
        EventBus.getDefault().register(this)

        mMessagePresenter = PyronixMessageListPresenter(this)
        BackgroundSync.getInstance()
        unreadCount = BackgroundSync.getUnreadCount(context)
        updateTitle()
        (findCachedViewById(R.id.iv_back) as AppCompatImageView).visibility = View.VISIBLE
        (findCachedViewById(R.id.iv_back) as AppCompatImageView).setOnClickListener { activity!!.finish() }
        (findCachedViewById(R.id.no_message_layout) as LinearLayout?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.refresh_layout) as LinearLayout?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.progress_loading) as ProgressBar?)?.setVisibility(View.VISIBLE)
        (findCachedViewById(R.id.iv_event_close_filter) as AppCompatImageView?)?.setVisibility(View.GONE)

        (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?)
            ?.setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
                // Supplies the header and footer loading indicators for the two pull directions
                // enabled below.
                override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
                    return if (isHeader) {
                        PullToRefreshHeader(context)
                    } else {
                        PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
                    }
                }
            })

        val pullToRefreshRecyclerView =
            findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?
        pullToRefreshRecyclerView?.setMode(IPullToRefresh.Mode.BOTH)
        // A pull from the top sends code 1, the same code used for the first load and for retry. A
        // pull from the bottom sends code 2, which is used only here.
        pullToRefreshRecyclerView?.setOnRefreshListener({ refreshView, isHeader ->
            if (isHeader) {
                FilterContract.Presenter.PresenterDelegate.applyFilterDefault(mMessagePresenter, 1)
            } else {
                FilterContract.Presenter.PresenterDelegate.applyFilterDefault(mMessagePresenter, 2)
            }
        })

        (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?)
            ?.setFirstItemVisibleListener(object : MyPullToRefreshRecyclerView.FirstItemVisibleListener {
                // Tells the pull view when a header pull may start: always when there is nothing
                // to show, otherwise only when item 0 is laid out and its top sits at least 35dp
                // below the pull view's top, the same height as the sticky header. Example: if
                // 35dp is 70px and the pull view's top is 0, a first child at top 80 gives 10 ≥ 0
                // and returns true; at top 50 it returns false.
                override fun isFirstItemVisible(firstItemPosition: Int): Boolean {
                    val listView = (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView)
                        .refreshableView as RecyclerView
                    if (adapter == null || adapter!!.itemCount == 0) { // 没有数据
                        return true
                    }
                    if (firstItemPosition == 0) {
                        val childAt = listView.getChildAt(0)
                        if (childAt != null && childAt.top - DensityUtil.dip2px(context, 35f) >=
                            (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?)!!.top
                        ) {
                            return true
                        }
                    }
                    return false
                }
            })

        val formatter =
            StickyHeaderDecoration.Builder.create(object : TitleFormatter {
                // Builds the sticky header text for position pos. It parses the item's time string
                // with the base class's dateFormat and renders it with formatDate; positions
                // outside the adapter's items give null.
                override fun format(pos: Int): String? {
                    val itemsCount = adapter!!.items!!.size
                    if (itemsCount > pos && pos >= 0) {
                        val pyroMsgInfo = adapter!!.items!![pos] as PyroMsgInfo?
                        val calendar = Calendar.getInstance()
                        calendar.time = dateFormat.parse(pyroMsgInfo!!.time)
                        return formatDate(calendar)
                    }
                    return null
                }
            })
                .setBackgroundColor(getResources().getColor(R.color.black_white_bg))
                .setHeaderHeight(DensityUtil.dip2px(context, 35f))
                .setTextColor(getResources().getColor(R.color.c13))
                .setTextSize(DensityUtil.getDefaultTextSize(context))
                .setTextPaddingLeft(DensityUtil.dip2px(context, 10f))
        val messageListView =
            findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView
        val recyclerView = messageListView.refreshableView as RecyclerView
        // The adapter is created fresh and emptied before it is attached, so the list stays blank
        // until showData fills it.
        adapter = PyroMessageListAdapter(recyclerView.getContext())
        adapter!!.clearItems()
        recyclerView.setAdapter(adapter)
        recyclerView.setLayoutManager(
            LinearLayoutManager(
                recyclerView.getContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        val decoration = formatter.build()
        recyclerView.setLayoutManager(recyclerView.getLayoutManager())
        recyclerView.addItemDecoration(decoration)


        // A selection change only refreshes the bottom-bar labels. A long press asks to delete
        // that one message by its msgId.
        adapter?.listener = object : PyroMessageListAdapter.ItemActionListener {
            override fun onSelectionChanged() {
                updateBottomButtons(false)
            }

            override fun onItemLongClick(position: Int) {
                val message = adapter?.items?.get(position)
                if (message != null) {
                    showDeleteConfirm(message.msgId.toString())
                }
            }
        }

        (findCachedViewById(R.id.retry_button) as TextView?)
            ?.setOnClickListener(this)
        (findCachedViewById(R.id.iv_event_close_selectall) as AutoCheckTextSizeButton)
            .setOnClickListener(this)
        (findCachedViewById(R.id.iv_event_close_cancel) as AutoTextSizeView).setOnClickListener(this)
        (findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView).setOnClickListener(this)
        (findCachedViewById(R.id.del_text_button) as AutoTextSizeView?)
            ?.setOnClickListener(this)
        (findCachedViewById(R.id.read_text_button) as AutoTextSizeView?)
            ?.setOnClickListener(this)

        // First load, using the same code as a header pull and retry. The progress bar shown above
        // stays visible until showData hides it.
        FilterContract.Presenter.PresenterDelegate.applyFilterDefault(mMessagePresenter, 1)

        initialized = true
    }


    /**
     * Applies a page to messages according to action. Code 1 replaces everything and refreshes the
     * unread count. Code 3 first removes items equal to the new ones, then inserts the page at
     * index 0, so nothing is duplicated. Any other code appends. Example: messages [a,b] with
     * action 3 and data [b,c] becomes [a] and then [b,c,a].
     */
    public override fun showData(data: List<PyroMsgInfo>, action: Int, hasNext: Boolean) {
        super.showData(data, action, hasNext)
        (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?)?.onRefreshComplete()
        (findCachedViewById(R.id.progress_loading) as ProgressBar?)?.setVisibility(View.GONE)

        // 1 replaces the whole list, 3 puts newer messages at the head
        when (action) {
            1 -> {
                messages.clear()
                messages.addAll(data)
                BackgroundSync.getInstance().refreshUnreadCount(context)
            }
            3 -> {
                messages.removeAll(data)
                messages.addAll(0, data)
            }
            else -> {
                messages.addAll(data)
            }
        }

        if (messages.isEmpty()) {
            this.setNoMessageVisible(true)
        } else {
            this.setNoMessageVisible(false)
            // Footer loading stays on only when the list and this page both hold at least 15 items
            // and more pages exist. For example, a 15-item page with hasNext true enables it, and
            // a 9-item last page turns it off.
            val enabled = messages.size >= 15 && data.size >= 15 && hasNext
            (findCachedViewById(R.id.message_list) as MyPullToRefreshRecyclerView?)?.setFooterRefreshEnabled(enabled)
        }
        adapter?.updateMessages(messages)
        adapter?.notifyDataSetChanged()
        // The counts in the bottom bar depend on the items now shown, so they are recomputed.
        if (checkMode) {
            updateBottomButtons(false)
        }
    }

    /**
     * Handles removal. It leaves check mode, then drops every message whose msgId string matches
     * one of secureIds, or all messages when none are given; for example, ids ["7"] removes the
     * message with msgId 7. It then refreshes the adapter, the unread count and the bottom bar,
     * and shows the delete-success toast.
     */
    public override fun setRefreshing(isRefreshing: Boolean, vararg secureIds: String) {
        super.setRefreshing(isRefreshing, *secureIds)
        this.setCheckMode(false)
        if (secureIds.isEmpty()) {
            messages.clear()
        } else {
            // Removing through the iterator avoids changing the list while it is being iterated.
            val messageIt = messages.iterator()
            while (messageIt.hasNext()) {
                if (secureIds.contains(messageIt.next().msgId.toString())) {
                    messageIt.remove()
                }
            }
        }
        adapter?.updateMessages(messages)
        adapter?.notifyDataSetChanged()
        BackgroundSync.getInstance().refreshUnreadCount(context)
        this.updateBottomButtons(false)
        val toastMsg = getStringSafely(R.string.alarm_message_del_success_txt)
        showToast(toastMsg)
    }

    /**
     * Does nothing when the mode is unchanged. Entering check mode calls
     * updateBottomButtons(true), which sets the select-all tag to false and shows the clear-all
     * and mark-all-read labels before the adapter is switched.
     */
    private fun setCheckMode(checkMode: Boolean) {
        Logger.debug("CallingMessageListFragment", "setCheckMode() called with: checkMode = [$checkMode]")
        if (this.checkMode != checkMode) {
            this.checkMode = checkMode
            updateTitleBar(this.checkMode)
            val checkModeLayout = findCachedViewById(R.id.check_mode_bottom) as RelativeLayout?
            if (checkModeLayout != null) {
                checkModeLayout.visibility = if (this.checkMode) View.VISIBLE else View.GONE
            }
            if (this.checkMode) {
                this.updateBottomButtons(true)
            }
            if (adapter != null) {
                adapter!!.setCheckMode(this.checkMode)
            }
        }
    }

    /**
     * Switches the title bar between editing (edit title, cancel and select-all shown) and normal
     * (count title, back and more-menu shown).
     */
    private fun updateTitleBar(checkMode: Boolean) {
        if (checkMode) {
            (findCachedViewById(R.id.iv_event_close_title) as AppCompatTextView).text = getString(R.string.edit_txt)
            (findCachedViewById(R.id.iv_back) as AppCompatImageView).visibility = View.GONE
            (findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView).visibility = View.GONE
            (findCachedViewById(R.id.iv_event_close_cancel) as AutoTextSizeView).visibility = View.VISIBLE
            (findCachedViewById(R.id
                .iv_event_close_selectall) as AutoCheckTextSizeButton)
                .visibility = View.VISIBLE
        } else {
            updateTitle()
            (findCachedViewById(R.id.iv_back) as AppCompatImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView).visibility = View.VISIBLE
            (findCachedViewById(R.id.iv_event_close_cancel) as AutoTextSizeView).visibility = View.GONE
            (findCachedViewById(R.id
                .iv_event_close_selectall) as AutoCheckTextSizeButton)
                .setVisibility(View.GONE)
        }
    }

    /**
     * Dispatches every button registered in onViewCreated. The view is assumed to be non-null.
     */
    override fun onClick(view: View?) {
        val viewId = view!!.id
        if (viewId == R.id.refresh_button) {
            // nothing to do for the refresh button
        } else if (viewId == R.id.retry_button) {
            FilterContract.Presenter.PresenterDelegate.applyFilterDefault(mMessagePresenter, 1)
        } else if (viewId == R.id.iv_event_close_more) {
            showPopupMenu(findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView, this@PyronixMessageListFragment)
        } else if (viewId == R.id.iv_event_close_cancel) {
            setCheckMode(false)
        } else if (viewId == R.id.iv_event_close_selectall) {
            YsLog.log(LogEvent(160006))
            // The tag holds the last all-checked state written by updateBottomButtons. Entering
            // check mode also writes it, so it is set by the time this button is visible.
            val tag =
                (findCachedViewById(R.id
                    .iv_event_close_selectall) as AutoCheckTextSizeButton)
                    .getTag() as Boolean
            // If not everything is checked, each loaded item's msgId is marked as checked;
            // otherwise all checks are cleared. In both cases the bottom bar is recomputed.
            if (!tag) {
                if (this.adapter != null && this.adapter!!.items != null) {
                    for (idx in this.adapter!!.items!!) {
                        val msgId = (idx as? PyroMsgInfo)?.msgId?.toString()
                        if (msgId != null) {
                            this.adapter!!.checkStates[msgId] = true
                        }
                    }
                    this.adapter!!.notifyDataSetChanged()
                }
            } else {
                this.adapter?.clearChecks()
            }
            this.updateBottomButtons(false)
        } else if (viewId == R.id.del_text_button) {
            // With nothing checked, the delete button acts as clear-all over every loaded message
            // id; otherwise only the checked ids are sent. Both cases ask for confirmation first
            // and then pass the ids to the presenter's onPermissionDenied.
            val checkedMessage = adapter!!.getCheckedIds()
            if (checkedMessage.isEmpty()) {
                val allMessages = messages.map { it.msgId.toString() }
                YsLog.log(LogEvent(160008))

                AlertDialog.Builder(context)
                    .setMessage(R.string.clear_all_confirm)
                    .setNegativeButton(R.string.hc_public_cancel) { dialogInterface: DialogInterface?, i: Int -> }
                    .setPositiveButton(R.string.hc_public_confirm) { dialogInterface: DialogInterface?, i: Int ->
                        mMessagePresenter.onPermissionDenied(
                            *(allMessages.toTypedArray())
                        )
                    }
                    .show()
            } else {
                // The logged code differs between an all-checked selection and a partial one.
                val logType = if (adapter!!.isAllChecked) 160013 else 160011
                YsLog.log(LogEvent(logType))
                AlertDialog.Builder(context)
                    .setMessage(R.string.delete_confirm)
                    .setNegativeButton(R.string.hc_public_cancel) { dialogInterface: DialogInterface?, i: Int -> }
                    .setPositiveButton(R.string.delete) { dialogInterface: DialogInterface?, i: Int ->
                        mMessagePresenter.onPermissionDenied(
                            *(checkedMessage.toTypedArray())
                        )
                    }
                    .show()
            }
        } else if (viewId == R.id.read_text_button) {
            // With nothing checked, onPermissionResult(true) is called with no ids, which is the
            // same call the popup's read-all item makes. Otherwise the checked ids are passed.
            val checkedCallMessageIds = adapter!!.getCheckedIds()
            if (checkedCallMessageIds.isEmpty()) {
                YsLog.log(LogEvent(160007))
                mMessagePresenter.onPermissionResult(true)
                return
            }
            val logType = if (adapter!!.isAllChecked) 160012 else 160010
            YsLog.log(LogEvent(logType))
            mMessagePresenter.onPermissionResult(true, *(checkedCallMessageIds.toTypedArray()))
        }
    }

    /**
     * Applies a read result and does nothing on failure. With ids, only messages whose msgId
     * string is listed get setIsRead(1); without ids, every loaded message does. Each case shows
     * its own toast, then the unread count is refreshed and check mode is left.
     */
    override fun setLoadMoreEnabled(success: Boolean, vararg msgId: String) {
        super.setLoadMoreEnabled(success, *msgId)
        if (!success) {
            return
        }
        if (msgId.isNotEmpty()) {
            for (message in messages) {
                if (msgId.contains(message.msgId.toString())) {
                    message.setIsRead(1)
                }
            }
            val toastMsg = getStringSafely(R.string.message_make_read_success)
            showToast(toastMsg)
        } else {
            for (message in messages) {
                message.setIsRead(1)
            }
            val toastMsg = getStringSafely(R.string.alarm_message_check_success)
            showToast(toastMsg)
        }

        BackgroundSync.getInstance().refreshUnreadCount(context)
        setCheckMode(false)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Acts only in check mode. With force false it reads the checked ids and the all-checked flag
     * from the adapter; with force true it treats the selection as empty. The flag is stored as
     * the select-all tag for onClick and also picks that button's label. With 3 items checked, for
     * example, the delete label reads the delete string followed by (3).
     */
    private fun updateBottomButtons(force: Boolean) {
        if (this.checkMode) {
            val checkedMessage = mutableListOf<String>()
            var allChecked = false
            if (!force) {
                adapter?.let {
                    checkedMessage.addAll(it.getCheckedIds())
                    allChecked = it.isAllChecked
                }
            }
            (findCachedViewById(R.id
                .iv_event_close_selectall) as AutoCheckTextSizeButton)
                .setTag(allChecked)
            (findCachedViewById(R.id
                    .iv_event_close_selectall) as AutoCheckTextSizeButton).setText(
                if (allChecked) R.string.cancel_all else R.string.select_all
            )
            if (checkedMessage.size == 0) {
                (findCachedViewById(R.id.del_text_button) as AutoTextSizeView?)?.setText(R.string.clear_all)
                (findCachedViewById(R.id.read_text_button) as AutoTextSizeView?)?.setText(R.string.make_all_read)
            } else {
                (findCachedViewById(R.id.del_text_button) as AutoTextSizeView?)?.text = (getString(R.string.delete) + "(" + checkedMessage.size + ")")
                (findCachedViewById(R.id.read_text_button) as AutoTextSizeView?)?.setText(R.string.make_read)
            }
        }
    }

    /**
     * Popup menu items are matched by the ordinal of the base class's MenuItem values. The window
     * alpha is restored first for every choice.
     */
    override fun onItemClick(whichMenu: Int) {
        restoreWindowAlpha()
        if (whichMenu == BaseMessageListFragment.MenuItem.READALL.ordinal) {
            mMessagePresenter.onPermissionResult(true)
        } else if (whichMenu == BaseMessageListFragment.MenuItem.EDIT.ordinal) {
            setCheckMode(true)
        }
    }

    /**
     * Switches between the empty view and the list. refresh_layout is hidden in both branches, and
     * the more button reappears only outside check mode, where the title bar controls it.
     */
    private fun setNoMessageVisible(isVisible: Boolean) {
        Logger.debug("CallingMessageListFragment", "setNoMessageLayoutVisibility() called with: visible = [$isVisible]")
        if (isVisible) {
            (findCachedViewById(R.id.no_message_layout) as LinearLayout?)?.visibility = View.VISIBLE
            (findCachedViewById(R.id.refresh_layout) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView).visibility = View.GONE
        } else {
            (findCachedViewById(R.id.no_message_layout) as LinearLayout?)?.visibility = View.GONE
            (findCachedViewById(R.id.refresh_layout) as LinearLayout?)?.visibility = View.GONE
            if (!this.checkMode) {
                (findCachedViewById(R.id.iv_event_close_more) as AppCompatImageView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Delivered sticky on the main thread. The title is left alone in check mode so the edit title
     * stays; setCheckMode(false) later redraws it with the stored count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: UnreadMessageEvent) {
        unreadCount = event.unreadCount
        if (!checkMode)
            updateTitle()
    }

    /**
     * Appends the unread count in parentheses: 5 gives title (5), 150 gives title (150+), and 0 or
     * a negative value leaves the plain title.
     */
    private fun updateTitle() {
        var title = getString(R.string.pr_connect)
        (findCachedViewById(R.id.iv_event_close_title) as AppCompatTextView).text =
            if (unreadCount in 1..99) {
                "$title ($unreadCount)"
            } else if (unreadCount > 99) {
                "$title ($unreadCount+)"
            } else {
                title
            }
    }

    /**
     * Deletes a single message after a long press; the id is sent to the presenter only after the
     * user confirms.
     */
    private fun showDeleteConfirm(vararg msgId: String) {
        AlertDialog.Builder(context)
            .setMessage(R.string.delete_confirm)
            .setNegativeButton(R.string.hc_public_cancel) { dialogInterface: DialogInterface?, i: Int -> }
            .setPositiveButton(R.string.delete) { dialogInterface: DialogInterface?, i: Int ->
                mMessagePresenter.onPermissionDenied(
                    *msgId
                )
            }
            .show()
    }

    /**
     * Returns null when the fragment has no view. A null lookup result is stored but not relied
     * on, so the next call searches again.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearFindViewByIdCache() {
        viewCache?.clear()
    }

    /**
     * Unregistering is guarded because registration happens only in onViewCreated. The cache is
     * cleared so that a new view is not given the old view references.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        clearFindViewByIdCache()
    }

}
