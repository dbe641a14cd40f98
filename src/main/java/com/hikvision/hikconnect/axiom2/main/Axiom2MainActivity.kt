/*
 * The hub's main screen. onCreate adds three fragments: areas, hub status and devices. The first
 * onStart binds adapters directly to the presenter's subsysList and deviceList and starts the
 * first load. From then on the presenter fills those lists and calls back showSubsystems,
 * showDevices, showHostStatus and showOneKeyAlarm. Those callbacks only notify adapters or set
 * status texts. actionSheetItems keeps an "all areas" entry at index 0 and gets one more entry per
 * area after each area load. Picking an entry asks the presenter to filter the device list.
 * start() brings the existing screen back with a refresh extra, and onNewIntent then reloads.
 */
package com.hikvision.hikconnect.axiom2.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.hikvision.hikconnect.axiom2.base.BaseActivity
import com.hikvision.hikconnect.axiom2.http.bean.HostStatusResp
import com.hikvision.hikconnect.axiom2.setting.Axiom2SettingActivity
import com.hikvision.hikconnect.axiom2.widget.ActionSheetListDialog
import com.hikvision.hikconnect.axiom2.widget.OneKeyAlarmDialog
import com.hikvision.hikconnect.axiom2.widget.TitleBar
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.ys.devicemgr.DeviceManager
import unnamed.Axiom2DataManager
import unnamed.Axiom2MainContract
import unnamed.DeviceAxiom2Adapter
import unnamed.SubsystemAdapter
import com.hikvision.hikconnect.R as AppResources

/**
 * The hub's main screen: its areas (tap: arm away, disarm, clear the alarm; "+": add an area), its
 * state, and its zones, peripherals and relay outputs (filtered by area), with the panic alarm.
 * The hub is Axiom2DataManager's current hub.
 */
class Axiom2MainActivity : BaseActivity(), Axiom2MainContract.View, ActionSheetListDialog.SheetItemClickListener {

    companion object {
        const val REFRESH_TYPE_KEY = "refresh_type_key"

        /** Back to the main screen (the one in the task, if any), which reads the hub again. */
        @JvmStatic
        fun start(context: Context, refreshType: Int) {
            val intent = Intent(context, Axiom2MainActivity::class.java)
            // CLEAR_TOP with SINGLE_TOP finishes any screens above an existing instance and hands
            // it this intent in onNewIntent. No second main screen is created, and the existing
            // one reloads.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(REFRESH_TYPE_KEY, refreshType)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned first thing in onCreate, before onStart or any click can use it.
     */
    lateinit var presenter: Axiom2MainPresenter

    /** The areas the device list can be limited to (value: the area's id, -1 for all). */
    val actionSheetItems = ArrayList<ActionSheetListDialog.ItemInfo>()
    var actionSheetDialog: ActionSheetListDialog<ActionSheetListDialog.ItemInfo>? = null

    /**
     * The fragments live as long as the activity. onStart reaches into their views to attach
     * adapters and footers.
     */
    private val subsysFragment = SubsysFragment()
    private val statusFragment = StatusFragment()
    private val deviceFragment = DeviceFragment()
    /**
     * Null until the first onStart. It therefore also marks whether setup and the first load have
     * happened; onNewIntent checks it.
     */
    private var subsysAdapter: SubsystemAdapter? = null
    private var deviceAdapter: DeviceAxiom2Adapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.layout.activity_axiom2_main_axiom2)
        presenter = Axiom2MainPresenter(this, this)
        val titleBar = findViewById<TitleBar>(AppResources.id.title_bar)
        val deviceId = Axiom2DataManager.getInstance().deviceId
        // The title is the name from the device manager's local record for the current hub. It
        // falls back to the raw deviceId when there is no record or no name, and is null when
        // there is no current hub.
        titleBar.setTitle(deviceId?.let { (DeviceManager.getDevice(it).local<Any>() as? DeviceInfoExt)?.deviceInfo?.name } ?: deviceId)
        titleBar.addBackButton()
        titleBar.addRightTextButton(getString(AppResources.string.setting), View.OnClickListener {
            startActivity(Intent(this, Axiom2SettingActivity::class.java))
        })
        findViewById<Button>(AppResources.id.btn_one_key_alarm).setOnClickListener {
            val dialog = OneKeyAlarmDialog()
            // The panic request is sent only when the dialog's countdown finishes. Closing the
            // dialog earlier sends nothing.
            dialog.listener = object : OneKeyAlarmDialog.TimeoutListener {
                override fun onCountdownFinished() {
                    presenter.oneKeyAlarm()
                }
            }
            dialog.show(supportFragmentManager, "one_key_alarm")
        }
        // Index 0 is the "all areas" entry with value "-1". showSubsystems never removes it, and
        // onStart shows its name as the initial filter.
        actionSheetItems.add(ActionSheetListDialog.ItemInfo(getString(AppResources.string.all_subsys), "-1"))
        // commitNow adds the fragments synchronously, so they are attached before onStart wires
        // adapters to their views.
        supportFragmentManager.beginTransaction()
            .add(AppResources.id.subsys_container, subsysFragment)
            .add(AppResources.id.status_container, statusFragment)
            .add(AppResources.id.device_container, deviceFragment)
            .commitNow()
    }

