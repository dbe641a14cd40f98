package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import com.hikvision.hikconnect.axiom2.constant.ExtDevType

/**
 * Adds a key fob (EXTRA_ADD_REMOTE_CARD 1, AlarmHostService.openAddCardKeyfob) to the 1st-generation hub in
 * AxiomHubDataManager by pairing; with another value the kind of device is picked as on the wireless device add.
 */
class AddCardKeyfobActivity : AddWirelessDeviceActivity() {

    override val serial: String?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getIntExtra("com.hikvision.hikconnectEXTRA_ADD_REMOTE_CARD", 0) == 1) {
            enrol(ExtDevType.RemoteControl)
        }
    }
}
