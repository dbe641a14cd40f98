/*
 * Shows the Wi-Fi topology of one device as a zoomable tree graph. The device serial comes from
 * the launch intent, is passed to TopologyRootViewModel as its search keyword, and a load is
 * started. One observer on topologyResult switches between a waiting dialog, a failure panel and
 * the rendered graph. renderGraph wires a TopoGraphAdapter whose expand clicks change node flags
 * in the shared Graph and notify its observers. The refresh button, the reload text and returning
 * from a pause all start a new load.
 */
package com.hikvision.hikconnect.devicesetting.wifitopo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hikvision.hikconnect.devicesetting.wifitopo.model.Status
import com.hikvision.hikconnect.devicesetting.wifitopo.model.TopologyRootViewModel
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.topo.graph.Graph
import com.hikvision.hikconnect.topo.graph.TreeAlgorithm
import com.hikvision.hikconnect.topo.graph.TreeConfiguration
import com.ys.devicemgr.DeviceManager
import hik.pm.tool.statusbar.StatusBarUtil
import kotlinx.android.synthetic.main.business_sw_activity_topology.*
import com.hikvision.hikconnect.R
import unnamed.TopoGraphAdapter
import unnamed.TopologyLayoutNode
import unnamed.TopologyLevelBuilder

class WifiTopoActivity : BaseActivity() {

    private lateinit var viewModel: TopologyRootViewModel
    private var topoNodes: List<TopologyLevelBuilder>? = null
    private lateinit var adapter: TopoGraphAdapter

    private var selectedNode: TopologyLayoutNode? = null

    lateinit var deviceInfo: DeviceInfoExt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.business_sw_activity_topology)
        StatusBarUtil.setStatusBar(this)

        viewModel = ViewModelProviders.of(this)[TopologyRootViewModel::class.java]
        // If the serial extra is missing or the device's local record is not a DeviceInfoExt, no
        // observer is registered and no load runs, but the buttons below are still wired.
        intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")?.let {
            (DeviceManager.getDevice(it).local() as DeviceInfoExt?)?.let {
                deviceInfo = it
                selectedNode = null
                // The observer is bound to this activity's lifecycle, so results arrive only while
                // it is active.
                viewModel.topologyResult.observe(this, Observer {
                    when (it.status) {
                        Status.SUCCESS -> {
                            dismissWaitDialog()
                            refreshIv.isEnabled = true
                            // requireNotNull throws if a SUCCESS result has null data; an empty
                            // list instead goes to the no-data tip below.
                            topoNodes = requireNotNull(it.data)
                            if (topoNodes.isNullOrEmpty()) {
                                showFailTip(R.string.tip_no_wifi_topo_data)
                            } else {
                                failLayout.visibility = View.GONE
                                graphView.visibility = View.VISIBLE

                                // The graph drawn is the view model's graph; topoNodes is only
                                // used to check for emptiness.
                                viewModel.graph.let { renderGraph(it) }
                            }
                        }
                        Status.ERROR -> {
                            dismissWaitDialog()
                            showFailTip(R.string.tip_get_wifi_topo_fail)
                            showToastMessage(getString(R.string.host_loading_fail))
                        }
                        Status.LOADING -> {
                            showLoadingTip(R.string.tip_wifi_topo_request_loading)
                        }
                    }
                })

                viewModel.searchKeyWord = it.deviceSerial
                viewModel.load()
            }
        }

        backIv.setOnClickListener {
            finish()
        }

        // The selection is cleared before reloading; unlike reloadTv, this path does not check
        // connectivity first.
        refreshIv.setOnClickListener {
            selectedNode = null
            viewModel?.load()
        }

        graphView.onZoomListener = { percentage: Int ->
            Toast.makeText(this@WifiTopoActivity, "$percentage%", Toast.LENGTH_SHORT).show()
        }

        reloadTv.setOnClickListener {
            if (NetworkManager.getInstance().getNetworkState().isConnected) {
                viewModel.load()
            } else {
                showToast(R.string.offline_warn_text)
            }
        }
    }
    private fun showToastMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private fun showLoadingTip(resId: Int) {
        showWaitingDialog(getString(resId))
    }

    private fun showFailTip(resId: Int) {
        var topoNodes = topoNodes
        // The failure panel appears only when no nodes are loaded yet, so an error after a
        // successful load leaves the old graph visible and shows just the toast.
        if (topoNodes.isNullOrEmpty()) {
            failLayout.visibility = View.VISIBLE
            infoTv.setText(resId)
            // Refresh stays disabled until a later SUCCESS result turns it back on.
            refreshIv.isEnabled = false
        }
    }

    private fun renderGraph(graph: Graph) {
        adapter =
                TopoGraphAdapter(this, graph).apply {
                    // A node whose selected flag is true is opened: the flag is cleared and each
                    // successor is set to selected and not expanded. Any other node is handed to
                    // graph.collapse.
                    onExpandClick = {
                        selectedNode = it
                        if (selectedNode?.selected == true) {
                            // Open the node one level: its direct successors become visible but stay folded
                            val node = selectedNode!!
                            node.selected = false
                            val successors = graph.getSuccessors(node)
                            var changed = false
                            // A leaf has no successors, so its flag is cleared but no observer is
                            // notified.
                            if (successors.isNotEmpty()) {
                                for (child in successors) {
                                    child.selected = true
                                    child.expanded = false
                                }
                                changed = true
                            }
                            if (changed) {
                                ArrayList(graph.nodesByLevel[node.level]).remove(node)
                                for (observer in graph.observers) {
                                    observer.notifyChanged()
                                }
                            }
                        } else {
                            graph.collapse(selectedNode!!)
                        }
                    }
                }
        // The layout algorithm is set before the adapter is attached to graphView.
        adapter.setAlgorithm(
                TreeAlgorithm(
                        TreeConfiguration.Builder()
                                .apply {
                                    siblingSeparation = 30
                                    levelSeparation = 1
                                }
                                .build()))
        graphView.setAdapter(adapter)
        // The four counters come straight from the graph's totals.
        switchDeviceCount.text = graph.switchCount.toString()
        terminalDeviceCount.text = graph.terminalCount.toString()
        abnormalDevice.text = graph.abnormalCount.toString()
        normalDevice.text = graph.normalCount.toString()
    }

    override fun onResume() {
        super.onResume()
        // needsReload is set by onPause and never cleared, so the first resume does not reload and
        // every resume after a pause does.
        if (needsReload) {
            viewModel?.load()
        }
    }

    private var needsReload = false
    override fun onPause() {
        super.onPause()
        needsReload = true
    }
}
