/*
 * Shows the hub's areas and zones and lets the user act on the areas. onCreate sets the title from
 * the local device record and calls load. load merges the area status and zone status requests, so
 * each response fills its own list as it arrives, and it also hands the areas to
 * AxiomHubDataManager. Tapping an area row calls operate, whose dialog sends arm, disarm or
 * clear-alarm for that area and reloads on success. The hub is read from AxiomHubDataManager at
 * each request through hubSerial, and presenter holds the subscriptions until onDestroy.
 */
package com.hikvision.hikconnect.alarmhost.axiom.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity
import com.hikvision.hikconnect.alarmhost.axiom.setting.AxiomSettingActivity.Companion.addRow
import com.hikvision.hikconnect.alarmhost.axiom.view.DefendZoneSettingActivity
import com.hikvision.hikconnect.axiom2.base.Axiom2Subscriber
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.base.BasePresenter
import com.hikvision.hikconnect.axiom2.constant.SubStatusEnum
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusCondInfo
import com.hikvision.hikconnect.axiom2.http.bean.AlarmHostStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq
import com.hikvision.hikconnect.axiom2.http.bean.SubSystemResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import io.reactivex.Observable
import unnamed.AxiomHubDataManager
import com.hikvision.hikconnect.R as AppResources

/**
 * The 1st-generation hub's main screen, opened from its card in the device list (AlarmHostService.openAxiomMainWithItem) for the hub in AxiomHubDataManager:
 * its areas with their state (tap one, or all of them, to arm away, disarm or clear the alarm) and its zones (tap
 * one for its settings); the title bar leads to the hub's settings.
 */
open class AxiomMainNewActivity : BaseActivity() {

    /**
     * Runs this screen's requests and is released in onDestroy.
     */
    private val presenter = BasePresenter(this)

    /** The hub this screen works on. */
    private val hubSerial: String?
        get() = AxiomHubDataManager.getInstance().let { it.serialNumber ?: it.deviceId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom_main)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        // The title is the hub's name from the local device record. It falls back to the serial
        // when the record is missing or has no name.
        titleBar.setTitle(hubSerial?.let { (DeviceManager.getDevice(it).local<Any>() as? DeviceInfoExt)?.deviceInfo?.name } ?: hubSerial)
        titleBar.addBackButton()
        titleBar.addRightTextButton(getString(AppResources.string.setting), View.OnClickListener {
            startActivity(Intent(this, AxiomSettingActivity::class.java))
        })
        // The first load of both lists starts as soon as the title bar is set.
        load()
    }

    private fun load() {
        val cond = AlarmHostStatusCondInfo()
        // zoneStatus asks the hub to include its zones' state in the external device status.
        cond.alarmHostStatusCond = AlarmHostStatusCondInfo.AlarmHostStatusCond().apply { zoneStatus = true }
        // merge subscribes to both requests at once, so the two responses arrive in either order
        // and onNext tells them apart by type.
        val requests = Observable.merge(Axiom2HttpUtil.getSubsysStatus(hubSerial), Axiom2HttpUtil.getExternalDeviceStatus(hubSerial, cond))
        presenter.subscribe(requests, object : Axiom2Subscriber<Any>(this, true) {
            override fun onNext(t: Any) {
                if (t is SubSystemResp) {
                    // Null entries and disabled areas are dropped before anything is shown or
                    // stored.
                    val areas = t.SubSysList.orEmpty().mapNotNull { it.SubSys }.filter { it.enabled }
                    // The enabled areas are kept in AxiomHubDataManager alongside the rows built
                    // from them.
                    AxiomHubDataManager.getInstance().setSubsysList(areas)
                    val rows = findViewById<LinearLayout>(AppResources.id.ly_areas)
                    // Clearing first lets load run again after an operation without doubling the
                    // rows.
                    rows.removeAllViews()
                    // The first row acts on all areas at once by passing -1.
                    addRow(rows, getString(AppResources.string.all_subsys)) { operate(-1) }
                    // Each area's arming value is matched to a SubStatusEnum name for its label,
                    // and an unmatched or null value is shown with the disarmed label. An area in
                    // alarm gets the in-alarm text appended after a dot.
                    areas.forEach { area ->
                        val state = getString(SubStatusEnum.values().firstOrNull { it.name == area.arming }?.textResId
                            ?: AppResources.string.host_disarming)
                        val text = getString(AppResources.string.axiom2_status_format, area.name, state) +
                            if (area.alarm) " · " + getString(AppResources.string.axiom2_in_alarm) else ""
                        addRow(rows, text) { operate(area.id) }
                    }
                } else if (t is AlarmHostStatusResp) {
                    // Zone rows are rebuilt the same way, and a missing zone list leaves the
                    // section empty.
                    val rows = findViewById<LinearLayout>(AppResources.id.ly_zones)
                    rows.removeAllViews()
                    // A zone in alarm shows its name with the in-alarm text through the status
                    // format; any other zone shows just its name.
                    t.alarmHostStatus?.zoneList?.mapNotNull { it.Zone }?.forEach { zone ->
                        val text = if (zone.alarm == true) getString(AppResources.string.axiom2_status_format, zone.name,
                            getString(AppResources.string.axiom2_in_alarm)) else zone.name
                        addRow(rows, text) {
                            // The zone's id is handed to the zone settings screen, which loads
                            // that zone itself.
                            startActivity(Intent(this@AxiomMainNewActivity, DefendZoneSettingActivity::class.java)
                                .putExtra(DefendZoneSettingActivity.EXTRA_ZONE_ID, zone.id))
                        }
                    }
                }
            }
        })
    }

    /** Arms away, disarms or clears the alarm of one area (-1: every area in use), as the user picks. */
    private fun operate(areaId: Int) {
        val req = SubSysListReq()
        // The area list is built by the SDK's generateReq for the id (-1 for all areas) and copied
        // into the request type that Axiom2HttpUtil takes.
        req.SubSysList = com.hikvision.hikconnect.sdk.pre.http.bean.isapi.SubSysListReq.generateReq(areaId).SubSysList
        // Each label is paired with a lambda, so only the picked request is built. The label order
        // is also the order of the dialog items.
        val operations = listOf(
            AppResources.string.host_out_organizedefence to { Axiom2HttpUtil.arm(hubSerial, ArmWay.AWAY, req) },
            AppResources.string.host_disarming to { Axiom2HttpUtil.disarm(hubSerial, req) },
            AppResources.string.axiom2_clear_alarm to { Axiom2HttpUtil.clearAlarm(hubSerial, req) })
        // The index of the picked item selects the matching pair, and its request is subscribed
        // with a waiting dialog.
        AlertDialog.Builder(this)
            .setItems(operations.map { getString(it.first) }.toTypedArray()) { _, which ->
                presenter.subscribe(operations[which].second(), object : Axiom2Subscriber<BaseResponseStatusResp>(this, true) {
                    override fun onNext(t: BaseResponseStatusResp) {
                        // A successful reply reloads both lists so that the new area state shows.
                        load()
                    }
                })
            }
            .show()
    }

    override fun onDestroy() {
        // The presenter's requests are released before the activity itself is torn down.
        presenter.onDestroy()
        super.onDestroy()
    }
}
