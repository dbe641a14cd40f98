/*
 * Lists the camera channels of one device and lets the user hide or show each channel, open a
 * channel's settings, rename all channels and, on W2S models, open wireless camera setup. onCreate
 * loads the device from DeviceManager's local store and closes the screen if it is absent.
 * onResume fetches wifi cascade info on the io scheduler when the device supports it, stores it in
 * wifiCascadeInfo and redraws the list; onDestroy cancels that fetch. Screens opened for a result
 * (request 0 for rename, 1 for channel config) only trigger a redraw when they return.
 */
package com.hikvision.hikconnect.devicesetting.camera

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.common.base.Optional
import com.hikvision.hikconnect.devicesetting.wifitopo.bean.WifiCascadeInfo
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.SetRefreshingChannelListViewEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import com.ys.devicemgr.model.ability.DeviceSupport
import io.reactivex.Observable
import kotlinx.android.synthetic.main.multi_channel_activity.*
import org.greenrobot.eventbus.EventBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import unnamed.MultiChannelAdapter
import com.hikvision.hikconnect.R
import io.reactivex.schedulers.Schedulers
import unnamed.WifiCascadeRepository

class MultiChannelActivity : BaseActivity(), View.OnClickListener, MultiChannelAdapter.ChannelClickListener {
    
    /**
     * Empty until onCreate reads it from the launching intent; every navigation extra and request
     * below passes this value on.
     */
    private var deviceId = ""
    private var deviceInfo: DeviceInfoExt? = null
    private var adapter: MultiChannelAdapter? = null
    private var disposable: Disposable? = null
    private var wifiCascadeInfo: WifiCascadeInfo? = null

    companion object {}

