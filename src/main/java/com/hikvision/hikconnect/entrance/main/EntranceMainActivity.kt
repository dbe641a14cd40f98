/*
 * Resolves the device by serial from DeviceManager's local store and closes the screen if it is
 * missing or is not a DeviceInfoExt. It then wires the open, close and event-log buttons and draws
 * the door state already held. It registers on EventBus before asking DoorController for a
 * refresh, so an UpdateEntranceStatusEvent sent in answer cannot arrive before the subscriber
 * exists.
 */
package com.hikvision.hikconnect.entrance.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.entrance.eventlist.EntranceEventListActivity
import com.hikvision.hikconnect.sdk.app.BaseActivity
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx
import com.hikvision.hikconnect.sdk.eventbus.UpdateEntranceStatusEvent
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.widget.TitleBar
import com.ys.devicemgr.DeviceManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DoorController

/**
 * An access-control device's main screen (extra EXTRA_DEVICE_ID): its door state, open and close,
 * and its event log.
 */
open class EntranceMainActivity : BaseActivity() {

    protected var device: DeviceInfoEx? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val serial = intent.getStringExtra(EXTRA_DEVICE_ID)
        // A null serial, a device not found, or one that is not a DeviceInfoExt all yield null.
        val ext = serial?.let { DeviceManager.getDevice(it).local() as? DeviceInfoExt }
        if (ext == null) {
            finish()
            return
        }
        val device = ext.deviceInfoEx
        // Kept in the field because showDoorStatus reads it again on every status event.
        this.device = device
        setContentView(R.layout.entrance_main_activity)
        findViewById<TitleBar>(R.id.title_bar).apply {
            setTitle(device.deviceName)
            addBackButton()
        }
        findViewById<View>(R.id.open_door_btn).setOnClickListener { DoorController.openDoor(this, device) }
        findViewById<View>(R.id.close_door_btn).setOnClickListener { DoorController.closeDoor(this, device) }
        findViewById<View>(R.id.event_list_btn).setOnClickListener {
            // Passes the serial on under the same key, which EntranceEventListActivity reads.
            startActivity(Intent(this, EntranceEventListActivity::class.java).putExtra(EXTRA_DEVICE_ID, device.deviceSerial))
        }
        // Draws whatever state is already held, which may be blank, before the refresh is asked
        // for.
        showDoorStatus()
        EventBus.getDefault().register(this)
        DoorController.refreshDoorStatus(device)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered check matters because onCreate finishes before registering when the
        // device is not found.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: UpdateEntranceStatusEvent) {
        showDoorStatus()
    }

    /** acsDoorStatus: 0 open, 1 closed; unknown until the device has answered. */
    private fun showDoorStatus() {
        // A missing link anywhere in this chain, or any value other than 0 or 1, leaves the text
        // empty.
        val status = device?.statusInfo?.optionals?.acsDoorStatus
        findViewById<TextView>(R.id.door_status_tv).text = when (status) {
            0 -> getString(R.string.acs_door_state_open)
            1 -> getString(R.string.acs_door_state_close)
            else -> ""
        }
    }

    companion object {
        const val EXTRA_DEVICE_ID = "com.hikvision.hikconnect.EXTRA_DEVICE_ID"
    }
}
