/*
 * Shows a paged list of passenger-flow records, filtered by a date range and a group, with a row
 * of removable filter chips above it. The filter button opens FilterActivity pre-filled with
 * startDate, endDate and filterItem under request code 1001. onActivityResult reads them back,
 * rebuilds the chips in selectionAdapter and reloads. Removing a chip clears the matching fields
 * and reloads the same way, so these three fields are the state that every reload, chip and export
 * reads. Loading goes through PassengerFlowPresenter, which calls back showEmptyList,
 * showListContent, showLoadError or the base list methods.
 */
package com.hikvision.hikconnect.flow.control.report

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.flow.control.filter.FilterActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.app.BasePresenter
import com.hikvision.hikconnect.sdk.app.listfragment.BaseListFragment
import com.hikvision.hikconnect.sdk.app.listfragment.BaseRecycleViewAdapter
import com.hikvision.hikconnect.sdk.arouter.ExcelExportService
import com.hikvision.hikconnect.sdk.pre.model.hikconvergence.SaasPassengerFlowListResp
import com.hikvision.hikconnect.sdk.util.DateTimeUtil
import com.hikvision.hikconnect.sdk.util.Utils
import com.hikvision.hikconnect.sdk.widget.TitleBar
import kotlinx.android.synthetic.main.fragment_passenger_flow.*
import unnamed.PassengerFlowDetailContract
import unnamed.PassengerFlowTermAdapter
import com.hikvision.hikconnect.R

/**
 * 客流统计列表的详情数据列表
 *
 */
@SuppressLint("LongLogTag")
class PassengerFlowListFragment : BaseListFragment<SaasPassengerFlowListResp.AlarmList>(), PassengerFlowDetailContract.View2 {
    /**
     * Day strings sent to the presenter and to the export. Empty means no date filter, and both
     * are always set or cleared together.
     */
    private var startDate = ""
    private var endDate = ""

    //筛选类型 -> 分组
    private var filterItem = ""
    /**
     * Kept so setFilterBarVisible can switch its icon between white (no filter) and red (filter
     * active).
     */
    private var filterButton: Button? = null

    /**
     * Built on first access by SelectionAdapterFactory. The factory's delete callback reads this
     * same property, which is already initialised by the time a chip can be removed.
     */
    private val selectionAdapter by lazy(SelectionAdapterFactory(this))

    override fun initView() {
        pullRefreshRecycler = rv_passanger_flow
        loadingLayout = ll_loading_content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleBar: TitleBar = title_bar
        titleBar.setTitle(R.string.flow_report_list_title)
        titleBar.addBackButton()
        // The extras carry the current filter so the filter page opens pre-filled. Request code
        // 1001 must match the check in onActivityResult.
        filterButton = titleBar.addRightButton(R.drawable.icon_thermometry_filter_white, Utils.dip2px(titleBar.context, 12f), View.OnClickListener {
            //打开筛选页
            val hostActivity: Activity = requireActivity()
            val intent = Intent(hostActivity, FilterActivity::class.java)
            intent.putExtra("start_date_key", startDate)
            intent.putExtra("end_date_key", endDate)
            intent.putExtra("filter_item_key", filterItem)
            intent.putExtra("filter_type_key", 1)
            hostActivity.startActivityForResult(intent, 1001)
        })

        // The export filter is built from the same date and group fields the list query uses.
        titleBar.addRightButton(R.drawable.icon_thermometry_export, Utils.dip2px(titleBar.context, 20f)) {
            //导出日志
            ARouter.getInstance().navigation(ExcelExportService::class.java).exportLogs(activity as BaseActivity, buildLogsFilterInfo(this));
        }

        rv_select.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        rv_select.adapter = selectionAdapter

        onPullRefresh(true)
    }

