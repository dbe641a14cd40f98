/*
 * Each holder is a settings row that either opens another page through the settings service, using
 * the activity its callback gives, or shows a count or state that it loads itself. Rows that load
 * keep the answer in a field and return no value until it is there. They replace or clear that
 * field when a change makes it stale, so the next value() or bind shows the new state. Taps do
 * nothing while the activity, serial or loaded state they need is missing.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.axiom2.http.Axiom2HttpUtil
import com.hikvision.hikconnect.axiom2.http.bean.SubSysStatusResp
import com.hikvision.hikconnect.axiom2.http.bean.constant.ArmWay
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.holder.common.ValueSettingHolder
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.constant.Config
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.axiom2.http.bean.SubSysListReq
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import io.reactivex.disposables.CompositeDisposable
import unnamed.AccountInfo
import unnamed.DeviceControlRequest
import unnamed.HolderCallback
import unnamed.HolderType

/*
 * The settings rows that open another page of the device (through the settings service) or list
 * what the device holds.
 */

private val settingService get() = ARouter.getInstance().navigation(DeviceSettingService::class.java)

/** Hands the user's own device over to another account, on the transfer page. */
@HolderType(SettingType.TYPE_DEVICE_TRANSFER)
class DeviceTransferHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_transfer

    // Offered for every device that is not shared.
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared

    override fun onClick(v: View) {
        // Needs both an activity and a serial; without either, the tap is ignored.
        val activity = callback?.activity ?: return
        settingService.openDeviceTransfer(activity, device?.deviceSerial ?: return)
    }
}

/**
 * Whether the device's alarms go to the messaging line the account is bound to (offered where the
 * line is, as on the account page); the line page sets it and answers the new state.
 */
@HolderType(SettingType.TYPE_LINE_LINK)
class LineLinkHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_line_switch

    /** 1 on, 0 off; null until the cloud answered. */
    private var status: Int? = null

    /**
     * Offered only when Config.LINE_SUPPORTED is true and the account's area id is one of the two
     * listed.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        Config.LINE_SUPPORTED && (AccountInfo.getAreaId() == 232 || AccountInfo.getAreaId() == 250)

    override fun value(): CharSequence? {
        val device = device ?: return null
        val status = status
        // Starts the cloud read and shows nothing until status is known.
        if (status == null) {
            load({
                DeviceControlRequest.getApiClient().create(DeviceOptionApi::class.java)
                    .getLineSwitchStatus(device.deviceSerial).execute().status
            }) { this.status = it }
            return null
        }
        return containerView.context.getString(if (status == 1) R.string.devicesetting_on else R.string.devicesetting_off)
    }

    override fun onClick(v: View) {
        val activity = callback?.activity ?: return
        // The line page gets the current status, so a tap before the first answer does nothing.
        settingService.openLineSwitchForResult(activity, status ?: return, device?.deviceSerial ?: return, REQUEST_LINE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LINE && resultCode == Activity.RESULT_OK && data != null) {
            // Takes the page's answer, keeping the old status (or 0) if the extra is absent, then
            // binds again to show it.
            status = data.getIntExtra("line_switch_status", status ?: 0)
            bind()
        }
    }

    companion object {
        /**
         * The request code onActivityResult uses to tell the line page's answer from others.
         */
        const val REQUEST_LINE = 1102
    }
}

/**
 * The device's Wi-Fi network of cameras (its topology page, for a device that cascades Wi-Fi), its
 * storage, and its version (the upgrade page).
 */
