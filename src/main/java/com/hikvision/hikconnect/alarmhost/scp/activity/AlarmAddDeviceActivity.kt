package com.hikvision.hikconnect.alarmhost.scp.activity

import com.hikvision.hikconnect.alarmhost.axiom.view.AddWirelessDeviceActivity

/**
 * Adds the device of the given serial (key_serial_num) to an older (scp) alarm host (AlarmHostService.openScpAlarmAddDevice),
 * as the wireless device add does.
 */
class AlarmAddDeviceActivity : AddWirelessDeviceActivity() {

    override val serial: String?
        get() = intent.getStringExtra("key_serial_num")
}
