/*
 * Hosts the entrance live view. onCreate fixes the orientation from Constant.isLandscape and reads
 * the device id, channel number and attendance id from the intent. It copies them into the
 * arguments of a new EntLivePlayFragment and places that fragment in root_layout. The activity
 * stays registered with EventBus from onCreate until onDestroy, and it finishes itself when a
 * ConvergenceChangedEvent carries its device serial.
 */
package com.hikvision.hikconnect.attendance.liveplay.entrance.page

import android.content.pm.ActivityInfo
import android.os.Bundle

import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.constant.Constant

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

import unnamed.ConvergenceChangedEvent
import com.hikvision.hikconnect.R
import org.greenrobot.eventbus.Subscribe

class EntLivePlayActivity : BaseActivity() {

    private var deviceId: String? = null
    /**
     * Defaults to 1, the same fallback that onCreate uses when the intent has no channel extra.
     */
    private var channelNo: Int = 1
    private var attendanceId: String? = null
    private var fragment: EntLivePlayFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = if (!Constant.isLandscape) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        setContentView(R.layout.ent_live_play_activity)
        EventBus.getDefault().register(this)
        deviceId = intent.getStringExtra(EXTRA_DEVICE_ID)
        channelNo = intent.getIntExtra(EXTRA_CHANNEL_NO, 1)
        attendanceId = intent.getStringExtra(EXTRA_ATTENDANCE_ID)
        val bundle = Bundle()
        // deviceId!! throws NullPointerException if the launching intent carried no device id; the
        // attendance id may be null.
        bundle.putString(EXTRA_DEVICE_ID, deviceId!!)
        bundle.putInt(EXTRA_CHANNEL_NO, channelNo)
        bundle.putString(EXTRA_ATTENDANCE_ID, attendanceId)
        fragment = EntLivePlayFragment().apply { arguments = bundle }

        // replace removes any fragment already in root_layout, including one restored after the
        // activity is recreated, so only this new instance remains.
        supportFragmentManager.beginTransaction().replace(R.id.root_layout, fragment!!).commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so finish() runs there even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceDelete(event: ConvergenceChangedEvent) {
        if (event.deviceSerial == deviceId) {
            finish()
        }
    }

    companion object {
        private const val EXTRA_DEVICE_ID = "com.hikvision.hikconnect.EXTRA_DEVICE_ID"
        private const val EXTRA_CHANNEL_NO = "com.hikvision.hikconnect.EXTRA_CHANNEL_NO"
        private const val EXTRA_ATTENDANCE_ID = "com.hikvision.hikconnect.EXTRA_ATTENDANCE_ID"
    }
}
