/*
 * Rows whose switch turns one setting of the device on or off, each filling in
 * SwitchSettingHolder's isOn, turn and keep. A tap takes the opposite of isOn and runs turn off
 * the main thread through send. Only when that succeeds does it call keep and rebind, so the
 * switch follows the stored state. DeviceSwitchHolder and its four subclasses use the cloud's
 * switch status for one DeviceSwitchType. AlarmRemindHolder picks between two stores by
 * disturb-mode support, ReceiveDoorBellHolder holds a fetched state in memory, and
 * VideoEncyptHolder asks for a code before turning encryption off.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.holder.common.SwitchSettingHolder
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOperateApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import com.ys.devicemgr.data.datasource.SwitchStatusInfoRepository
import com.ys.devicemgr.model.filter.DeviceSwitchType
import io.reactivex.disposables.CompositeDisposable
import unnamed.DeviceControlRequest
import unnamed.HolderCallback
import unnamed.HolderType

/*
 * The settings rows that turn something of the device on or off.
 */

/** A switch of the device (channel 0) that the cloud keeps; offered when the device reports it. */
abstract class DeviceSwitchHolder(
    view: View, callback: HolderCallback?, disposable: CompositeDisposable?,
    private val type: DeviceSwitchType, override val titleRes: Int
) : SwitchSettingHolder(view, callback, disposable) {

    /**
     * A null switch status means the device did not report this switch, so the row is not offered.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) =
        deviceInfoExt != null && !deviceInfoExt.isShared && deviceInfoExt.getSwitchStatus(type) != null

    /**
     * Only a stored true reads as on.
     */
    override fun isOn(device: DeviceInfoExt) = device.getSwitchStatus(type) == true

    override fun turn(device: DeviceInfoExt, on: Boolean) {
        // Runs inside send's background callable: anything thrown here ends in the failure toast,
        // and keep is skipped.
        SwitchStatusInfoRepository.setSwitchStatus(device.deviceSerial, type, on).remote()
    }

    override fun keep(device: DeviceInfoExt, on: Boolean) = device.setSwitchStatus(type, on)
}

/**
 * The four rows below only fix the switch type and title; everything else comes from
 * DeviceSwitchHolder.
 */
@HolderType(SettingType.TYPE_INDICATOR_LIGHT)
class IndicatorLightHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceSwitchHolder(view, callback, disposable, DeviceSwitchType.LIGHT, R.string.devicesetting_indicator_light)

@HolderType(SettingType.TYPE_INFRARED)
class InfraredHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceSwitchHolder(view, callback, disposable, DeviceSwitchType.INFRARED_LIGHT, R.string.devicesetting_infrared)

@HolderType(SettingType.TYPE_VOICE_PROMPT)
class VoicePromptHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceSwitchHolder(view, callback, disposable, DeviceSwitchType.ALARM_TONE, R.string.devicesetting_voice_prompt)

@HolderType(SettingType.TYPE_SOUND_COLLECT)
class SoundCollectHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    DeviceSwitchHolder(view, callback, disposable, DeviceSwitchType.SOUND, R.string.devicesetting_sound_collect)

/**
 * Whether the device's alarms reach this phone, as the device list's alarm button sets it: a device
 * with the disturb mode keeps it as its global status (1 alarms on), others as the alarm remind
 * switch (on: reminders held back).
 */
