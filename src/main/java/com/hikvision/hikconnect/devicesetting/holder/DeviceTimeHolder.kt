/*
 * Shows the device's time zone and date format in the first two rows of a three-row layout, and
 * changes either one on the device. A tap on the zone row opens the time zone chooser for
 * REQUEST_TIME_ZONE, and onActivityResult sends the chosen index and zone. A tap on the format row
 * opens ChooseTimeDialog and sends a different pattern. Both changes go through setTime inside
 * send, so the device's optionals change and are saved only after the request succeeds; then bind
 * redraws the rows.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.holder.common.ValueSettingHolder
import com.hikvision.hikconnect.devicesetting.timezone.ChooseTimeZoneActivity
import com.hikvision.hikconnect.devicesetting.widget.ChooseTimeDialog
import com.hikvision.hikconnect.devicesetting.widget.timepiker.TimeFormatPicker
import com.hikvision.hikconnect.sdk.arouter.DeviceSettingService
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable
import unnamed.DeviceRequests
import unnamed.HolderCallback
import unnamed.HolderType

/**
 * The device's time: its time zone, chosen on the time zone page, and the format it shows dates in,
 * chosen in the time dialog. Offered for the user's own devices that report their time zone.
 */
@HolderType(SettingType.TYPE_DEVICE_TIME)
class DeviceTimeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_time_zone

    private val zoneRow get() = findView(R.id.setting_first)
    private val formatRow get() = findView(R.id.setting_second)

    override fun getLayoutId() = R.layout.layout_device_setting_rows

    /**
     * A null status or optionals leaves timeZone null, which isNullOrEmpty counts as empty, so
     * such a device gets no row.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        !deviceInfoExt.statusInfo?.optionals?.timeZone.isNullOrEmpty()

    override fun findViews() {
        row(zoneRow, R.string.devicesetting_time_zone)
        row(formatRow, R.string.devicesetting_time_format)
        findView(R.id.setting_third).visibility = View.GONE
    }

    override fun bindData() {
        val optionals = device?.statusInfo?.optionals ?: return
        value(zoneRow, optionals.timeZone)
        // Shows the picker pattern whose number equals the stored timeFormat; with no match the
        // row shows an empty text.
        value(formatRow, TimeFormatPicker.getItems().firstOrNull { it.getPatternInt() == optionals.timeFormat }?.pattern)
    }

    override fun onClick(v: View) {
        val activity = callback?.activity ?: return
        val device = device ?: return
        val optionals = optionals(device) ?: return
        // Only the two titled rows listen to taps, so any other view is the format row.
        if (v == zoneRow) {
            ARouter.getInstance().navigation(DeviceSettingService::class.java)
                .openTimeZoneChooser(activity, optionals.tzCode, REQUEST_TIME_ZONE)
        } else {
            val dialog = ChooseTimeDialog()
            dialog.arguments = Bundle().apply { putInt("current_select_index", optionals.timeFormat) }
            dialog.onConfirmListener = { pattern ->
                if (pattern != null && pattern.getPatternInt() != optionals.timeFormat) {
                    send({ setTime(device) { it.addProperty("timeFormat", pattern.getPatternInt()) } }) {
                        optionals.timeFormat = pattern.getPatternInt()
                        device.statusInfo.save()
                    }
                }
            }
            dialog.show(activity.supportFragmentManager, "ChooseTimeDialog")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val device = device ?: return
        val zones = ChooseTimeZoneActivity.zones()
        // Missing data or a missing extra gives -1, which fails the range check below; with 30
        // zones, 30 is dropped too.
        val position = data?.getIntExtra("timeZone", -1) ?: -1
        if (requestCode != REQUEST_TIME_ZONE || resultCode != Activity.RESULT_OK || position !in zones.indices) {
            return
        }
        send({
            setTime(device) {
                // The index and the text go in one request and are stored together, which keeps
                // tzCode and timeZone matched.
                it.addProperty("tzCode", position)
                it.addProperty("timeZone", zones[position])
            }
        }) {
            optionals(device)?.let {
                it.tzCode = position
                it.timeZone = zones[position]
            }
            device.statusInfo.save()
        }
    }

    /**
     * change fills the JsonObject that is sent for the device's time resource.
     */
    private fun setTime(device: DeviceInfoExt, change: (com.google.gson.JsonObject) -> Unit) =
        DeviceRequests.setSetting(device.deviceSerial, "/ISAPI/System/time", "Time", change)

    companion object {
        const val REQUEST_TIME_ZONE = 1101
    }
}
