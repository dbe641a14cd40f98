package com.hikvision.hikconnect.alarmhost.scp.activity

import android.os.Bundle
import com.hikvision.hikconnect.alarmhost.axiom.main.AxiomMainNewActivity
import unnamed.AxiomHubDataManager

/**
 * The main screen of an alarm host of the older (scp) family, for the device id given (AlarmHostService.openScpAlarmMain):
 * the hub screens' main screen, on that host.
 */
class AlarmMainActivity : AxiomMainNewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AxiomHubDataManager.getInstance().deviceId = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_ID")
        AxiomHubDataManager.getInstance().serialNumber = null
        super.onCreate(savedInstanceState)
    }
}
