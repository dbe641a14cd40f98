package com.hikvision.hikconnect.devicesetting.holder

import android.view.View
import com.hikvision.hikconnect.devicesetting.holder.common.AbstractSettingHolder
import com.hikvision.hikconnect.devicesetting.holder.common.SettingType
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt
import io.reactivex.disposables.CompositeDisposable
import unnamed.HolderCallback
import unnamed.HolderType

/*
 * The settings rows that SettingItemDeterminer lists but whose screens, layouts and device requests
 * the app does not hold: no device is offered them, and they have no layout, so the settings page
 * leaves them out.
 */

/** A settings row that the app cannot show. */
abstract class UnofferedSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    AbstractSettingHolder(view, callback, disposable) {

    override fun getLayoutId() = 0

    override fun isAvailable(deviceInfoExt: DeviceInfoExt?) = false
}

@HolderType(SettingType.TYPE_ADVANCE_LAN_SETTING)
class AdvanceLanSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_ALARM_DURATION)
class AlarmDurationHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_ALARM_REMIND)
class AlarmRemindHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_LANGUAGE)
class DeviceLanguageHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_NET_REPAIR)
class DeviceNetRepairHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_PORT_INFO)
class DevicePortInfoHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_SUBSYSTEM)
class DeviceSubsystemHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_TIME)
class DeviceTimeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DEVICE_TRANSFER)
class DeviceTransferHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DOOR_OPEN)
class DoorOpenHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_DVR_FACE_MANAGE)
class DvrFaceManageHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_ENTRANCE_PASSWORD)
class EntrancePasswordHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_INDICATOR_LIGHT)
class IndicatorLightHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_INFRARED)
class InfraredHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_LIGHT_SETTING)
class LightSettingHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_LINE_LINK)
class LineLinkHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_NET_RECONFIG)
class NetReconfigHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_ONLINE_TIME)
class OnlineTimeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_RECEIVE_DOOR_BELL)
class ReceiveDoorBellHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_SOUND_COLLECT)
class SoundCollectHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_SPEAKER_MICRO_VOLUME)
class SpeakerMicroVolumeHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_VIDEO_ENCRYPT)
class VideoEncyptHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_VIDEO_MODEL)
class VideoModelHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_VOICE_PROMPT)
class VoicePromptHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)

@HolderType(SettingType.TYPE_WIFI_STORAGE_VERSION)
class WifiStorageVersionHolder(view: View, callback: HolderCallback?, disposable: CompositeDisposable?) :
    UnofferedSettingHolder(view, callback, disposable)