@HolderType(SettingType.TYPE_ALARM_REMIND)
class AlarmRemindHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    SwitchSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_alarm_remind

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        (disturbMode(deviceInfoExt) || deviceInfoExt.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE) != null)

    private fun disturbMode(device: DeviceInfoExt) = device.deviceSupport.supportDisturbMode == 1

    /**
     * Without disturb mode the stored switch is inverted: ALARM_REMIND_MODE false or unreported
     * reads as on, and true reads as off. With disturb mode, a missing status reads as off.
     */
    override fun isOn(device: DeviceInfoExt) = if (disturbMode(device)) device.statusInfo?.globalStatus == 1
    else device.getSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE) != true

    override fun turn(device: DeviceInfoExt, on: Boolean) {
        if (disturbMode(device)) {
            // the device's own channel when it has several, else its camera's
            DeviceControlRequest.forDisturb(device.deviceSerial, if (device.deviceInfo.channelNumber > 1) 0 else 1, if (on) 1 else 0).remote()
        } else {
            // Stores the inverse, so turning the row on sets ALARM_REMIND_MODE to false.
            SwitchStatusInfoRepository.setSwitchStatus(device.deviceSerial, DeviceSwitchType.ALARM_REMIND_MODE, !on).remote()
        }
    }

    /**
     * Mirrors turn's choice of store so that isOn reads back what was sent; without a status
     * record, nothing is kept in disturb mode.
     */
    override fun keep(device: DeviceInfoExt, on: Boolean) {
        if (disturbMode(device)) {
            device.statusInfo?.let {
                it.globalStatus = if (on) 1 else 0
                it.save()
            }
        } else {
            device.setSwitchStatus(DeviceSwitchType.ALARM_REMIND_MODE, !on)
        }
    }
}

/** Whether a doorbell's calls reach this phone (the cloud's no-disturb state of the device, 1 calls come). */
@HolderType(SettingType.TYPE_RECEIVE_DOOR_BELL)
class ReceiveDoorBellHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    SwitchSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_receive_door_bell

    /**
     * Null until the fetch below answers; isOn reads null as off.
     */
    private var received: Boolean? = null

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        DeviceModelGroup.DOORBELL.isBelong(deviceInfoExt.deviceModel)

    override fun bindData() {
        val device = device ?: return
        // Fetched once per holder: load calls bind again after setting received, and this check
        // stops a second fetch. A null answer calls nothing back, so the next bind asks again.
        if (received == null) {
            // Only 1 means calls come; any other value reads as off.
            load({ DeviceControlRequest.getDisturb(device.deviceSerial).remote() }) { received = it == 1 }
        }
        // Sets the switch from received, which shows off until the fetch answers.
        super.bindData()
    }

    override fun isOn(device: DeviceInfoExt) = received == true

    override fun turn(device: DeviceInfoExt, on: Boolean) {
        // Always channel 0, unlike AlarmRemindHolder's channel choice.
        DeviceControlRequest.forDisturb(device.deviceSerial, 0, if (on) 1 else 0).remote()
    }

    override fun keep(device: DeviceInfoExt, on: Boolean) {
        // Only memory keeps the state; the device record is not touched.
        received = on
    }
}

/**
 * The encryption of the device's video (its status isEncrypt, 1 encrypted). Turning it off asks for
 * the device's verification code.
 */
@HolderType(SettingType.TYPE_VIDEO_ENCRYPT)
class VideoEncyptHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    SwitchSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_video_encrypt

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) =
        deviceInfoExt != null && !deviceInfoExt.isShared && deviceInfoExt.statusInfo != null

    override fun isOn(device: DeviceInfoExt) = device.statusInfo?.isEncrypt == 1

    /** The verification code that turning the encryption off sends. */
    private var verifyCode = ""

    /**
     * Turning encryption on needs no code. Turning it off asks for one, and ask hands on only
     * non-empty trimmed text, so a cancel or a blank entry changes nothing.
     */
    override fun onClick(v: View) {
        val device = device ?: return
        if (!isOn(device)) {
            switchWith("", v)
        } else {
            ask(R.string.devicesetting_verify_code, null, PASSWORD) { switchWith(it, v) }
        }
    }

    private fun switchWith(code: String, v: View) {
        // Must be set before super.onClick, because turn reads verifyCode later on the background
        // thread.
        verifyCode = code
        super.onClick(v)
    }

    override fun turn(device: DeviceInfoExt, on: Boolean) {
        // Sends 1 to turn encryption on and 0 to turn it off, with the last code entered (empty
        // when turning on).
        RetrofitFactory.createV3().create(DeviceOperateApi::class.java)
            .updateDeviceEncryptV3(device.deviceSerial, if (on) 1 else 0, verifyCode).execute()
    }

    override fun keep(device: DeviceInfoExt, on: Boolean) {
        device.statusInfo?.let {
            it.isEncrypt = if (on) 1 else 0
            it.save()
        }
    }
}