@HolderType(SettingType.TYPE_WIFI_STORAGE_VERSION)
class WifiStorageVersionHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_version

    private val wifiRow get() = findView(R.id.setting_first)
    private val storageRow get() = findView(R.id.setting_second)
    private val versionRow get() = findView(R.id.setting_third)

    override fun getLayoutId() = R.layout.layout_device_setting_rows

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared

    override fun findViews() {
        row(wifiRow, R.string.devicesetting_wifi_topology)
        row(storageRow, R.string.devicesetting_storage, false)
        row(versionRow, R.string.devicesetting_version)
    }

    override fun bindData() {
        val device = device ?: return
        // The Wi-Fi row shows only when the device reports Wi-Fi cascade support of exactly 1.
        wifiRow.visibility = if (device.deviceSupport.supportWifiCascade == 1) View.VISIBLE else View.GONE
        val disks = device.statusInfo?.diskNum ?: 0
        // No disks, or no status, hides the storage row; otherwise the row shows the disk count,
        // so 2 gives the disks string with 2.
        storageRow.visibility = if (disks > 0) View.VISIBLE else View.GONE
        value(storageRow, containerView.context.getString(R.string.devicesetting_disks, disks))
        value(versionRow, device.deviceInfo.version)
    }

    override fun onClick(v: View) {
        val activity = callback?.activity ?: return
        val serial = device?.deviceSerial ?: return
        // The Wi-Fi row opens the topology page; any other row opens the upgrade page.
        if (v == wifiRow) settingService.openWifiTopology(activity, serial) else settingService.openDeviceUpgrade(activity, serial)
    }
}

/** The areas (subsystems) of an alarm hub with their arming; a tap on one arms or disarms it. */
@HolderType(SettingType.TYPE_DEVICE_SUBSYSTEM)
class DeviceSubsystemHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_subsystem

    private var areas: List<SubSysStatusResp>? = null

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        DeviceModelGroup.ALARM_HOST.isBelong(deviceInfoExt.deviceModel)

    override fun value(): CharSequence? {
        if (areas == null) {
            fetch()
        }
        // Counts the armed areas over all listed areas; three enabled areas with one armed give
        // the armed-areas text with 1 and 3.
        return areas?.let { list -> containerView.context.getString(R.string.devicesetting_armed_areas, list.count { armed(it) }, list.size) }
    }

    private fun fetch() {
        // Without a device serial, no fetch starts.
        val serial = device?.deviceSerial ?: return
        // blockingFirst waits for the first answer. Each entry's subsystem is unwrapped, missing
        // ones are dropped, and only enabled areas are kept.
        load({ Axiom2HttpUtil.getSubsysStatus(serial).blockingFirst().SubSysList?.mapNotNull { it.SubSys }?.filter { it.enabled } }) { areas = it }
    }

    /**
     * Any arming state other than null or "disarm" counts as armed.
     */
    private fun armed(area: SubSysStatusResp) = area.arming != null && area.arming != "disarm"

    override fun onClick(v: View) {
        val activity = callback?.activity ?: return
        val serial = device?.deviceSerial ?: return
        val areas = areas ?: return
        // Builds the dialog items in the same order as areas, so the tapped index picks the
        // matching area.
        val names = areas.map { activity.getString(if (armed(it)) R.string.devicesetting_area_armed else R.string.devicesetting_area_disarmed, it.name) }
        AlertDialog.Builder(activity)
            .setTitle(titleRes)
            .setItems(names.toTypedArray()) { _, which ->
                val area = areas[which]
                // A request naming only the tapped area's id.
                val request = SubSysListReq.generateReq(area.id)
                // An armed area is disarmed; any other area is armed in away mode.
                send({
                    (if (armed(area)) Axiom2HttpUtil.disarm(serial, request) else Axiom2HttpUtil.arm(serial, ArmWay.AWAY, request)).blockingFirst()
                }) { this.areas = null }
            }
            .setNegativeButton(R.string.hc_public_cancel, null)
            .show()
    }
}

/**
 * The face libraries of a recorder. Neither the app's requests nor its pages name a recorder's face
 * library, so no device is offered this row, and it has no layout.
 */
@HolderType(SettingType.TYPE_DVR_FACE_MANAGE)
class DvrFaceManageHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    AbstractSettingHolder(view, callback, disposable) {

    override fun getLayoutId() = 0

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = false
}
