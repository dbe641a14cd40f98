/*
 * Shows the group list in a pull-to-refresh RecyclerView and serves as the view that
 * FlowGroupListPresenter drives. The presenter, created lazily, owns loading and the refresh
 * timer. The activity replaces uiDataList in showRecords, patches the header row in showTitle and
 * ends the pull animation. Row clicks are routed by the model type at the clicked position. The
 * timer runs only while the screen is visible: onStop stops it, and onRestart redraws the cached
 * groups and starts it again.
 */
package com.hikvision.hikconnect.flow.control.group.view

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hikvision.hikconnect.flow.control.connect.view.FlowDeviceConnectActivity
import com.hikvision.hikconnect.flow.control.group.entity.FlowGroupEntity
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupEmptyModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupModel
import com.hikvision.hikconnect.flow.control.group.model.FlowGroupReportModel
import com.hikvision.hikconnect.flow.control.group.presenter.FlowGroupListPresenter
import com.hikvision.hikconnect.flow.control.groupconfig.GroupingConfigActivity
import com.hikvision.hikconnect.flow.control.report.PassengerFlowActivity
import com.hikvision.hikconnect.library.view.pulltorefresh.IPullToRefresh
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshBase
import com.hikvision.hikconnect.library.view.pulltorefresh.PullToRefreshRecyclerView
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshFooter
import com.hikvision.hikconnect.library.view.pulltorefresh.loading.PullToRefreshHeader
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.util.Utils
import kotlinx.android.synthetic.main.activity_flow_group_list.*
import unnamed.FlowGroupManager
import unnamed.LoadingLayout
import unnamed.PassengerFlowGroupAdapter
import com.hikvision.hikconnect.R
import unnamed.SwapCardContract.SwapCardPresenter

class FlowGroupListActivity : BaseActivity(), SwapCardPresenter {
    private lateinit var pullToRefreshLayout: PullToRefreshRecyclerView
    /**
     * The adapter holds this same list instance, so showRecords changes it in place and then
     * notifies, and the click handlers index into it by adapter position.
     */
    private val uiDataList: ArrayList<Any> = ArrayList()
    /**
     * The presenter is built on first access through the presenter getter, which the first
     * loadData call in onCreate triggers.
     */
    private val presenterLazy = lazy {
        return@lazy FlowGroupListPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flow_group_list)
        title_bar.setTitle(getString(R.string.flow_c_statistics))
        title_bar.setOnBackClickListener { onBackPressed() }
        pullToRefreshLayout = flow_group_list_rv
        pullToRefreshLayout.apply {
            // The pull header is created without the last-refresh time, and the footer uses the
            // normal style.
            setLoadingLayoutCreator(object : PullToRefreshBase.LoadingLayoutCreator() {
                override fun createLoadingLayout(context: Context, isHeader: Boolean): LoadingLayout {
                    if (isHeader) {
                        return PullToRefreshHeader(context, PullToRefreshHeader.Style.NO_TIME)
                    }
                    return PullToRefreshFooter(context, PullToRefreshFooter.Style.NORMAL)
                }
            })
            // A pull passes false, so no waiting dialog appears on top of the pull header. The
            // header is closed later by finishRefresh in showRecords or showHint.
            setOnRefreshListener { _, _ ->
                loadData(false)
            }
            // Only pulling down from the top refreshes, because the list has no paging.
            mode = IPullToRefresh.Mode.PULL_FROM_START
        }
        val recyclerView = pullToRefreshLayout.refreshableView as RecyclerView
        recyclerView.adapter = PassengerFlowGroupAdapter(uiDataList, object : PassengerFlowGroupAdapter.GroupActionListener {
            // Group rows open the device list for their group id, the empty row retries with a
            // waiting dialog, and the report header opens the report screen. The title row does
            // nothing.
            override fun onItemClick(position: Int) {
                val model = uiDataList[position]
                if (model is FlowGroupModel) {
                    // 进入分组设备列表
                    val intent = Intent(recyclerView.context, FlowDeviceConnectActivity::class.java)
                    intent.putExtra("FLOW_GROUP_ID", model.groupId)
                    startActivity(intent)
                } else if (model is FlowGroupEmptyModel) {
                    loadData(true)
                } else if (model is FlowGroupReportModel) {
                    PassengerFlowActivity.start(recyclerView.context)
                }
            }

            // Only group rows have settings, which open the grouping config for that group id.
            override fun onSettingClick(position: Int) {
                val model = uiDataList[position]
                if (model is FlowGroupModel) {
                    val intent = Intent(recyclerView.context, GroupingConfigActivity::class.java)
                    intent.putExtra("FLOW_GROUP_ID", model.groupId)
                    startActivity(intent)
                }
            }

        })
        val linearLayoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = linearLayoutManager
        // Turning off change animations lets the header row, updated every 5 seconds through
        // notifyItemChanged(0), redraw without a change fade.
        val itemAnimator = recyclerView.itemAnimator as SimpleItemAnimator
        itemAnimator.supportsChangeAnimations = false
        // Adds a 10dp top gap above the first row only; every other row gets no offset.
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val padding: Int by lazy { Utils.dp2px(recyclerView.context, 10f) }
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildLayoutPosition(view)
                outRect.set(0, if (position == 0) padding else 0, 0, 0)
            }
        })
        // The first load shows a waiting dialog, and the refresh timer starts once that load ends.
        loadData(true)
    }

    private fun loadData(checkAlarmSettings: Boolean) {
        presenter.reload(checkAlarmSettings)
    }

    /**
     * When the screen comes back, it redraws at once from the cached group list instead of waiting
     * for a network call, then resumes the timer that onStop halted.
     */
    override fun onRestart() {
        super.onRestart()
        val presenter = presenter
        val entities: List<FlowGroupEntity> = FlowGroupManager.copyGroupList()
        val uiModels = presenter.buildUiModels(entities)
        presenter.view.showRecords(uiModels)
        presenter.startRefreshTimer()
    }

    /**
     * Stops the timer and cancels any pending request, so no updates arrive while the screen is
     * hidden.
     */
    override fun onStop() {
        super.onStop()
        presenter.stopRefreshTimer()
    }

    /**
     * Ends the pull animation before showing the toast, so a failed pull does not leave the header
     * spinning.
     */
    override fun showHint(s: String) {
        finishRefresh()
        showToast(s)
    }

    /**
     * Only row 0 is updated, and only when it is the report model. Before the first showRecords
     * the list is empty and the text is dropped here, but the presenter keeps it for the next
     * rebuild.
     */
    override fun showTitle(reportText: String) {
        if (uiDataList.size > 0) {
            val data = uiDataList[0]
            if (data is FlowGroupReportModel) {
                data.reportText = reportText
                val recyclerView = pullToRefreshLayout.refreshableView
                recyclerView?.adapter?.notifyItemChanged(0)
            }
        }
    }

    /**
     * Replaces all rows, because each result is a full list from buildUiModels. The footer is
     * switched off again each time.
     */
    override fun showRecords(list: List<Any>) {
        finishRefresh()
        uiDataList.clear()
        uiDataList.addAll(list)
        val recyclerView = pullToRefreshLayout.refreshableView
        recyclerView?.adapter?.notifyDataSetChanged()
        pullToRefreshLayout.setFooterRefreshEnabled(false)
    }

    private fun finishRefresh() {
        pullToRefreshLayout.onRefreshComplete()
    }

    /**
     * Each access goes through the lazy holder, so every caller shares the one presenter instance.
     */
    private val presenter: FlowGroupListPresenter
        get() {
            return presenterLazy.value
        }
}
