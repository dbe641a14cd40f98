/*
 * Shows a paged list of thermometry records loaded through ConvergenceRepository, driven by one
 * mutable request object that holds the paging offset, time range, attribute codes and device
 * filters. onCreate sets up the title bar buttons, the pull-to-refresh list and its adapter, then
 * runs the first load. Filter choices arrive in onActivityResult, which rebuilds both the request
 * and the filterBeans chips; deleting a chip in onFilterItemDelete undoes only the matching part
 * of the request. Every filter change resets the offset and clears the list before reloading, and
 * the export and filter-screen buttons read the current chips rather than the request.
 */
package com.hikvision.hikconnect.thermometry.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.library.view.msgfilter.FilterBean
import com.hikvision.hikconnect.library.view.msgfilter.MessageFilterFragment
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.arouter.ExcelExportService
import com.hikvision.hikconnect.sdk.arouter.FlowGroupArouterService
import com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas.ThermometryMessageListReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageBean
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.ThermometryMessageListResp
import com.hikvision.hikconnect.sdk.restful.exception.YSNetSDKException
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.data.datasource.CameraRepository
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.ezdatasource.AsyncListener
import com.ys.ezdatasource.From
import kotlinx.android.synthetic.main.activity_thermometry_message_list.*
import unnamed.ConvergenceRepository
import unnamed.LoadingLayout
import com.hikvision.hikconnect.R
import unnamed.ThermometryMessageAdapter
import unnamed.UserManager

class ThermometryMessageListActivity : BaseActivity() {

    /**
     * Holds every page loaded so far. The load callback appends to it, header refresh and filter
     * changes clear it, and pull-up reads its last id as the next offset.
     */
    private val messageList = mutableListOf<ThermometryMessageBean>()
    private val messageAdapter = ThermometryMessageAdapter(this, messageList)