    public override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.multi_channel_activity)
        // The !! throws if the intent was started without the device id extra.
        deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")!!
        // A null result from the local lookup closes the activity below, before any view is wired.
        deviceInfo = DeviceManager.getDevice(deviceId).local() as DeviceInfoExt?
        if (deviceInfo != null) {
            adapter = MultiChannelAdapter(this, deviceInfo!!, false)
        } else {
            finish()
            // The return matters: without it the rest of onCreate would run and deviceInfo!! and
            // adapter!! would throw.
            return
        }
        this.title_bar.addBackButton()
        this.title_bar.setTitle(R.string.connect_bind_camera)
        // renames all the channels at once; its answer (request 0) redraws the list
        this.title_bar.addRightTextButton(getString(R.string.edit_device_name), View.OnClickListener {
            startActivityForResult(Intent(this, MultiEditChannelActivity::class.java)
                .putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId), 0)
        })
        channel_list_rv.layoutManager = LinearLayoutManager(this)
        channel_list_rv.adapter = adapter
        
        // Only W2S devices show the two connect-camera buttons; both buttons go to the same
        // wireless config route.
        if (deviceInfo?.getDeviceModel() == DeviceModel.W2S) {
            connect_camera_iv.setOnClickListener(this)
            connect_camera_iv2.setOnClickListener(this)
            connect_camera_iv.visibility = View.VISIBLE
            connect_camera_iv2.visibility = View.VISIBLE
        } else {
            connect_camera_iv.visibility = View.GONE
            connect_camera_iv2.visibility = View.GONE
        }

        refresh_loading_tv.setOnClickListener(this)
        loading_fail_layout.visibility = View.GONE
        loading_layout.visibility = View.GONE
        // This list only chooses between the channel list and the empty layout; the adapter itself
        // was built from deviceInfo. The click listener is attached only when there is at least
        // one channel.
        val cameraInfoList = DeviceManager.getCameraInfoIgnoreSignal(deviceInfo!!.getDeviceSerial())
        if (cameraInfoList != null && !cameraInfoList.isEmpty()) {
            normal_layout.visibility = View.VISIBLE
            none_data_layout.visibility = View.GONE
            adapter!!.notifyDataSetChanged()
            adapter!!.clickListener = this
        } else {
            normal_layout.visibility = View.GONE
            none_data_layout.visibility = View.VISIBLE
        }
    }

    public override fun onResume() {
        super.onResume()

        // fetch the wifi cascade info
        if (deviceInfo != null) {

            val deviceSupport: DeviceSupport? = deviceInfo!!.deviceSupport

            if (deviceSupport != null && deviceSupport.supportWifiCascade == 1) {
                // onResume runs every time the screen returns to the foreground, so any earlier
                // fetch is cancelled first and only one request is live at a time.
                if (disposable != null && !disposable!!.isDisposed) {
                    disposable!!.dispose()
                }
                // Errors go to the empty second consumer, so a failed fetch leaves wifiCascadeInfo
                // unchanged and shows no message.
                disposable = Observable.just(deviceId)
                        .map { key: String ->
                            val result: WifiCascadeInfo? = WifiCascadeRepository.fetchCascadeInfo(key)
                            // RxJava 2 does not allow map to emit null, so a missing result is
                            // wrapped in Optional and turned back into null with orNull on the
                            // main thread.
                            Optional.fromNullable(result)
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer { info: Optional<WifiCascadeInfo> ->
                            wifiCascadeInfo = info.orNull()
                            adapter?.notifyDataSetChanged()
                        },Consumer { })
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a late result from touching wifiCascadeInfo and the adapter after
        // the activity is gone.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id == R.id.connect_camera_iv || id == R.id.connect_camera_iv2) {
            openWirelessConfig()
        }
    }

    /**
     * resultCode and data are ignored: both known request codes just redraw the list, whether the
     * opened screen saved anything or not.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            0 -> adapter?.notifyDataSetChanged()
            1 -> adapter?.notifyDataSetChanged()
        }
    }

    private fun openWirelessConfig() {
        // Opens the W2S wireless config screen through the router's "hcDeviceAdd" group, passing
        // this device and config type 2.
        ARouter.getInstance().build("/device/add/w2s/wireless/config", "hcDeviceAdd")
                .withString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
                .withInt("com.hikvision.hikconnect.W2S_CONFIG_TYPE", 2).navigation()
    }

    @SuppressLint("CheckResult")
    override fun onVisibilityClick(info: CameraInfoExt) {
        showWaitingDialog()
        // Flips the flag: a stored isShow of 0 asks for 1 (show), and any other value asks for 0
        // (hide).
        val showing = if (info.cameraInfo.isShow == 0) 1 else 0
        // The server is updated first. The local camera record is changed and saved only on
        // success, so a failure leaves the list as it was and shows a toast.
        BizFactory.create(IDeviceBiz::class.java).setCameraVisible(deviceId, info.channelNo, showing).compose(Utils.applySchedulers()).subscribe(Consumer {
            dismissWaitingDialog()
            info.cameraInfo.setIsShow(showing)
            info.cameraInfo.save()
            adapter?.notifyDataSetChanged()
            // Showing a channel asks listeners to start refreshing; hiding one sends the channel's
            // extended info with the refresh event.
            if (info.cameraInfo.isShow == 1) {
                EventBus.getDefault().post(SetRefreshingChannelListViewEvent())
            } else {
                EventBus.getDefault().post(RefreshChannelListViewEvent(info.cameraInfoEx))
            }
        }, Consumer {
            dismissWaitingDialog()
            Utils.showToast(this, R.string.detail_modify_fail)
        })
    }

    override fun onItemClick(ext: CameraInfoExt) {
        
        // W2S channels open CameraSettingActivity without a result. Other models open
        // CameraConfigActivity with request 1, and onActivityResult redraws the list when it
        // returns.
        if (deviceInfo?.getDeviceModel() == DeviceModel.W2S) {
            val intent = Intent(this, CameraSettingActivity::class.java)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", ext.channelNo)
            startActivity(intent)
        } else {
            val intent = Intent(this, CameraConfigActivity::class.java)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
            intent.putExtra("com.hikvision.hikconnect.EXTRA_CHANNEL_NO", ext.channelNo)
            startActivityForResult(intent, 1)
        }
    }
}