    /**
     * Lazy initialiser for selectionAdapter; the adapter's callback receives the position of the
     * chip the user removed.
     */
    private class SelectionAdapterFactory(private val fragment: PassengerFlowListFragment) : () -> PassengerFlowTermAdapter {
        override fun invoke(): PassengerFlowTermAdapter {

            return PassengerFlowTermAdapter {
                try {
                    // If removeAt throws for a stale position, the catch only logs, so the filters
                    // and the list stay unchanged.
                    val item = fragment.selectionAdapter.items.removeAt(it)
                    //筛选项里面清除选择，要清除对应的
                    if (item.type == SelectionModel.TYPE_DATE) {
                        fragment.startDate = ""
                        fragment.endDate = ""
                    }
                    if (item.type == SelectionModel.TYPE_ITEM)
                        fragment.filterItem = ""
                    fragment.selectionAdapter.notifyDataSetChanged()
                    // Removing the last chip hides the chip row and resets the filter icon; if any
                    // chip remains, the row stays shown.
                    if (fragment.selectionAdapter.isEmpty())
                        fragment.setFilterBarVisible(false)
                    else
                        fragment.setFilterBarVisible(true)
                    // Reloads from the first page with the reduced filter.
                    fragment.showLoading()
                    fragment.onPullRefresh(true)

                }catch (e: Exception){
                    Log.e("PassengerFlowListFragment", "selectionAdapter delete exception")
                }
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_passenger_flow
    }

    override fun createAdapter(): BaseRecycleViewAdapter<SaasPassengerFlowListResp.AlarmList> {
        return PassengerFlowAdapter()
    }

    /**
     * refresh true restarts paging from the first page; false asks the presenter for the page
     * after the last loaded record.
     */
    override fun onPullRefresh(refresh: Boolean) {
        (presenter as PassengerFlowPresenter).loadPassengerFlow(refresh, startDate, endDate, filterItem)
    }

    override fun createPresenter(): BasePresenter = PassengerFlowPresenter(this)

    override fun showListContent() {
        super.showListContent()

        // The tip belongs only to the empty state, so it is hidden whenever content or an error is
        // shown.
        tv_list_tip.apply {
            visibility = View.GONE
        }
    }

    override fun showLoadError() {
        super.showLoadError()

        tv_list_tip.apply {
            visibility = View.GONE
        }
    }

    override fun showEmptyList() {
        super.showEmptyList()

        // The tip shows only when no filter is active; an empty result under a filter keeps it
        // hidden.
        if (selectionAdapter.isEmpty()){
            tv_list_tip.apply {
                visibility = View.VISIBLE
            }
        }else{
            tv_list_tip.apply {
                visibility = View.GONE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result from the filter page is handled, so a cancelled filter page
        // keeps the previous filters.
        if (Activity.RESULT_OK == resultCode && 1001 == requestCode) {
            var filterItemName = ""
            // A null intent leaves the old fields in place, but the chips are still rebuilt and
            // the list reloaded.
            data?.let {
                startDate = data.getStringExtra("start_date_key") ?: ""
                endDate = data.getStringExtra("end_date_key") ?: ""
                filterItem = data.getStringExtra("filter_item_key") ?: ""
                filterItemName = data.getStringExtra("filter_item_name_key") ?: ""

            }

            val selections = arrayListOf<SelectionModel>()
            // A date chip needs both ends. Its label is the formatted start, a dash, then the
            // formatted end: days formatted as A and B give "A-B".
            if (startDate.isNotEmpty() && endDate.isNotEmpty()) {
                val dateSelection = SelectionModel()
                dateSelection.type = SelectionModel.TYPE_DATE
                dateSelection.label = DateTimeUtil.formatDayText(startDate)?.plus("-") + DateTimeUtil.formatDayText(endDate)
                selections.add(dateSelection)
            }
            // The group chip keeps both the display name and the value sent to the server.
            if (filterItem.isNotEmpty()) {
                val selectionItem = SelectionModel()
                selectionItem.type = SelectionModel.TYPE_ITEM
                selectionItem.itemName = filterItemName
                selectionItem.itemValue = filterItem
                selections.add(selectionItem)
            }

            // With no chips the row is cleared and hidden; otherwise the adapter gets the new chip
            // set and the row is shown.
            if (selections.isEmpty()) {
                selectionAdapter.clearItems()
                setFilterBarVisible(false)
            } else {
                selectionAdapter.replaceItems(selections)
                setFilterBarVisible(true)
            }
            showLoading()
            onPullRefresh(true)
        }
    }


    /**
     * Shows or hides the chip row and keeps the filter icon in step, red while a filter is active.
     */
    private fun setFilterBarVisible(visible: Boolean) {
        if (visible) {
            rv_select.apply {
                visibility = View.VISIBLE
            }

            filterButton?.setBackgroundResource(R.drawable.icon_thermometry_filter_red)
        } else {
            rv_select.apply {
                visibility = View.GONE
            }

            filterButton?.setBackgroundResource(R.drawable.icon_thermometry_filter_white)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Maps the fragment's filter state onto an export filter. The dates go through
         * DateTimeUtil's day start and end conversions, and groupId stays null when no group is
         * chosen.
         */
        fun buildLogsFilterInfo(fragment: PassengerFlowListFragment): PassengerFlowLogsFilterInfo {
            val logsFilterInfo = PassengerFlowLogsFilterInfo()
            logsFilterInfo.startTime = DateTimeUtil.getDayStartTime(fragment.startDate)
            logsFilterInfo.endTime = DateTimeUtil.getDayEndTime(fragment.endDate)
            if (fragment.filterItem.isNotEmpty()) {
                logsFilterInfo.groupId = fragment.filterItem
            }

            return logsFilterInfo
        }
    }

}