    /**
     * Active filter chips keyed by type: 1 date range, 2 abnormal temperature, 3 no mask, 4 device
     * serial. onActivityResult rebuilds the list from scratch, adding each type at most once.
     */
    private var filterBeans: MutableList<FilterBean> = mutableListOf()
    /**
     * Created on the first non-empty filter result and reused after that, so the chip fragment is
     * added to the container only once.
     */
    private var filterFragment: MessageFilterFragment? = null
    /**
     * Kept so the filter icon can switch between white (no chips) and red (chips active).
     */
    private var filterButton: Button? = null
    /**
     * Built once from the current user, with phone and email falling back to empty strings and
     * username possibly null. Every later load sends this same object after mutating it.
     */
    private val request: ThermometryMessageListReq = run {
        ThermometryMessageListReq(
            UserManager.getUserInfo()?.phone ?: "",
            UserManager.getUserInfo()?.email ?: "",
            UserManager.getUserInfo()?.username
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thermometry_message_list)
        title_bar.setTitle(R.string.flow_report_list_title)
        filterButton = title_bar.addRightButton(
            R.drawable.icon_thermometry_filter_white, Utils.dp2px(this, 12f)
        ) {
            openFilter()
        }

        title_bar.addRightButton(
            R.drawable.icon_thermometry_export, Utils.dp2px(this, 12f)
        ) {
            // Export uses ThermometryLogsFilterInfo built from the chips, so it follows what the
            // user sees, not the paging offset.
            val exportService = ARouter.getInstance().navigation(ExcelExportService::class.java)
            exportService.exportLogs(this@ThermometryMessageListActivity, buildFilterInfo())
        }

        title_bar.addBackButton()
        emptyTv.setOnClickListener(retryListener)
        errorTv.setOnClickListener(retryListener)
        // The click position is ignored; only the bean is needed to open the image.
        messageAdapter.itemClickListener = { bean, position ->
            onItemClick(bean)
        }
        messageListRv.refreshableView?.let {
            it.adapter = messageAdapter
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpacingDecoration(this@ThermometryMessageListActivity))

        }
        messageListRv.setLoadingLayoutCreator(LoadingLayoutFactory())
        // BOTH lets the header reload from the start and the footer fetch the next page.
        messageListRv.mode = IPullToRefresh.Mode.BOTH
        // A header pull empties the list and offset so the next response starts a fresh list. The
        // footer branch calls last(), so it relies on the list holding at least one record.
        messageListRv.setOnRefreshListener { _, isHeader ->
            if (isHeader) {
                messageList.clear()
                messageAdapter.notifyDataSetChanged()
                request.offset = ""
            } else {
                request.offset = messageList.last().id
            }
            reloadData()
        }
        // Attribute code 0 stands for no attribute filter, the same default onActivityResult and
        // onFilterItemDelete fall back to.
        request.attrs = mutableListOf()
        request.attrs?.add(0)
        loadData()
    }

    /**
     * Shared by the empty and error texts: it hides the tapped text, shows the list again and
     * reloads with the waiting dialog. The property is initialized when the activity is
     * constructed, so it is already set when onCreate assigns it.
     */
    private val retryListener = View.OnClickListener {
        it.visibility = View.GONE
        messageListRv.visibility = View.VISIBLE
        loadData()
    }

    /**
     * stopRefresh is true only for pull gestures; it decides whether the callbacks end the refresh
     * animation or close the waiting dialog. Results are appended, so callers must clear
     * messageList first when they want a fresh list.
     */
    private fun loadData(stopRefresh: Boolean = false) {
        if (!stopRefresh) showWaitingDialog()
        ConvergenceRepository.getThermometryRecords(request).asyncRemote(object :
            AsyncListener<ThermometryMessageListResp, YSNetSDKException>() {
            override fun onError(data: YSNetSDKException?) {
                super.onError(data)
                if (!stopRefresh) {
                    dismissWaitingDialog()
                } else {
                    messageListRv.onRefreshComplete()
                }

                // A failure only swaps in the error view when nothing is loaded yet; pages already
                // shown stay visible and the footer state is left as it was.
                if (messageList.isEmpty()) {
                    messageListRv.visibility = View.GONE
                    emptyTv.visibility = View.GONE
                    errorTv.visibility = View.VISIBLE
                }
            }

            override fun onResult(bean: ThermometryMessageListResp?, from: From?) {
                if (!stopRefresh) {
                    dismissWaitingDialog()
                } else {
                    messageListRv.onRefreshComplete()
                }
                // A null or empty page adds nothing, so the list keeps any earlier pages.
                bean?.data?.logs?.takeIf { it.isNotEmpty() }?.let {
                    messageList.addAll(it)
                }
                if (messageList.isEmpty()) {
                    messageListRv.visibility = View.GONE
                    errorTv.visibility = View.GONE
                    emptyTv.visibility = View.VISIBLE
                } else {
                    messageListRv.visibility = View.VISIBLE
                    errorTv.visibility = View.GONE
                    emptyTv.visibility = View.GONE
                    messageAdapter.notifyDataSetChanged()
                }
                // Fewer records than a full page means the end was reached. For example, with
                // pageSize null the limit is 20: a page of 20 keeps the footer on, while 19 turns
                // it off.
                val size = bean?.data?.logs?.size ?: 0
                if (size < (request.pageSize ?: 20)) {
                    messageListRv.setFooterRefreshEnabled(false)
                } else {
                    messageListRv.setFooterRefreshEnabled(true)
                }
            }

        })
    }

    private fun reloadData() {
        loadData(true)
    }

    /**
     * Adds top spacing only. The first item gets 10dp so the list clears the header, and every
     * other item gets a 0.6dp gap that acts as a divider.
     */
    class SpacingDecoration(private val activity: ThermometryMessageListActivity) :
        RecyclerView.ItemDecoration() {

        /**
         * Converted once, on the first layout pass that needs it, then reused for every item.
         */
        private val padding by lazy {
            Utils.dp2px(activity, 0.6f)
        }

        private val paddingFirstTop by lazy {
            Utils.dp2px(activity, 10f)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Uses the layout position, so the larger gap follows whichever item is currently
            // first in the layout.
            val pos = parent.getChildLayoutPosition(view)
            outRect.set(0, if (pos == 0) paddingFirstTop else padding, 0, 0)
        }
    }


    /**
     * The header is built without a time label; the footer uses the default footer layout.
     */
    class LoadingLayoutFactory : PullToRefreshBase.LoadingLayoutCreator() {
        override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
            return if (isHeader) {
                PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
            } else {
                PullToRefreshFooter(context)
            }
        }

    }

    // Blocks repeated item clicks for a short moment
    private var canClickItem = true
    /**
     * Length of the click lock; any taps in the 150 ms after an accepted click are ignored.
     */
    private val delayMillis = 150L
    /**
     * Sets the lock and posts its release on a Handler bound to the calling thread's looper, the
     * main thread for click callbacks.
     */
    private fun doWithDelay() {
        canClickItem = false
        Handler().postDelayed({ canClickItem = true }, delayMillis)
    }

    private fun onItemClick(bean: ThermometryMessageBean) {
        // Reads the flag before doWithDelay clears it, so the click that starts the lock still
        // opens the detail screen.
        val canClickItem = this.canClickItem

        if (canClickItem) {
            doWithDelay()
        }

        if (canClickItem) {
            // The detail screen receives the face image URL and its app key as extras.
            val detailIntent = Intent(this@ThermometryMessageListActivity, ImageDetailActivity::class.java)
            detailIntent.putExtra("com.hikvision.hikconnect.EXTRA_URL", bean.faceURL)
            detailIntent.putExtra("com.hikvision.hikconnect.EXTRA_APP_KEY", bean.appKey)
            startActivity(detailIntent)
        }
    }

    /**
     * Turns the current chips back into arguments so the filter screen opens pre-filled. When a
     * chip is absent, the serial and times stay null and both flags stay false.
     */
    private fun openFilter() {
        var startTime: String? = null
        var stopTime: String? = null
        var deviceSerial: String? = null
        var temperatureStatus = false
        var faceMask = false
        if (filterBeans.isNotEmpty()) {
            filterBeans.forEach { bean ->
                when (bean.type) {
                    1 -> {
                        startTime = bean.startDate
                        stopTime = bean.endDate
                    }
                    2 -> {
                        temperatureStatus = true
                    }
                    3 -> {
                        faceMask = true
                    }
                    4 -> {
                        deviceSerial = bean.serial
                    }
                }
            }
        }
        val flowGroupService = ARouter.getInstance().navigation(FlowGroupArouterService::class.java)
        flowGroupService.openFlowFilter(
            this,
            deviceSerial,
            startTime,
            stopTime,
            temperatureStatus,
            faceMask
        )
    }

    /**
     * Builds the export filter from the chips. A field whose chip is absent keeps the default of
     * ThermometryLogsFilterInfo.
     */
    private fun buildFilterInfo(): ThermometryLogsFilterInfo {
        val filterInfo = ThermometryLogsFilterInfo()
        if (filterBeans.isNotEmpty()) {
            filterBeans.forEach { bean ->
                when (bean.type) {
                    1 -> {
                        // 注意开始结束时间，需要转换成date
                        filterInfo.startTime = DateTimeUtil.parseStartDate(bean.startDate)
                        filterInfo.endTime = DateTimeUtil.parseEndDate(bean.endDate)
                    }
                    2 -> {
                        filterInfo.temperatureStatus = 0// 0 异常体温
                    }
                    3 -> {
                        // 0 is the value that selects no-mask records for export, set only when
                        // the type 3 chip is present.
                        filterInfo.mask = 0
                    }
                    4 -> {
                        filterInfo.deviceSerial = bean.serial
                    }
                }
            }
        }
        return filterInfo
    }

    /**
     * Removes the chip at the given position and reverses its effect on the request, then restarts
     * paging from the first page.
     */
    private fun onFilterItemDelete(position: Int) {
        val bean = filterBeans.removeAt(position)
        when (bean.type) {

            4 -> {
                request.devices?.clear()
            }

            1 -> {
                request.beginTime = ""
                request.endTime = ""
            }

            2 -> {
                val attrArray = request.attrs
                // attrs holds values, not indexes, so remove(1) drops the code 1. For example, [1,
                // 2] becomes [2] when the abnormal-temperature chip is deleted. A single code is
                // replaced by the default [0].
                if (attrArray != null && attrArray.size == 2) {
                    request.attrs?.remove(1)
                } else {
                    request.attrs?.clear()
                    request.attrs?.add(0)
                }
            }

            3 -> {
                val attrArray = request.attrs
                if (attrArray != null && attrArray.size == 2) {
                    // Same rule for the no-mask chip: [1, 2] becomes [1], and anything else resets
                    // to [0].
                    request.attrs?.remove(2)
                } else {
                    request.attrs?.clear()
                    request.attrs?.add(0)
                }
            }
        }
        // With no chips left, the container is hidden and the icon turns white again; otherwise
        // the remaining chips stay as they are.
        if (filterBeans.isEmpty()) {
            val filterContainer = findViewById<FrameLayout>(R.id.filterContainerFl)
            filterContainer.visibility = View.GONE
            filterButton?.setBackgroundResource(R.drawable.icon_thermometry_filter_white)
        }
        request.offset = ""
        messageList.clear()
        loadData()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            101 -> {
                filterBeans.clear()
                val startTime = data?.getStringExtra("start_date_key")
                val stopTime = data?.getStringExtra("end_date_key")
                // A date range applies only when both dates are returned; otherwise any earlier
                // range is cleared.
                if (startTime != null && stopTime != null) {
                    request.beginTime = DateTimeUtil.formatBeginTime(startTime)
                    request.endTime = DateTimeUtil.formatEndTime(stopTime)
                    val bean =
                        FilterBean().apply {
                            type = 1
                            startDate = startTime
                            endDate = stopTime
                            title = DateTimeUtil.formatDateRange(startTime, stopTime)
                        }
                    filterBeans.add(bean)
                } else {
                    request.beginTime = ""
                    request.endTime = ""
                }
                // Attribute codes are rebuilt: 1 for abnormal temperature and 2 for no mask. With
                // both chosen the list is [1, 2], the two-entry case that onFilterItemDelete
                // handles.
                if (request.attrs == null) {
                    request.attrs = mutableListOf()
                } else {
                    request.attrs?.clear()
                }
                if (data?.getBooleanExtra("temp_abnormal_key",false) == true) {
                    request.attrs?.add(1)
                    val bean =
                        FilterBean().apply {
                            type = 2
                            title = getString(R.string.person_temp_abnormal)
                        }
                    filterBeans.add(bean)
                }
                if (data?.getBooleanExtra("without_mask_key",false) == true) {
                    request.attrs?.add(2)
                    val bean =
                        FilterBean().apply {
                            type = 3
                            title = getString(R.string.tmt_no_wear_mask)
                        }
                    filterBeans.add(bean)
                }
                // Without an attribute filter the request carries 0
                if (request.attrs?.isEmpty() == true) {
                    request.attrs?.add(0)
                }
                // The device filter takes its serial from the extra and its name from the local
                // device cache. The chip title may be null if the device is not cached.
                val deviceSerial = data?.getStringExtra("filter_item_key")
                if (deviceSerial != null) {
                    request.devices?.clear()
                    val deviceInfoExt: DeviceInfoExt? = DeviceManager.getDevice(deviceSerial).local()
                    val requestDevices = ThermometryMessageListReq.DeviceInfo()
                    requestDevices.serial = deviceSerial
                    requestDevices.channelNos = mutableListOf()
                    request.devices?.add(requestDevices)
                    val bean =
                        FilterBean().apply {
                            type = 4
                            serial = deviceSerial
                            title = deviceInfoExt?.deviceInfo?.name
                        }

                    requestDevices.channelNos = mutableListOf()
                    val cameras =
                        CameraRepository.getCameraInfo(deviceSerial).local()
                    // Adds the channel numbers of every locally cached camera of the device. If
                    // the cache has none, the list stays empty.
                    cameras?.forEach {
                        requestDevices.channelNos?.add(it.channelNo)
                    }
                    filterBeans.add(bean)
                } else {
                    request.devices?.clear()
                }
                // The offset and list are reset before loading, so the new filter's results are
                // not appended to the old ones.
                request.offset = ""
                messageList.clear()
                loadData()
                if (filterBeans.isEmpty()) {
                    val filterContainer = findViewById<FrameLayout>(R.id.filterContainerFl)
                    filterContainer.visibility = View.GONE
                    filterButton?.setBackgroundResource(R.drawable.icon_thermometry_filter_white)
                } else {
                    filterButton?.setBackgroundResource(R.drawable.icon_thermometry_filter_red)
                    val filterContainer = findViewById<FrameLayout>(R.id.filterContainerFl)
                    filterContainer.visibility = View.VISIBLE
                    if (filterFragment == null) {
                        // Deleting a chip in the fragment calls back into onFilterItemDelete with
                        // the chip's position.
                        filterFragment = MessageFilterFragment { position ->
                            onFilterItemDelete(position)
                        }
                        // commitAllowingStateLoss keeps the commit from throwing if it runs after
                        // the activity's state was saved.
                        supportFragmentManager.beginTransaction().add(
                            R.id.filterContainerFl,
                            filterFragment!!,
                            MessageFilterFragment::class.java.simpleName
                        ).commitAllowingStateLoss()
                    }
                    // Pushes the rebuilt chip list to the fragment, whether it was just created or
                    // already there.
                    filterFragment?.updateFilterBeans(filterBeans)
                }
            }
        }
    }

    companion object

}
