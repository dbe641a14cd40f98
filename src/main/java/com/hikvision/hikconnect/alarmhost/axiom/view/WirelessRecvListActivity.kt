/*
 * Asks once, on creation, for the status of every external device of the alarm device selected in
 * LocalInfo. The reply is flattened into one text row per device: zones first, shown as detectors,
 * then sirens, keypads, card readers, repeaters, remotes and output modules. Each row is built by
 * row from the device kind's name resource and the reported state.
 */
package com.hikvision.hikconnect.alarmhost.axiom.view

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.ExtDevType
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import unnamed.LocalInfo
import com.hikvision.hikconnect.R as AppResources

/**
 * The wireless devices that a device receives (AlarmHostService.openWirelessRecvList, from the defence button of its card, for
 * LocalInfo's current alarm device): its detectors and its peripherals, each with its kind and state.
 */
class WirelessRecvListActivity : BaseActivity() {

    private val presenter = BasePresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_wireless_list)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        titleBar.setTitle(AppResources.string.detetor)
        titleBar.addBackButton()
        // The serial is read once, so the list reflects the device that was current when the
        // screen opened.
        val serial = LocalInfo.getInstance().currentAlarmDevice
        presenter.subscribe(Axiom2HttpUtil.getExternalDeviceStatus(serial, AlarmHostStatusCondInfo.all()), object : Axiom2Subscriber<AlarmHostStatusResp>(this, true) {
            override fun onNext(t: AlarmHostStatusResp) {
                val rows = ArrayList<String>()
                val status = t.alarmHostStatus
                // A null status or list adds no rows, so an empty reply gives an empty list. Zone
                // entries without a Zone are dropped by mapNotNull.
                status?.zoneList?.mapNotNull { it.Zone }?.forEach { rows.add(row(ExtDevType.Detector, it.name, it.status)) }
                val ex = status?.exDevStatus
                // Here, unlike zones, an entry whose inner object is null is still listed. Its
                // null name and state go to row, which leaves out the null state.
                ex?.sirenList?.forEach { rows.add(row(ExtDevType.Siren, it.siren?.name, it.siren?.status)) }
                ex?.keypadList?.forEach { rows.add(row(ExtDevType.KeyPad, it.keypad?.name, it.keypad?.status)) }
                ex?.cardReaderList?.forEach { rows.add(row(ExtDevType.CardReader, it.cardReader?.name, it.cardReader?.status)) }
                ex?.repeaterList?.forEach { rows.add(row(ExtDevType.Repeater, it.repeater?.name, it.repeater?.status)) }
                ex?.remoteList?.forEach { rows.add(row(ExtDevType.RemoteControl, it.remote?.name, it.remote?.status)) }
                ex?.outputModList?.forEach { rows.add(row(ExtDevType.OutputModule, it.outputMod?.name, it.outputMod?.status)) }
                // The adapter is set once with the complete list; the screen does not refresh it
                // afterwards.
                findViewById<ListView>(AppResources.id.lv_wireless_devices).adapter =
                    ArrayAdapter(this@WirelessRecvListActivity, android.R.layout.simple_list_item_1, rows)
            }
        })
    }

    /** "name: kind, state" */
    private fun row(kind: ExtDevType, name: String?, state: String?) =
        getString(AppResources.string.axiom2_status_format, name, listOfNotNull(getString(kind.nameResId), state).joinToString(", "))

    override fun onDestroy() {
        // The presenter's teardown runs before the activity's own.
        presenter.onDestroy()
        super.onDestroy()
    }
}
