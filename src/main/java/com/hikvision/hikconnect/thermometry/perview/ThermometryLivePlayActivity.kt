/*
 * Opens a full-screen landscape screen that plays the device cameras passed in its intent, by
 * hosting a ThermometryLivePlayFragment built with that list. On tall displays the root layout is
 * held to 16:9. While alive it listens on the default EventBus. When a DeviceEnableState event
 * reports the service disabled, it stops playback in the activity-scoped view model and in the
 * fragment, then shows a dialog whose button closes the screen.
 */
package com.hikvision.hikconnect.thermometry.perview

import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import kotlinx.android.synthetic.main.thermometry_live_play_activity.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppAlertDialog
import androidx.core.content.ContextCompat
import unnamed.DeviceEnableState
import com.hikvision.hikconnect.R
import org.greenrobot.eventbus.Subscribe

@Route(path = "/thermometry/liveplay")
class ThermometryLivePlayActivity : BaseActivity() {

    /**
     * Filled once from the intent and forwarded to the fragment; stays empty when no list was
     * passed.
     */
    private val deviceCameras = ArrayList<SimpleDeviceCameraPair>()

    override fun onCreate(savedInstanceState: Bundle?) {
        //全屏
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        //横屏
        setContentView(R.layout.thermometry_live_play_activity)

        // Registered before the possible early return below, so the unregister in onDestroy always
        // has a matching registration.
        EventBus.getDefault().register(this)

        // 获取传入的camera列表
        val simpleDeviceCameraPairList = intent.getParcelableArrayListExtra<SimpleDeviceCameraPair>(
            PARAM_DEVICE_CAMERAS
        )
        if (simpleDeviceCameraPairList != null && simpleDeviceCameraPairList.isNotEmpty()) {
            deviceCameras.addAll(simpleDeviceCameraPairList)
        }

        // 宽屏适配
        val windowManager = ContextCompat.getSystemService(
            this@ThermometryLivePlayActivity,
            WindowManager::class.java
        ) ?: return

        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Height divided by width is compared to 16/9, about 1.78; for example, 2400 by 1080
        // pixels gives about 2.22, so the layout is constrained.
        val ratio = dm.heightPixels.toFloat() / dm.widthPixels
        if (ratio > (16 / 9f)) {
            // 设置16：9
            val layoutParams = (root_layout.layoutParams as ConstraintLayout.LayoutParams)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Width 0 is MATCH_CONSTRAINT, so with the height matching the parent, the ratio sets
            // the width to 16/9 of the height.
            layoutParams.width = 0
            layoutParams.dimensionRatio = "16:9"
            root_layout.layoutParams = layoutParams
            root_layout.requestLayout()
        }

        val bundle = Bundle()
        bundle.putParcelableArrayList(
            ThermometryLivePlayFragment.PARAM_DEVICE_CAMERAS,
            deviceCameras
        )
        val fragment = ThermometryLivePlayFragment()
        // The tag given to the transaction below is the one the event handler uses to find the
        // fragment again. commitAllowingStateLoss lets the commit go through even after state was
        // saved, though the change may then be lost on restore.
        fragment.arguments = bundle

        // 显示fragment
        supportFragmentManager.beginTransaction().replace(
            R.id.root_layout,
            fragment,
            "ThermometryLivePlayFragment"
        ).commitAllowingStateLoss()

    }



    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 设备停用服务事件响应
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DeviceEnableState) {
        if (!event.enabled) {
            // 设备停用了，停止播放
            val viewModel = ViewModelProvider(this@ThermometryLivePlayActivity).get(ThermometryLivePlayViewModel::class.java)
            // Runs before the fragment lookup, which may yield null; in that case only the view
            // model is stopped.
            viewModel.stopPlay()

            val fragment = supportFragmentManager.findFragmentByTag("ThermometryLivePlayFragment")
                    as? ThermometryLivePlayFragment
            fragment?.stopAllPlay()
            // 弹框提示
            AppAlertDialog.PasswordDialogBuilder(this)
                    .setTitle(R.string.temperature_measurement_disabled_title)
                    .setMessage(R.string.tmt_service_disable_tip)
                    .setPositiveButton(R.string.i_know, FinishOnClickListener(this@ThermometryLivePlayActivity))
                    .create()
                    .show()
        }
    }


    /**
     * Keeps the activity so the dialog button can close it; it finishes the activity before
     * dismissing the dialog.
     */
    class FinishOnClickListener constructor(private val activity: ThermometryLivePlayActivity) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            activity.finish()
            dialog.dismiss()
        }

    }

    companion object {
        /**
         * Intent extra key; the fragment's own key has the same value but is a separate constant.
         */
        const val PARAM_DEVICE_CAMERAS = "deviceCameras"
    }
}
