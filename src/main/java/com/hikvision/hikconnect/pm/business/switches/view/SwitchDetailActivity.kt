/*
 * Shows one switch device's panel and status, using the serial passed in the launching intent.
 * onCreate binds the layout to a view model built for that serial and prepares a full-screen
 * dialog with a zoomable second panel view. It then starts the first panel load. Observers of the
 * view model switch the loading layout between loading, content and error, and draw each emitted
 * panel info into both panel views. While the screen is resumed, a ten-second interval feeds a
 * SwitchInfoRefresher; pausing disposes it, so polling runs only in the foreground.
 */
package com.hikvision.hikconnect.pm.business.switches.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.hikvision.hikconnect.pm.business.switches.model.entity.isapi.PanelInfo
import com.hikvision.hikconnect.pm.business.switches.widget.SwitchPanelView
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import hik.pm.widget.zoomlayout.ZoomLayout
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_switch_detail.*
import unnamed.LoadResult
import com.hikvision.hikconnect.R
import unnamed.SwitchPanelBinding
import unnamed.SwitchPanelViewModel
import unnamed.SwitchPanelViewModel.SwitchInfoRefresher
import unnamed.SwitchViewModelFactoryProvider
import java.util.concurrent.TimeUnit

class SwitchDetailActivity : BaseActivity(), View.OnClickListener {

    private lateinit var deviceSerial: String

    private lateinit var viewModel: SwitchPanelViewModel

    private lateinit var binding: SwitchPanelBinding

    private lateinit var dialog: Dialog

    private lateinit var zoomPanelView: SwitchPanelView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_switch_detail)
        binding.lifecycleOwner = this
        // The !! throws NullPointerException when the extra is missing, so the activity cannot
        // start without a serial.
        deviceSerial = intent.getStringExtra("KEY_DEVICE_SERIAL")!!
        viewModel = ViewModelProvider(
            this, SwitchViewModelFactoryProvider.createFactory(deviceSerial)
        ).get(SwitchPanelViewModel::class.java)
        binding.viewModel = viewModel
        viewModel.context = this
        // The cast throws ClassCastException if the local record is not a DeviceInfoExt; the
        // device name then goes into errorText and the device type into statusText.
        val deviceInfoExt = DeviceManager.getDevice(deviceSerial).local() as DeviceInfoExt
        viewModel.errorText.set(deviceInfoExt.deviceInfo.name)
        viewModel.statusText.set(deviceInfoExt.deviceInfo.deviceType)
        ivBack.setOnClickListener(this)
        panelView.setOnClickListener(this)
        refreshLayout.setOnRefreshListener(RefreshListener())
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_panel_view, null)
        val zoomLayout = dialogView.findViewById<ZoomLayout>(R.id.zoomLayout)
        val containerLayout = dialogView.findViewById<LinearLayout>(R.id.containerLayout)
        // statusText is copied once here, so later changes to it do not reach the dialog's label.
        dialogView.findViewById<TextView>(R.id.typeTv).text = viewModel.statusText.get()
        containerLayout.run {
            val params = layoutParams
            // Stretching the container to the screen width lets the centered panel view sit in the
            // middle of the dialog.
            params.width = this@SwitchDetailActivity.resources.displayMetrics.widthPixels
            layoutParams = params
        }
        // Zoom is limited to between 0.8x and 10x.
        zoomLayout.setMinZoom(0.8f, 0)
        zoomLayout.setMaxZoom(10f, 0)
        zoomPanelView = SwitchPanelView(this)
        containerLayout.addView(
            zoomPanelView,
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER
            }
        )
        dialog = Dialog(this, R.style.SwitchFullScreenDialog)
        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Cancelling by back press or an outside touch resets zoom to 1.0, so the next show starts
        // unzoomed; the dismiss in onDestroy does not trigger this listener.
        dialog.setOnCancelListener(ZoomResetCancelListener(zoomLayout))
        tvRunningTime.text = getString(R.string.switch_running_time, "")
        viewModel.apply {
            loadResults.observe(this@SwitchDetailActivity, LoadingStateObserver())
            panelInfoData.observe(this@SwitchDetailActivity, PanelInfoObserver())
        }
        loadData()
    }

    override fun onResume() {
        super.onResume()
        // The null check keeps at most one interval running. The initial delay of 10 seconds means
        // the first refresh comes 10 seconds after resume, not at once.
        if (viewModel.loadDisposable == null) {
            viewModel.loadDisposable = Observable.interval(
                10L, 10L, TimeUnit.SECONDS
            ).subscribe(SwitchInfoRefresher(viewModel))
            viewModel.disposables.add(viewModel.loadDisposable!!)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.loadDisposable?.dispose()
        // Clearing the reference is what lets the next onResume start a new interval.
        viewModel.loadDisposable = null
    }

    override fun onDestroy() {
        // The guard covers an onCreate that threw before the dialog was assigned, for example on a
        // missing serial; dismissing a showing dialog keeps its window from outliving the
        // activity.
        if (::dialog.isInitialized && dialog.isShowing) {
            dialog.dismiss()
        }
        super.onDestroy()
    }

    private fun loadData() {
        switch_loading_content_layout.showLoading()
        viewModel.loadPanels()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.panelView -> {
                dialog.show()
            }
        }
    }

    private inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // The swipe spinner stays on until loadResults emits a Success or Failure, which
            // LoadingStateObserver turns off.
            viewModel.loadSwitchInfo()
        }
    }

    private inner class LoadingStateObserver<T> : Observer<T> {
        override fun onChanged(t: T) {
            // Values other than Success and Failure leave the layout unchanged.
            when (t) {
                is LoadResult.Success<*> -> {
                    refreshLayout.isRefreshing = false
                    switch_loading_content_layout.showContent()
                }
                is LoadResult.Failure -> {
                    refreshLayout.isRefreshing = false
                    switch_loading_content_layout.showError()
                    // Each failure installs a fresh retry listener, so tapping retry reruns the
                    // full panel load.
                    switch_loading_content_layout.retryClickListener = RetryClickListener()
                }
            }
        }

        //失败时调用
        private inner class RetryClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                switch_loading_content_layout.showLoading()
                loadData()
            }
        }
    }

    private inner class PanelInfoObserver<T> : Observer<T> {
        override fun onChanged(t: T) {
            // Any value that is not a PanelInfo throws ClassCastException here.
            val panelInfo = t as PanelInfo
            findViewById<LinearLayout>(R.id.headLayout).visibility = View.VISIBLE
            // Both views get the same info, so the dialog's zoomable copy always matches the
            // inline panel.
            panelView.showPanel(panelInfo)
            zoomPanelView.showPanel(panelInfo)
            panelView.visibility = View.VISIBLE
        }
    }

    private class ZoomResetCancelListener(private val zoomLayout: ZoomLayout) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface) {
            zoomLayout.zoomTo(1.0f, false)
        }
    }
}
