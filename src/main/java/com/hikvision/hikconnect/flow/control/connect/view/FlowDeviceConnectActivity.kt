/*
 * Shows the connection state of a flow group's devices and leads on to the real-time display
 * screen. It runs in two modes chosen by the "fromRealTimeDisplay" extra. When opened from real
 * time, it is editable at once and reuses the interactor's group id and devices. Otherwise it
 * reads the group id from the intent, loads devices through the presenter's function chain, and
 * then starts the presenter's `loadDevices`. `statusChangeListener` reacts to the interactor's
 * readiness reports by updating `editable`, the bottom bar and the list. `fromRealTimeDisplay` and
 * `shouldReload` decide in `onDestroy` whether every connection is dropped.
 */
package com.hikvision.hikconnect.flow.control.connect.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.hikconnect.flow.control.connect.interactor.FlowDeviceConnectInteractor
import com.hikvision.hikconnect.flow.control.connect.model.FlowDeviceConnectEntity
import com.hikvision.hikconnect.flow.control.connect.presenter.FlowDeviceConnectPresenter
import com.hikvision.hikconnect.flow.control.realtime.view.FlowRealTimeDisplayActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_flow_devices_connect.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.ConnectContract
import unnamed.FlowGroupManager
import unnamed.FlowGroupState
import unnamed.Logger
import unnamed.AlertDialog3
import unnamed.PassengerFlowUtils
import com.hikvision.hikconnect.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe

class FlowDeviceConnectActivity : BaseActivity(), ConnectContract.ConnectPresenter {

    companion object {
        private const val FLOW_GROUP_ID = "FLOW_GROUP_ID"
        private const val EXTRA_FROM_REALTIME_DISPLAY = "fromRealTimeDisplay"
    }

    private val mPresenter: FlowDeviceConnectPresenter by lazy {
        FlowDeviceConnectPresenter(this)
    }

    private val statusChangeListener = object : FlowDeviceConnectEntity.OnStatusChangeListener {
        override fun onStatusChanged(isAllReady: Boolean) {
            // State changes only while the interactor is enabled, but the bottom bar and list are
            // refreshed on every callback.
            if (FlowDeviceConnectInteractor.getInstance().enabled) {
                if (isAllReady) {
                    // `editable` only ever goes from false to true here, so the adapter is
                    // switched once.
                    if (!editable) {
                        editable = true
                        adapter?.editable = true
                    }
                } else {
                    // Setting this before the delayed click keeps `onDestroy` from calling
                    // `disconnectAll`; after 100 ms the ignore listener opens real time (unless
                    // already from there) and finishes.
                    shouldReload = true
                    // 未全部就绪时稍后自动点击忽略
                    deviceListRv.postDelayed({
                        ignoreTv.performClick()
                    }, 100)
                }
            }
            updateBottomBar()
            adapter?.notifyDataSetChanged()
        }
    }
    private var adapter: FlowDeviceConnectAdapter? = null
    private var groupId: String = ""
    private var editable = false
    private var fromRealTimeDisplay = false
    private var shouldReload = false
    private var disableDialog: AlertDialog3? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads sync display metrics and lock to sensor landscape; phones lock to sensor portrait.
        if (isPad()) {
            PassengerFlowUtils.syncDisplayMetrics(this, application)
        }
        requestedOrientation = if (isPad()) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        setContentView(R.layout.activity_flow_devices_connect)
        title_bar.addBackButton()
        title_bar.setTitle(getString(R.string.flow_c_device_connect))
        bottomLayout.visibility = View.GONE
        connectFailTipsTv.visibility = View.GONE
        fromRealTimeDisplay = intent.getBooleanExtra(EXTRA_FROM_REALTIME_DISPLAY, false)
        // Opening from real time means the interactor already holds connected devices, so the
        // screen starts editable.
        editable = fromRealTimeDisplay

