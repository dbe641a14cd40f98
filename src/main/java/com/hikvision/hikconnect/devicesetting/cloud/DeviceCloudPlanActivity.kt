/*
 * Shows the cloud storage plans of each channel of one device, found by the serial passed in the
 * launch intent. onCreate resolves the device, wires the title bar, the refresh text and the
 * adapter's switch callback, then calls loadData. loadData fills the shared channelInfos list from
 * CloudRepository, sorted by channel number, and sets loadFailed. updateViews then shows either
 * the failure layout or adapter rows rebuilt by buildChannelItems. A successful switch edits the
 * status in channelInfos in place and calls updateViews, so the rows are rebuilt without a new
 * request.
 */
package com.hikvision.hikconnect.devicesetting.cloud

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.cloud.CloudPlanType
import com.hikvision.hikconnect.sdk.common.NetworkManager
import com.hikvision.hikconnect.sdk.pre.model.cloud.CloudChannelInfo
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.hikvision.hikconnect.R
import unnamed.CloudChannelAdapterData
import unnamed.CloudRepository
import unnamed.Logger
import com.jakewharton.rxbinding3.view.clicks

/**
 * 设备云服务套餐详情
 */
class DeviceCloudPlanActivity : BaseActivity() {

    /**
     * Set only in onCreate; if it stays unset the activity finishes before any other method reads
     * it.
     */
    private lateinit var deviceInfo: DeviceInfoExt

    /**
     * Read by updateViews to choose between the list and the failure layout; it becomes true only
     * when the repository returns null channels.
     */
    private var loadFailed = false

    /**
     * Formats each service's effect and expire times as year-month-day strings for the period text
     * of a row.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private val adapter = ChannelCloudPlanAdapter()
    /**
     * Current channels, kept sorted by channel number; loadData replaces them, the switch callback
     * edits them, and updateViews reads them.
     */
    private val channelInfos = ArrayList<CloudChannelInfo>()

    private val titleBar: TitleBar
        get() = findViewById(R.id.title_bar)
    private val channelListView: RecyclerView
        get() = findViewById(R.id.channel_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_cloud_plan)

        val serial = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")
        if(!serial.isNullOrEmpty()) {
            val device = try {
                // Any exception, or a local record that is not a DeviceInfoExt, leaves deviceInfo
                // unset.
                DeviceManager.getDevice(serial).local() as? DeviceInfoExt
            } catch (e: Exception) {
                null
            }
            if(device != null) {
                deviceInfo = device
            }
        }
        // Covers a missing or empty serial as well as a failed lookup.
        if(!::deviceInfo.isInitialized) {
            finish()
            return
        }

        titleBar.setTitle(R.string.cloud)
        channelListView.layoutManager = LinearLayoutManager(this)
        channelListView.adapter = adapter
        titleBar.setBackClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        adapter.onSwitchListener = switch@{ channelNo, enable ->
            if(!NetworkManager.getInstance().getNetworkState().isConnected) {
                showToast(R.string.save_encrypt_password_fail_network_exception)
                return@switch
            }
            showWaitDialog()
            CloudRepository.updateChannelService(deviceInfo.deviceSerial, channelNo, enable) { success ->
                dismissWaitDialog()
                if(success) {
                    // Every entry with the matching channel number gets the new status, so the
                    // rebuilt rows show the change without reloading.
                    channelInfos.forEach {
                        if(it.cloudDevice.channelNo == channelNo) {
                            it.cloudDevice.status = if(enable) CLOUD_SERVICE_STATE.SERVICE_ENABLE.state else CLOUD_SERVICE_STATE.SERVICE_DISABLE.state
                        }
                    }
                    updateViews()
                } else {
                    showToast(R.string.hc_public_operational_fail)
                }
            }
        }

        // throttleFirst lets at most one reload start per second from taps on the refresh text.
        addDisposable(findViewById<TextView>(R.id.refresh_loading_tv).clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            loadData()
        })
        loadData()
    }

    private fun updateViews() {
        if(loadFailed) {
            channelListView.visibility = View.GONE
            findViewById<LinearLayout>(R.id.load_failed_layout).visibility = View.VISIBLE
        } else {
            channelListView.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.load_failed_layout).visibility = View.GONE
            // The whole row list is rebuilt and replaced on each call, so no per-row update is
            // needed after a status change.
            val items = buildChannelItems(channelInfos)
            adapter.dataList.clear()
            adapter.dataList.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun loadData() {
        showWaitDialog()
        val time = System.currentTimeMillis()
        CloudRepository.requestCloudDeviceInfo(deviceInfo) { success, channels ->
            dismissWaitDialog()
            Logger.info("fgd", "requestCloudDeviceInfo success->$success, cost > ${System.currentTimeMillis() - time}")
            // A null list means failure and keeps the old channelInfos. An empty list is a success
            // that clears them, so the list shows no rows.
            if(channels == null) {
                loadFailed = true
            } else if(channels.isNotEmpty()) {
                loadFailed = false
                channelInfos.clear()
                channelInfos.addAll(channels.sortedBy { it.cloudDevice.channelNo })
            } else {
                loadFailed = false
                channelInfos.clear()
            }
            updateViews()
        }
    }

    /**
     * 构造列表的数据
     */
    private fun buildChannelItems(channels: List<CloudChannelInfo>): ArrayList<CloudChannelAdapterData> {
        // Each channel yields a block of rows: one Top row, then Center rows, then one Bottom row.
        // For example, a channel with two services gives Top, Center and Bottom. A channel with no
        // services gives a disabled Top row with plan NULL and period "-", then Bottom.
        val items = ArrayList<CloudChannelAdapterData>()
        channels.forEach { channel ->
            val channelNo = channel.cloudDevice.channelNo
            val deviceName = channel.cloudDevice.devName
            val expired = channel.cloudDevice.status == CLOUD_SERVICE_STATE.SERVICE_EXPIRED.state
            val enabled = channel.cloudDevice.status == CLOUD_SERVICE_STATE.SERVICE_ENABLE.state
            // Takes the plan type of the first service, so the Bottom row shows it; it stays NULL
            // when the channel has no services.
            var cloudPlan = CloudPlanType.NULL

            if(channel.cloudDevice.serviceList.isNullOrEmpty()) {
                items.add(CloudChannelAdapterData(channelNo, deviceName, CloudPlanType.NULL, "-", expired, false, ViewType.Top))
            } else {
                channel.cloudDevice.serviceList.forEachIndexed { i, service ->
                    val effectTime = try {
                        dateFormat.format(service.effectTime)
                    } catch(e: Exception) {
                        ""
                    }
                    val expireTime = try {
                        dateFormat.format(service.expireTime)
                    } catch(e: Exception) {
                        ""
                    }
                    // Only 30 maps to MONTH; 7 and every other value map to WEEK.
                    val cloudPlanType = when(service.storageTime) {
                        7 -> CloudPlanType.WEEK
                        30 -> CloudPlanType.MONTH
                        else -> CloudPlanType.WEEK
                    }
                    if(i == 0) {
                        cloudPlan = cloudPlanType
                    }
                    items.add(CloudChannelAdapterData(channelNo, deviceName, cloudPlanType, "$effectTime ~ $expireTime",
                            expired, enabled, if(i == 0) ViewType.Top else ViewType.Center))
                }
            }
            // Added for every channel, after its service rows, with an empty period text.
            items.add(CloudChannelAdapterData(channelNo, deviceName, cloudPlan, "", expired, enabled, ViewType.Bottom))
        }
        return items
    }
}
