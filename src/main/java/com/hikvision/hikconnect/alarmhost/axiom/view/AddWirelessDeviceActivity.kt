package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ListView
import com.hikvision.hikconnect.axiom2.add.device.AddDeviceActivity
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.Axiom2DataManager
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * Adds the wireless device of the given serial (AlarmHostService.openAddWirelessDevice) to the 1st-generation hub in
 * AxiomHubDataManager: the user picks what kind of device it is, and the hub enrols it on the hub screens' add
 * screen, which then opens the device's settings.
 */
open class AddWirelessDeviceActivity : BaseActivity() {

    /** The kinds the hub enrols by pairing. */
    private val kinds = listOf(ExtDevType.Detector, ExtDevType.Siren, ExtDevType.KeyPad, ExtDevType.RemoteControl, ExtDevType.Repeater,
            ExtDevType.OutputModule, ExtDevType.CardReader)

    /** The serial of the device to add, as given. */
    protected open val serial: String?
        get() = intent.getStringExtra("com.hikvision.hikconnect.EXTRA_DEVICE_SERIAL")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_add_wireless_device)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.add_device)
        titleBar.addBackButton()
        findViewById<EditText>(AppResources.id.et_serial).setText(serial)
        val list = findViewById<ListView>(AppResources.id.lv_device_kinds)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, kinds.map { getString(it.nameResId) })
        list.setOnItemClickListener { _, _, position, _ -> enrol(kinds[position]) }
    }

    /** The hub becomes the hub screens' current hub, whose add screen enrols the device. */
    protected fun enrol(kind: ExtDevType) {
        val hub = AxiomHubDataManager.getInstance()
        Axiom2DataManager.getInstance().setDeviceId(hub.serialNumber ?: hub.deviceId)
        AddDeviceActivity.start(this, findViewById<EditText>(AppResources.id.et_serial).text.toString(), null, kind.name)
        finish()
    }
}