        (deviceListRv.refreshableView as RecyclerView).apply {
            adapter = FlowDeviceConnectAdapter()
            val uncheckedAdapter = this.adapter
            this@FlowDeviceConnectActivity.adapter = uncheckedAdapter as FlowDeviceConnectAdapter
            this@FlowDeviceConnectActivity.adapter?.editable = editable
            layoutManager = LinearLayoutManager(this.context)
        }

        groupId = if (fromRealTimeDisplay) {
            FlowDeviceConnectInteractor.getInstance().groupId
        } else {
            // `!!` throws if the extra is missing in the non-real-time path.
            intent.getStringExtra(FLOW_GROUP_ID)!!
        }

        updateBottomBar()
        if (editable) {
            adapter?.setData(FlowDeviceConnectInteractor.getInstance().devices)
        } else {
            val presenter = mPresenter
            // groupId -> group devices -> connect entities. Work runs on Schedulers.io(), results arrive
            // on AndroidSchedulers.mainThread(), and errors are only printed.
            val disposable = Observable.just(groupId)
                .flatMap(FlowDeviceConnectPresenter.LoadGroupDevicesFunction, false)
                .flatMap(FlowDeviceConnectPresenter.DeviceListFunction, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ entities -> onDevicesLoaded(entities) }, { error -> error.printStackTrace() })
            presenter.addDisposable(disposable)
        }
        // Registered after the adapter exists, because callbacks touch it; removed in `onDestroy`.
        FlowDeviceConnectInteractor.getInstance().addStatusListener(statusChangeListener)
        ignoreTv.setOnClickListener {
            // Keeps the connections alive for the next screen; when opened from real time,
            // finishing simply returns there.
            shouldReload = true
            if (!isFinishing) {
                if (!fromRealTimeDisplay) {
                    startActivity(Intent(this, FlowRealTimeDisplayActivity::class.java).apply {
                        putExtra(FLOW_GROUP_ID, groupId)
                    })
                }
                finish()
            }
        }
        retryTv.setOnClickListener {
            // Retry reruns connection loading on the current list without reloading the group's
            // devices.
            FlowDeviceConnectPresenter.loadDevices()
        }
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventDisable(event: FlowGroupState) {
        Logger.log("FlowDeviceConnectActivity",
            "客流统计功能禁用消息事件,event.isEnable = " + event.isEnable +
                    ",event.flowGroupId = " + event.flowGroupId + ",")

        // The manager is updated for every group's event; the dialog appears only when this
        // screen's group is disabled.
        FlowGroupManager.setGroupEnabled(event.isEnable, event.flowGroupId)
        if (!event.isEnable && groupId == event.flowGroupId) {
            // Prevents stacking a second dialog while one is showing.
            if (disableDialog?.isShowing == true) return
            disableDialog = PassengerFlowUtils.showFlowDisabledDialog(this)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        FlowDeviceConnectInteractor.getInstance().removeStatusListener(statusChangeListener)
        // Connections are dropped only when this screen opened them and the user did not leave
        // through ignore.
        if (!fromRealTimeDisplay && !shouldReload) {
            // 如果不是从实时界面跳转过来，disconnect所有需要断开的连接。
            FlowDeviceConnectPresenter.disconnectAll()
        }
        super.onDestroy()
    }

    override fun onDevicesLoaded(devices: List<FlowDeviceConnectEntity>) {
        adapter?.setData(devices)
        // Connecting starts only after the list is set; results come back through
        // `statusChangeListener`.
        FlowDeviceConnectPresenter.loadDevices()
    }

    private fun updateBottomBar() {
        if (editable) {
            bottomLayout.visibility = View.VISIBLE
            connectFailTipsTv.visibility = View.VISIBLE
            // For example, editable with the group disabled gives a visible bar at alpha 0.4 that
            // does not respond to touches.
            if (FlowDeviceConnectInteractor.getInstance().enabled) {
                bottomLayout.isEnabled = true
                bottomLayout.alpha = 1f
            } else {
                bottomLayout.isEnabled = false
                bottomLayout.alpha = 0.4f
            }
        } else {
            bottomLayout.visibility = View.GONE
            connectFailTipsTv.visibility = View.GONE
        }
    }

}
