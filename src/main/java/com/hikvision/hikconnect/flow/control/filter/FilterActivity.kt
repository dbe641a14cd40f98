/*
 * Collects filter choices and returns them to the caller as RESULT_OK extras: an optional date
 * range, one item from a single-select list, and, for non-group types, two boolean flags. onCreate
 * reads the earlier choices from the launching intent, picks a presenter by filter type and calls
 * loadItems. The presenter then calls back showDateHeader, showAttributeHeader, showTitle and
 * showItems, which add headers to the shared adapter and fill filterItems. Tapping a date header
 * sets selectingStart and opens a DatePopup; onDateSelected stores the chosen day and
 * restoreWindow undoes the dimming. updateClearState enables the clear button whenever any choice
 * is set.
 */
package com.hikvision.hikconnect.flow.control.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.flow.control.filter.model.FilterItemInfo
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_flow_filter.*
import kotlinx.android.synthetic.main.flow_filter_date_header_layout.*
import unnamed.BaseRecyclerAdapter
import unnamed.DatePopup
import unnamed.FilterItemAdapter
import unnamed.Logger
import com.hikvision.hikconnect.R

/**
 * 按组/温度筛选activity
 */
class FilterActivity : BaseActivity(), DatePopup.OnDateSelectedListener, DatePopup.OnDismissListener,
        FilterContract.View{
    /**
     * Keys used both for the launching intent and for the result intent, so the caller reads
     * results under the same names it sent; FILTER_ITEM_NAME_KEY is only written to the result.
     */
    companion object {
        const val START_DATE_KEY = "start_date_key"
        const val END_DATE_KEY = "end_date_key"
        const val FILTER_TYPE_KEY = "filter_type_key"

        const val FILTER_ITEM_KEY = "filter_item_key"
        const val FILTER_ITEM_NAME_KEY = "filter_item_name_key"
        const val TEMP_ABNORMAL_KEY = "temp_abnormal_key"
        const val WITHOUT_MASK_KEY = "without_mask_key"

        //筛选按组
        private const val FILTER_GROUP = 1
        //筛选温度
        private const val FILTER_TEMP = 2
    }

    /**
     * Header views are assigned only when the presenter asks for the matching header, so they stay
     * null otherwise and are always accessed with ?.
     */
    private var startTimeLayout: LinearLayout? = null
    private var endTimeLayout: LinearLayout? = null
    private var startTimeView: TextView? = null
    private var endTimeView: TextView? = null
    private var tempView: TextView? = null
    private var maskView: TextView? = null
    private var titleView: TextView? = null

    /**
     * A null calendar means that end of the range is unset; completing requires both ends set or
     * both null.
     */
    private var startCalendar: Calendar? = null
    private var endCalendar: Calendar? = null

    private var presenter: FilterContract.Presenter? = null

    //是否筛选体温异常
    private var tempAbnormal: Boolean = false
    //是否筛选未佩戴口罩
    private var withoutMask = false

    //筛选类型
    private var filterType = 0

    //选中的某项
    private var selectedItem: String? = null
    /**
     * Position in filterItems of the checked row, used on completion to look up its name; stays
     * null until a click or showItems finds a selected entry.
     */
    private var selectedIndex: Int? = null

    private val filterItems: MutableList<FilterItemInfo> = ArrayList()

    /**
     * Built over filterItems itself, and showItems refills that same list in place, so
     * notifyDataSetChanged is enough for the adapter to see new items.
     */
    private val adapter: FilterItemAdapter by lazy { FilterItemAdapter(filterItems) }

    /**
     * Tells onDateSelected which end the open popup edits; each header tap sets it before
     * dimWindow opens the popup.
     */
    private var selectingStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_filter)

        // Missing date extras leave both calendars null, and a missing type falls back to
        // FILTER_GROUP.
        val startDate: String? = intent.getStringExtra(START_DATE_KEY)
        val endDate: String? = intent.getStringExtra(END_DATE_KEY)
        tempAbnormal = intent.getBooleanExtra(TEMP_ABNORMAL_KEY, false)
        withoutMask = intent.getBooleanExtra(WITHOUT_MASK_KEY, false)
        filterType = intent.getIntExtra(FILTER_TYPE_KEY, FILTER_GROUP)
        selectedItem = intent.getStringExtra(FILTER_ITEM_KEY)

        if (!startDate.isNullOrEmpty()) {
            startCalendar = DateTimeUtil.parseCalendar(startDate)
        }

        if (!endDate.isNullOrEmpty()) {
            endCalendar = DateTimeUtil.parseCalendar(endDate)
        }

        // Only FILTER_GROUP gets the group presenter; FILTER_TEMP and any other value get
        // TempFilterPresenter.
        presenter = when(filterType) {
            FILTER_GROUP -> FlowFilterPresenter(this)
            else -> TempFilterPresenter(this)
        }

        title_bar.setTitle(R.string.filter)
        title_bar.addBackButton()

        rv_content.layoutManager = LinearLayoutManager(this)
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Single selection: every item is cleared, then only the tapped one is marked, and
                // selectedItem keeps that item's id rather than its position.
                selectedIndex = position
                //只单选，取消其他项选中状态
                filterItems.forEach { it.selected = false }
                filterItems[position].selected = true
                selectedItem = filterItems[position].id
                adapter.notifyDataSetChanged()
                updateClearState()
            }

        })
        rv_content.adapter = adapter

        // Clear resets dates and item choice for every type, but resets the two flags only for
        // FILTER_TEMP, then disables itself directly instead of calling updateClearState.
        tv_clear.setOnClickListener {
            startCalendar = null
            endCalendar = null
            selectedItem = null
            selectedIndex = null

            tv_start_time.setText(R.string.p_select)
            tv_end_time.setText(R.string.p_select)

            if (filterType == FILTER_TEMP) {
                tempAbnormal = false
                withoutMask = false

                tempView?.isSelected = false
                maskView?.isSelected = false
            }

            filterItems.forEach { it.selected = false }

            adapter.notifyDataSetChanged()

            tv_clear.isEnabled = false
        }

        btn_complete.setOnClickListener {
            // A range with only one end is rejected with a toast and the screen stays open; for
            // example, start set and end null asks for an end time.
            if (startCalendar != null && endCalendar == null) {
                showToast(R.string.p_select_end_time)
                return@setOnClickListener
            }

            if (endCalendar != null && startCalendar == null) {
                showToast(R.string.p_select_start_time)
                return@setOnClickListener
            }

            // Dates are written only when set; non-group types always carry both flags, while the
            // group type adds the item name only when a row is selected. FILTER_ITEM_KEY is
            // written even when selectedItem is null.
            val intent = Intent()
            if (startCalendar != null) {
                intent.putExtra(START_DATE_KEY, DateTimeUtil.formatDate(startCalendar!!.time))
            }
            if (endCalendar != null) {
                intent.putExtra(END_DATE_KEY, DateTimeUtil.formatDate(endCalendar!!.time))
            }
            if (filterType != FILTER_GROUP) {
                intent.putExtra(TEMP_ABNORMAL_KEY, tempAbnormal)
                intent.putExtra(WITHOUT_MASK_KEY, withoutMask)
            } else if (selectedIndex != null) {
                intent.putExtra(FILTER_ITEM_NAME_KEY, filterItems[selectedIndex!!].name)
            }
            intent.putExtra(FILTER_ITEM_KEY, selectedItem)

            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        // Starts the presenter, which calls back into the show methods below to build the screen.
        presenter?.loadItems(selectedItem)
    }

    /**
     * 增加日期选择头部
     */
    override fun showDateHeader() {
        // Inflated with no parent and handed to the adapter as a header, so its views are found
        // through this inflated view.
        val temperatureTimeHeaderView = LayoutInflater.from(this).inflate(R.layout.flow_filter_date_header_layout, null)
        startTimeLayout = temperatureTimeHeaderView.findViewById(R.id.ly_start_time)
        startTimeView = temperatureTimeHeaderView.findViewById(R.id.tv_start_time)

        // Each end's tap records which end is being edited before the popup opens, since
        // onDateSelected reads selectingStart.
        startTimeLayout?.setOnClickListener {
            selectingStart = true
            dimWindow()
        }

        endTimeLayout = temperatureTimeHeaderView.findViewById(R.id.ly_end_time)
        endTimeView = temperatureTimeHeaderView.findViewById(R.id.tv_end_time)

        endTimeLayout?.setOnClickListener {
            selectingStart = false
            dimWindow()
        }

        adapter.addHeaderView(temperatureTimeHeaderView)


        //显示已选的时间
        if (startCalendar != null) {
            startTimeView?.text = DateTimeUtil.formatCalendar(startCalendar!!)
        }

        if (endCalendar != null) {
            endTimeView?.text = DateTimeUtil.formatCalendar(endCalendar!!)
        }
    }

    /**
     * 增加属性筛选头部
     */
    override fun showAttributeHeader() {
        val temperatureAbnormalView =
                LayoutInflater.from(this).inflate(R.layout.flow_filter_attribute_header_layout, null)
        tempView = temperatureAbnormalView.findViewById(R.id.tv_temp)
        maskView = temperatureAbnormalView.findViewById(R.id.tv_mask)

        // Each tap flips the flag, recomputes the clear button and mirrors the flag on the view's
        // selected state.
        tempView?.setOnClickListener {
            tempAbnormal = !tempAbnormal
            updateClearState()
            tempView?.isSelected = tempAbnormal
        }

        maskView?.setOnClickListener {
            withoutMask = !withoutMask
            updateClearState()
            maskView?.isSelected = withoutMask
        }

        adapter.addHeaderView(temperatureAbnormalView)

        // Shows the flags received from the launching intent.
        tempView?.isSelected = tempAbnormal
        maskView?.isSelected = withoutMask
    }

    override fun showTitle(titleRes: Int) {
        val titleHeaderView = LayoutInflater.from(this).inflate(R.layout.layout_flow_filter_title_layout, null)
        titleView = titleHeaderView.findViewById(R.id.tv_filter_title)
        titleView?.setText(titleRes)

        adapter.addHeaderView(titleHeaderView)
    }

    /**
     * Replaces the list in place; if several entries are marked selected, selectedIndex ends on
     * the last of them.
     */
    override fun showItems(list: List<FilterItemInfo>) {
        filterItems.clear()
        filterItems.addAll(list)

        list.forEachIndexed { index, filterItemInfo ->
            if (filterItemInfo.selected) {
                selectedIndex = index
            }
        }

        // An empty view is set only for an empty list.
        if (list.isEmpty()) {
            val emptyView = LayoutInflater.from(this).inflate(R.layout.filter_empty_layout_flow, null)
            adapter.setEmptyView(emptyView)
        }

        adapter.notifyDataSetChanged()

        // Enables clear on opening when earlier choices came in through the intent.
        updateClearState()
    }

    private fun updateClearState() {
        // The group type ignores the two flags, which only count for the other types.
        if (filterType == FILTER_GROUP) {
            tv_clear.isEnabled = startCalendar != null || endCalendar != null || (!selectedItem.isNullOrEmpty())
        } else {
            tv_clear.isEnabled = startCalendar != null || endCalendar != null || withoutMask || tempAbnormal || (!selectedItem.isNullOrEmpty())
        }
    }

    override fun onDateSelected(window: PopupWindow?, date: Date?) {
        // Picks made while the popup is not showing, or with no date, are ignored.
        if (window != null && window.isShowing && date != null) {
            val startTime = startCalendar
            val endTime = endCalendar
            if (selectingStart) {
                // A start later than the stored end's time is rejected, and the popup stays open
                // because dismiss comes only after both checks.
                if (endTime != null && date != null && date.after(endTime.time)) {
                    showToast(R.string.end_time_after_start_time)
                    return
                }
            } else {
                // The picked day (at 00:00) is compared with the start's day, so both ends may be one day.
                if (startTime != null && date != null && date.before(DateTimeUtil.normalizeDate(startTime.time))) {
                    showToast(R.string.end_time_after_start_time)
                    return
                }
            }
            window.dismiss()

            // The stored calendar comes from DateTimeUtil.toCalendar on the current moment, with
            // year, month and day of year copied from the picked date.
            val calendar = Calendar.getInstance()
            calendar.time = date

            if (selectingStart) {
                tv_start_time.text = DateTimeUtil.formatDate(date)

                val now = Calendar.getInstance()
                startCalendar = DateTimeUtil.toCalendar(now.time)
                startCalendar?.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
                startCalendar?.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                startCalendar?.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            } else {
                tv_end_time.text = DateTimeUtil.formatDate(date)

                val now = Calendar.getInstance()
                endCalendar = DateTimeUtil.toCalendar(now.time)
                endCalendar?.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR))
                endCalendar?.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
                endCalendar?.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            }

            // Runs after a calendar is stored, so picking any date enables clear.
            updateClearState()

            Logger.log("Day", DateTimeUtil.convertDate(DateTimeUtil.formatDate(date)))
        }
    }

    /**
     * 遮罩背景
     */
    private fun dimWindow() {
        //遮罩整个界面
        val window = window
        // Dims the activity with alpha 0.7 and FLAG_DIM_BEHIND; restoreWindow reverses these same
        // two settings.
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.alpha = 0.7f
        this@FilterActivity.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this@FilterActivity.window?.attributes = lp

        //弹出选择时间弹框
        val displayMetrics = resources.displayMetrics
        // The popup is half the screen height and opens on the end being edited, or today via
        // DateTimeUtil.normalizeDate when that end is unset.
        val datePopup = DatePopup(
                this,
                ly_root, displayMetrics.heightPixels / 2,
                if (selectingStart) startCalendar?.time ?: DateTimeUtil.normalizeDate(Calendar.getInstance().time)
                else endCalendar?.time ?: DateTimeUtil.normalizeDate(Calendar.getInstance().time)
        )
        datePopup.setOnDateSelectedListener(this)
        // The activity is registered as the dismiss listener; restoreWindow undoes the dimming set
        // in dimWindow.
        datePopup.setOnDismissListener(this)
    }

    /**
     * 还原背景
     */
    override fun restoreWindow() {
        val window = window
        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.alpha = 1f
        this@FilterActivity.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this@FilterActivity.window?.attributes = lp
    }
}