    override fun onStart() {
        super.onStart()
        // Runs only on the first start. Coming back from another screen skips both setup and
        // reload; onNewIntent triggers reloads instead.
        if (subsysAdapter == null) {
            // the fragments' views exist from here on
            val subsys = SubsystemAdapter(presenter.subsysList)
            subsys.setOnItemClickListener(SubsysFragment.ItemClickListener(subsysFragment))
            // The area footer (the "+" to add an area) is offered only to users who are neither
            // read-only nor operators.
            if (!Axiom2DataManager.getInstance().isReadOnly && !Axiom2DataManager.getInstance().isOperator) {
                subsysFragment.footerView?.let { subsys.addFooterView(it) }
            }
            subsysFragment.recyclerView?.adapter = subsys
            subsysAdapter = subsys
            val devices = DeviceAxiom2Adapter(presenter.deviceList, deviceFragment)
            devices.setOnItemClickListener(DeviceFragment.DeviceItemClickListener(deviceFragment))
            // The add-device footer appears only when the data manager allows adding devices.
            if (Axiom2DataManager.getInstance().canAddDevice()) {
                deviceFragment.footerView?.let { devices.addFooterView(it) }
            }
            deviceFragment.presenter = devices
            deviceFragment.deviceRecyclerView?.adapter = devices
            deviceFragment.subsysText?.text = actionSheetItems[0].name
            deviceAdapter = devices
            // The first load of capabilities, areas, devices and hub status.
            presenter.loadData()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // a screen opened from here changed the hub: read it again
        if (intent?.hasExtra(REFRESH_TYPE_KEY) == true && subsysAdapter != null) {
            presenter.loadData()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun showSubsystems() {
        subsysAdapter?.notifyDataSetChanged()
        // Removes every entry but "all", then adds one per area. For example, area 1 "Home" and an
        // unnamed area 2 give "all"(-1), "Home"(1) and the formatted default name for 2, with
        // value "2".
        actionSheetItems.subList(1, actionSheetItems.size).clear()
        presenter.subsysList.forEach {
            actionSheetItems.add(ActionSheetListDialog.ItemInfo(
                if (it.name.isNullOrEmpty()) getString(AppResources.string.subsystem_name_format, it.id) else it.name,
                it.id.toString()))
        }
    }

    override fun showDevices() {
        deviceAdapter?.notifyDataSetChanged()
    }

    /** An area was picked for the device list. */
    override fun onItemClick(position: Int) {
        // An out-of-range position is ignored. A null or non-numeric value falls back to -1, which
        // shows every device.
        val item = actionSheetItems.getOrNull(position) ?: return
        deviceFragment.subsysText?.text = item.name
        presenter.filterDevices(item.value?.toIntOrNull() ?: -1)
    }

    override fun showOneKeyAlarm(supported: Boolean) {
        findViewById<View>(AppResources.id.btn_one_key_alarm).visibility = if (supported) View.VISIBLE else View.GONE
    }

    override fun showHostStatus(status: HostStatusResp.HostStatus) {
        // Each line hides itself when the hub left that field out. A battery value of 80 shows as
        // "80%", and a data usage of 12 as "12 MB".
        statusFragment.batteryText.show(AppResources.string.battery_status, status.batteryValue?.let { "$it%" })
        statusFragment.chargeText.show(AppResources.string.axiom2_status_ac_power, status.ACPowerSupply?.let { onOff(it) })
        statusFragment.deviceBoxStatusText.show(AppResources.string.machine_tamper_evident, status.tamperEvident?.let {
            getString(if (it) AppResources.string.pynronix_status_open else AppResources.string.pynronix_status_close)
        })
        statusFragment.ethernetText.show(AppResources.string.axiom2_status_ethernet, status.ethernetStatus)
        statusFragment.wifiText.show(AppResources.string.axiom2_status_wifi, status.wifiStatus)
        statusFragment.wifiSignalText.show(AppResources.string.axiom2_status_wifi, status.wifiSignal?.toString())
        statusFragment.mobileNetworkText.show(AppResources.string.axiom2_status_mobile, status.mobileNetStatus)
        statusFragment.mobileSignalText.show(AppResources.string.axiom2_status_mobile, status.mobileSignal?.toString())
        statusFragment.simText.show(AppResources.string.sim_card, status.SIMStatus)
        statusFragment.dataText.show(AppResources.string.axiom2_status_data, status.dataUsage?.let { "$it MB" })
        statusFragment.noiseText.show(AppResources.string.axiom2_status_noise, status.noise?.let { "$it dBm" })
    }

    private fun onOff(on: Boolean) = getString(if (on) AppResources.string.axiom2_status_on else AppResources.string.axiom2_status_off)

    /** "label: value", or nothing when the hub did not report it. */
    private fun TextView?.show(labelResId: Int, value: String?) {
        // A view that is not yet inflated comes in as null and is skipped.
        this ?: return
        visibility = if (value == null) View.GONE else View.VISIBLE
        text = if (value == null) "" else getString(AppResources.string.axiom2_status_format, getString(labelResId), value)
    }
}
