/*
 * Fills the ring screen from the intent extras (device serial, channel, calling device number) and
 * titles it with the device's local name, or its serial if there is none. It hosts one
 * MainLivePlayFragment for that single channel. Both buttons go through onClick: hang up finishes
 * the activity, and unlock hands the caller's number, the device and the channel to the lock
 * component of the fragment's selected play context. onClick reads the fields that onCreate fills.
 */
package com.hikvision.hikconnect.liveplay.ring.page

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.liveplay.main.page.MainLivePlayFragment
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.pre.model.camera.SimpleDeviceCameraPair
import com.hikvision.hikconnect.playui.common.ComponentKey
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.DoorUnlockPlayController

/**
 * A door station calls ("/liveplay/ring", from the call pushes): the live view of its calling
 * channel, with the door to open and the call to end.
 */
class RingLivePlayActivity : BaseActivity(), View.OnClickListener {

    /**
     * Empty when the intent has no device id. onClick uses it to look the device up again.
     */
    private var deviceSerial: String = ""
    private var channelNo = 1
    /**
     * Defaults to 0 when the push gives no calling device number.
     */
    private var callingDeviceNo = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ring_live_play_activity)
        deviceSerial = intent.getStringExtra(EXTRA_DEVICE_ID).orEmpty()
        // The push gives channel 0 when the caller's channel is unknown: the first channel plays.
        channelNo = intent.getIntExtra(EXTRA_CHANNEL_NO, 1).coerceAtLeast(1)
        callingDeviceNo = intent.getIntExtra(EXTRA_CALLING_DEVICE_NO, 0)
        // A device missing from the local store gives null, so the title falls back to the serial.
        val device = DeviceManager.getDevice(deviceSerial).local<DeviceInfoExt?>()
        val name = device?.getDeviceInfo()?.getName() ?: deviceSerial
        findViewById<TextView>(R.id.ring_caller_text).text = getString(R.string.ring_calling, name)
        findViewById<View>(R.id.ring_unlock_btn).setOnClickListener(this)
        findViewById<View>(R.id.ring_hang_up_btn).setOnClickListener(this)
        // Only a fresh start adds the fragment. After recreation the fragment manager restores it,
        // and adding it again would stack a second player.
        if (savedInstanceState == null) {
            // A single pair, so index 0 selects this channel.
            val pairs = arrayListOf(SimpleDeviceCameraPair(deviceSerial, channelNo))
            supportFragmentManager.beginTransaction()
                    .add(R.id.live_play_fragment, MainLivePlayFragment.newInstance(pairs, 0))
                    .commit()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ring_hang_up_btn -> finish()
            R.id.ring_unlock_btn -> {
                // The live view's door unlock opens the caller's door (the caller's number picks it).
                val device = DeviceManager.getDevice(deviceSerial).local<DeviceInfoExt?>() ?: return
                // A missing fragment, no selected play context or no LOCK component ends the chain
                // without an unlock.
                val live = supportFragmentManager.findFragmentById(R.id.live_play_fragment) as? MainLivePlayFragment
                live?.selectedPlayContext?.getComponent<DoorUnlockPlayController>(ComponentKey.LOCK)
                        ?.unlockByDeviceInfo(callingDeviceNo, device, channelNo)
            }
        }
    }

    companion object {
        const val EXTRA_DEVICE_ID = "com.hikvision.hikconnect.EXTRA_DEVICE_ID"
        const val EXTRA_CHANNEL_NO = "com.hikvision.hikconnect.EXTRA_CHANNEL_NO"
        const val EXTRA_CALLING_DEVICE_NO = "com.hikvision.hikconnect.EXTRA_CALLING_DEVICE_NO"
    }
}
