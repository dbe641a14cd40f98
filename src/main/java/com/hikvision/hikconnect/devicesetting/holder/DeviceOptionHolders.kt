/*
 * Each holder is one settings row that shows a current value and, on a tap, offers a fixed list of
 * choices through chooseValue, or for the door password a text prompt through ask. The row's value
 * comes from the device's cached status optionals, or from a request the holder makes itself and
 * keeps in a field. The chosen value is sent to the device or the cloud, then written back into
 * that cache (and saved) or into the holder's field. Every holder is offered only for devices that
 * are not shared.
 */
package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import com.hikvision.hikconnect.R
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.devicesetting.holder.common.ValueSettingHolder
import com.hikvision.hikconnect.sdk.pre.http.api.DeviceOptionApi
import com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res.MicroVolumeGetRes
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModelGroup
import io.reactivex.disposables.CompositeDisposable
import unnamed.DeviceControlRequest
import unnamed.DeviceRequests
import unnamed.HolderCallback
import unnamed.HolderType

/*
 * The settings rows whose value the user picks from the device's choices (a language, a duration, a
 * level) or types (a password).
 */

/** The language the device speaks and shows, as its status reports it. */
@HolderType(SettingType.TYPE_DEVICE_LANGUAGE)
class DeviceLanguageHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_device_language

    /**
     * Offered only when the status reports a non-empty language.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        !deviceInfoExt.statusInfo?.optionals?.language.isNullOrEmpty()

    override fun value() = device?.statusInfo?.optionals?.language

    override fun onClick(v: View) {
        val device = device ?: return
        // The label block returns each choice unchanged, so the text shown in the list is the text
        // sent as the language.
        chooseValue(titleRes, v.resources.getStringArray(R.array.devicesetting_languages).toList(), value()?.toString(), { it }, { language ->
            DeviceRequests.setSetting(device.deviceSerial, "/ISAPI/System/DeviceLanguage", "DeviceLanguage") { it.addProperty("language", language) }
        }) {
            // Updates the cached status and saves it, so the row reads the new value without
            // asking the device again.
            optionals(device)?.language = it
            device.statusInfo.save()
        }
    }
}

/** How long the device sounds its alarm (its status's warning tone time), in seconds. */
@HolderType(SettingType.TYPE_ALARM_DURATION)
class AlarmDurationHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_alarm_duration

    /**
     * A missing or zero tone time hides the row.
     */
    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        (deviceInfoExt.statusInfo?.optionals?.warnToneDelayTime ?: 0) > 0

    override fun value() = device?.statusInfo?.optionals?.let { containerView.context.getString(R.string.devicesetting_seconds, it.warnToneDelayTime) }

    override fun onClick(v: View) {
        val device = device ?: return
        // The chosen seconds go to the device's AudioAlarm setting as alarmDuration; the last
        // block then updates the cached warning tone time.
        chooseValue(titleRes, DURATIONS, device.statusInfo?.optionals?.warnToneDelayTime, { v.context.getString(R.string.devicesetting_seconds, it) }, { seconds ->
            DeviceRequests.setSetting(device.deviceSerial, "/ISAPI/Event/triggers/notifications/AudioAlarm", "AudioAlarm") {
                it.addProperty("alarmDuration", seconds)
            }
        }) {
            optionals(device)?.warnToneDelayTime = it
            device.statusInfo.save()
        }
    }

    companion object {
        private val DURATIONS = listOf(5, 10, 30, 60, 120, 300)
    }
}

