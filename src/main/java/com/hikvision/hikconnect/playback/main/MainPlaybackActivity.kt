/*
 * Hosts device playback in two fragments: a time-bar fragment created in onCreate from the intent
 * extras, and a segment fragment added over it on demand. showSegmentPlayback hides the time-bar
 * fragment and adds a new segment fragment, and showTimeBarPlayback removes it again. onBack uses
 * currentFragment to choose between that switch and the default back handling. The activity is
 * registered on EventBus between onCreate and onDestroy; when a DeviceSerialsState event lists a
 * disabled serial that is in the playback camera list, it shows a dialog whose button restarts
 * playback and finishes this activity.
 */
package com.hikvision.hikconnect.playback.main

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.playback.segment.page.SegmentPlaybackFragment
import com.hikvision.hikconnect.playback.timebar.page.TimeBarPlaybackFragment
import com.hikvision.hikconnect.playui.base.page.PlayActivity
import com.hikvision.hikconnect.sdk.arouter.PlaybackService
import com.hikvision.hikconnect.sdk.constant.Constant
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppAlertDialog
import com.hikvision.hikconnect.R
import unnamed.DeviceSerialsState
import unnamed.Logger
import org.greenrobot.eventbus.Subscribe

/**
 * 主回放
 */
@Route(path = "/playback/main")
class MainPlaybackActivity : PlayActivity() {

    private var currentFragment: Fragment? = null

    private lateinit var timeBarPlaybackFragment: TimeBarPlaybackFragment

    private var segmentFragment: SegmentPlaybackFragment? = null

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The fullscreen flag and the portrait orientation are both set before super.onCreate and
        // before the content view is inflated.
        if (Constant.isFullScreen) {
            // 隐藏状态栏
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.simple_play_activity)
        EventBus.getDefault().register(this)
        timeBarPlaybackFragment = TimeBarPlaybackFragment()
        // The time-bar fragment receives the whole intent extras, which onEventMainThread later
        // reads back to get the camera list.
        timeBarPlaybackFragment.arguments = intent.extras
        supportFragmentManager.beginTransaction().add(R.id.root_layout, timeBarPlaybackFragment).commit()
        currentFragment = timeBarPlaybackFragment
    }

    /**
     * 进入分段回放
     */
    fun showSegmentPlayback(deviceId: String?, startTime: Long) {
        // A new segment fragment is built on each call, while the time-bar fragment is only
        // hidden, not removed, so it is still there to be shown again.
        segmentFragment = SegmentPlaybackFragment()
        val bundle = Bundle()
        bundle.putString("com.hikvision.hikconnect.EXTRA_DEVICE_ID", deviceId)
        bundle.putLong("com.hikvision.hikconnect.EXTRA_START_TIME", startTime)
        segmentFragment!!.arguments = bundle
        supportFragmentManager.beginTransaction().hide(timeBarPlaybackFragment).add(R.id.root_layout, segmentFragment!!).commit()
        currentFragment = segmentFragment
    }

    /**
     * 回放列表回放
     */
    fun showTimeBarPlayback() {
        val beginTrnsaction = supportFragmentManager.beginTransaction()
        segmentFragment?.let {
            beginTrnsaction.remove(it)
        }
        beginTrnsaction.show(timeBarPlaybackFragment)
        beginTrnsaction.commit()
        currentFragment = timeBarPlaybackFragment
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBack() {
        // Back from the segment fragment returns to the time-bar view; any other state, including
        // before a segment fragment exists, falls through to the inherited back handling.
        when (currentFragment) {
            segmentFragment -> {
                // 显示回放列表回放
                showTimeBarPlayback()
            }
            else -> super.onBack()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the current resources configuration: landscape sets the fullscreen flag and
        // portrait clears it, which also clears a flag set in onCreate because of
        // Constant.isFullScreen.
        val configuration = resources.configuration
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 屏蔽状态栏
            window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            // 清除屏蔽状态栏
            window?.setFlags(0, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(className: DeviceSerialsState) {
        // An event with isEnable set needs no action.
        if (className.isEnable) {
            return
        }
        // The camera list comes from the time-bar fragment's arguments, that is, the launching
        // intent's extras; a missing or empty list ends the handling.
        val cameraList = timeBarPlaybackFragment.arguments?.getParcelableArrayList<SimpleDeviceCameraPair>("com.hikvision.hikconnect.EXTRA_CAMERA_LIST")
        if (cameraList == null || cameraList.isEmpty()) {
            return
        }
        // The loop stops at the first matching camera, so one dialog is shown however many
        // cameras match.
        for (cameraInfo in cameraList) {
            if (className.deviceSerials.contains(cameraInfo.deviceSerial)) {
                Logger.log("MainPlaybackActivity", "正在回放的通道序列号：" + cameraInfo.deviceSerial)
                // The segment fragment, if one was ever created, is told first, and then a dialog
                // with a single button is shown.
                segmentFragment?.onDeviceDisabled()
                AppAlertDialog.PasswordDialogBuilder(this).setTitle(R.string.disable_capabilitie_info).setMessage(R.string.tmt_device_disable).setPositiveButton(R.string.i_know, NavigateOnClickListener(this)).create().show()
                break
            }
        }
    }

    private class NavigateOnClickListener constructor(private val activity: MainPlaybackActivity) : DialogInterface.OnClickListener {

        override fun onClick(dialogInterface: DialogInterface, code: Int) {
            // Starts playback through the routed PlaybackService with this activity, then finishes
            // the activity and dismisses the dialog.
            ARouter.getInstance().navigation(PlaybackService::class.java).startPlayback(activity)
            activity.finish()
            dialogInterface.dismiss()
        }
    }

}
