/*
 * Lets the user rename all channels of one device on one screen and save the names in a single
 * request. onCreate loads the device named by the intent, builds a MultiChannelAdapter over it and
 * connects the title-bar save button to saveChannelNames. That method reads the adapter's
 * channel-number and name pairs and stops if any name is blank. Otherwise it joins the pairs into
 * one comma-separated string and sends it through IDeviceBiz.batchUpdateName off the main thread.
 * On success it copies the new names into the cached camera objects, posts refresh events and
 * finishes with RESULT_OK; on failure it only shows a toast.
 */
package com.hikvision.hikconnect.devicesetting.camera

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.eventbus.RefreshChannelListViewEvent
import com.hikvision.hikconnect.sdk.eventbus.UpdateChannelListEvent
import com.hikvision.hikconnect.sdk.pre.biz.BizFactory
import com.hikvision.hikconnect.sdk.pre.biz.device.IDeviceBiz
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.util.Utils
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import kotlinx.android.synthetic.main.multi_channel_edit_activity.*
import org.greenrobot.eventbus.EventBus
import unnamed.MultiChannelAdapter
import com.hikvision.hikconnect.R

/**
 * Title: MultiEditChannelActivity
 * 功能描述: 批量修改设备通道名称
 */
class MultiEditChannelActivity : BaseActivity() {

    private var adapter: MultiChannelAdapter? = null
    private var deviceId: String = ""
    private var deviceInfo: DeviceInfoExt? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)

        setContentView(R.layout.multi_channel_edit_activity)

        // The intent must carry this extra, because deviceId is a non-null String and a missing
        // value fails at this assignment.
        deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        // The device must already be in the local cache, because the `!!` at the adapter
        // construction throws if this is null.
        deviceInfo = DeviceManager.getDevice(deviceId).local() as DeviceInfoExt?

        title_bar.addBackButton()
        title_bar.setTitle(R.string.edit_device_name)
        title_bar.addRightButton(R.drawable.title_save, 0, View.OnClickListener { saveChannelNames() })

        channel_rv.layoutManager = LinearLayoutManager(this)
        adapter = MultiChannelAdapter(this, deviceInfo!!, true)
        channel_rv.adapter = adapter
        // The 32 is only put into the hint text as its format argument.
        hint_tv.text = getString(R.string.detail_modify_device_name_limit_tip, 32)
    }

    private fun saveChannelNames() {
        val names = adapter?.channelNames
        val optToApp: MutableList<String> = mutableListOf()
        // The dialog is shown before validation, so every exit path below must dismiss it.
        showWaitingDialog()
        names?.forEach { (t, u) ->
            if (u.isBlank()) {
                showToast(R.string.kErrorDeviceNameNull)
                dismissWaitingDialog()
                // This `return` leaves saveChannelNames itself, not just the forEach lambda, so no
                // request is sent while any name is blank.
                return
            }
            // Each entry has the form "channelNo#name", so channel 1 renamed to Door gives
            // "1#Door".
            optToApp.add(t.toString() + "#" + u)
        }
        // The joined string puts commas only between entries. For example, ["1#Door", "2#Yard"]
        // becomes "1#Door,2#Yard", and an empty list gives "".
        Observable.just(optToApp).map(
                {
                    var sb = StringBuilder()
                    for (i in 0 until optToApp.size) {
                        if (i != 0) {
                            sb.append(",")
                        }
                        sb.append(optToApp[i])
                    }
                    sb.toString()
                }
        ).flatMap(
                { s ->
                    BizFactory.create(IDeviceBiz::class.java).batchUpdateName(
                            deviceInfo?.getDeviceInfo()?.getName(),
                            deviceId, s)
                }, false)
                .compose(Utils.applySchedulers()).subscribe(
                        {
                            dismissWaitingDialog()
                            // The names are written to two places: the camera object held by
                            // DeviceManager, and the matching camera in this activity's
                            // deviceInfo.
                            adapter?.channelNames!!.forEach { (channelNo, cameraName) ->
                                (DeviceManager.getCamera(deviceId, channelNo).local() as CameraInfoExt?)?.cameraInfo?.cameraName = cameraName

                                deviceInfo?.getCameraInfoExts()?.forEach { camera ->
                                    if (camera.channelNo == channelNo) { //如果通道号一致，则把该设备的cameraName同步一下
                                        camera.cameraInfo.cameraName = cameraName
                                        // Only the copy inside deviceInfo is saved here.
                                        camera.cameraInfo.save()
                                    }
                                }
                            }
                            // Only ACUSENCE devices also get UpdateChannelListEvent. The refresh
                            // event below is posted for every model.
                            if (deviceInfo?.deviceModel == DeviceModel.ACUSENCE) {
                                EventBus.getDefault().post(UpdateChannelListEvent())
                            }
                            EventBus.getDefault().post(RefreshChannelListViewEvent())
                            setResult(Activity.RESULT_OK)
                            finish()
                        },
                        { throwable ->
                            dismissWaitingDialog()
                            // finish is not called on failure, so the screen stays open and the
                            // user can try to save again.
                            showToast(R.string.detail_modify_fail)
                        })
    }
}