/** The brightness of the device's alarm light (its status's alarm light), through the cloud. */
@HolderType(SettingType.TYPE_LIGHT_SETTING)
class LightSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_light_setting

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        !deviceInfoExt.statusInfo?.optionals?.alarmLight.isNullOrEmpty()

    /**
     * The brightness is cached as text; 60 shows as "60%".
     */
    override fun value() = device?.statusInfo?.optionals?.alarmLight?.let { "$it%" }

    override fun onClick(v: View) {
        val device = device ?: return
        // A cached value that is not a whole number gives no current choice. The cloud call sets
        // channel 1 of the device.
        chooseValue(titleRes, LEVELS, device.statusInfo?.optionals?.alarmLight?.toIntOrNull(), { "$it%" }, { luminance ->
            DeviceControlRequest.getApiClient().create(DeviceOptionApi::class.java)
                .setAlarmLightBrightness(device.deviceSerial, 1, luminance).execute()
        }) {
            // Stored back as text, matching the way the status holds it.
            optionals(device)?.alarmLight = it.toString()
            device.statusInfo.save()
        }
    }

    companion object {
        private val LEVELS = listOf(0, 20, 40, 60, 80, 100)
    }
}

/** The volumes of the device's speaker and microphone (its two-way audio), for devices that talk. */
@HolderType(SettingType.TYPE_SPEAKER_MICRO_VOLUME)
class SpeakerMicroVolumeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_speaker_volume

    /**
     * Kept from the first load. Both rows and the taps read it, and the last block of onClick
     * changes it in place rather than the cached status.
     */
    private var volumes: MicroVolumeGetRes? = null
    private val speakerRow get() = findView(R.id.setting_first)
    private val microphoneRow get() = findView(R.id.setting_second)

    override fun getLayoutId() = R.layout.layout_device_setting_rows

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        deviceInfoExt.deviceSupport.supportTalk != 0

    /**
     * Uses the first two rows of the shared three-row layout and hides the third.
     */
    override fun findViews() {
        row(speakerRow, R.string.devicesetting_speaker_volume)
        row(microphoneRow, R.string.devicesetting_microphone_volume)
        findView(R.id.setting_third).visibility = View.GONE
    }

    override fun bindData() {
        val device = device ?: return
        val volumes = volumes
        // Until the volumes arrive, bindData only starts the load and leaves the rows without
        // values.
        if (volumes == null) {
            load({ DeviceControlRequest.getMicroVolume(device.deviceSerial).remote() }) { this.volumes = it }
            return
        }
        value(speakerRow, volumes.speakerVolume.toString())
        value(microphoneRow, volumes.microphoneVolume.toString())
    }

    override fun onClick(v: View) {
        val device = device ?: return
        // Taps before the volumes are loaded do nothing.
        val volumes = volumes ?: return
        // Any view other than the speaker row is taken as the microphone row.
        val speaker = v == speakerRow
        val field = if (speaker) "speakerVolume" else "microphoneVolume"
        // The title, the current value and the field sent all follow from which row was tapped;
        // both rows share the 0 to 100 list.
        chooseValue(if (speaker) R.string.devicesetting_speaker_volume else R.string.devicesetting_microphone_volume, LEVELS,
            if (speaker) volumes.speakerVolume else volumes.microphoneVolume, { it.toString() }, { volume ->
                DeviceRequests.setSetting(device.deviceSerial, "/ISAPI/System/TwoWayAudio/channels/1", "TwoWayAudioChannel") {
                    it.addProperty(field, volume)
                }
            }) { if (speaker) volumes.speakerVolume = it else volumes.microphoneVolume = it }
    }

    companion object {
        /**
         * Eleven levels: 0, 10, and so on up to 100.
         */
        private val LEVELS = (0..100 step 10).toList()
    }
}

/** The video standard (PAL or NTSC) of a recorder's analog inputs, as the device holds it. */
@HolderType(SettingType.TYPE_VIDEO_MODEL)
class VideoModelHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_video_model

    /**
     * The video standard text as last read from or sent to the device; null until then.
     */
    private var standard: String? = null

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        deviceInfoExt.deviceModel == DeviceModel.DVR

    override fun value(): CharSequence? {
        val device = device ?: return null
        // Each call while standard is still null starts a read of videoStandard; the row shows no
        // value meanwhile.
        if (standard == null) {
            load({ DeviceRequests.getSetting(device.deviceSerial, PATH, ROOT)?.get("videoStandard")?.asString }) { standard = it }
        }
        return standard
    }

    override fun onClick(v: View) {
        val device = device ?: return
        // Both choices are sent as text in the input channel's videoStandard.
        chooseValue(titleRes, STANDARDS, standard, { it }, { chosen ->
            DeviceRequests.setSetting(device.deviceSerial, PATH, ROOT) { it.addProperty("videoStandard", chosen) }
        }) { standard = it }
    }

    companion object {
        private const val PATH = "/ISAPI/System/Video/inputs/channels/1"
        private const val ROOT = "VideoInputChannel"
        private val STANDARDS = listOf("PAL", "NTSC")
    }
}

/** How long an access-control device keeps its door open (its status's open time), in seconds. */
@HolderType(SettingType.TYPE_DOOR_OPEN)
class DoorOpenHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.devicesetting_door_open

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceInfoExt.deviceModel)

    /** Whether the door's settings were asked of the device (once, when its status has no open time). */
    private var asked = false

    override fun value(): CharSequence? {
        val device = device ?: return null
        val seconds = device.statusInfo?.optionals?.acsOpenTime ?: 0
        // With no open time cached, the door's settings are asked for once per holder. The answer
        // also fills the password state that EntrancePasswordHolder shows (1 when remote control
        // needs a password).
        if (seconds <= 0 && !asked) {
            asked = true
            // Channel 1's door parameters; openDuration becomes the cached open time.
            load({ DeviceRequests.getDoorParam(device.deviceSerial, 1).remote() }) { param ->
                optionals(device)?.acsOpenTime = param.openDuration
                optionals(device)?.acsPasswd = if (param.remoteControlPWStatus) 1 else 0
            }
        }
        // A zero or negative time shows no value rather than "0 seconds".
        return if (seconds <= 0) null else containerView.context.getString(R.string.devicesetting_seconds, seconds)
    }

    override fun onClick(v: View) {
        val device = device ?: return
        chooseValue(titleRes, DURATIONS, device.statusInfo?.optionals?.acsOpenTime, { v.context.getString(R.string.devicesetting_seconds, it) }, { seconds ->
            DeviceRequests.setSetting(device.deviceSerial, DOOR, "DoorParam") { it.addProperty("openDuration", seconds) }
        }) {
            // Cached and saved, so value() shows the new time without asking the device.
            optionals(device)?.acsOpenTime = it
            device.statusInfo.save()
        }
    }

    companion object {
        /**
         * Shared with EntrancePasswordHolder, which writes the password to the same door settings.
         */
        const val DOOR = "/ISAPI/AccessControl/Door/param/1"
        private val DURATIONS = listOf(1, 3, 5, 10, 15, 30)
    }
}

/** The password that opening an access-control device's door from the app asks (its status: set or not). */
@HolderType(SettingType.TYPE_ENTRANCE_PASSWORD)
class EntrancePasswordHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    ValueSettingHolder(view, callback, disposable) {

    override val titleRes = R.string.entrance_password_open_door

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = deviceInfoExt != null && !deviceInfoExt.isShared &&
        DeviceModelGroup.ENTRANCE_DOOR.isBelong(deviceInfoExt.deviceModel)

    /**
     * Only an acsPasswd of 1 counts as set; 0 or a missing status shows not set.
     */
    override fun value(): CharSequence? = containerView.context.getString(
        if (device?.statusInfo?.optionals?.acsPasswd == 1) R.string.devicesetting_password_set else R.string.devicesetting_password_not_set)

    override fun onClick(v: View) {
        val device = device ?: return
        ask(R.string.entrance_input_password, null, PASSWORD) { password ->
            send({
                // Turns the password requirement on and sends the password in one request, so the
                // state and the password change together.
                DeviceRequests.setSetting(device.deviceSerial, DoorOpenHolder.DOOR, "DoorParam") {
                    it.addProperty("remoteControlPWStatus", true)
                    it.addProperty("remoteControlPassword", password)
                }
            }) {
                optionals(device)?.acsPasswd = 1
                // Saved, so the row reads set from then on.
                device.statusInfo.save()
            }
        }
    }
}
