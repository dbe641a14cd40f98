/*
 * Presents an OpenCameraInfo through the CameraInfoEx contract so SDK code can treat it like any
 * other camera. Most getters return fixed defaults, and most setters do nothing; only the time
 * plan and pre-video level setters pass through to the base class. Device id, serial and VTM data
 * come from the linked deviceInfoEx, so that field needs setting before those calls give useful
 * results. Stream type is derived from the camera's video level, first through its quality list
 * and then through its dash-separated capability string.
 */
package com.hikvision.hikconnect.opendevice

import com.hikvision.hikconnect.sdk.camera.CameraAbility
import com.hikvision.hikconnect.sdk.camera.CameraInfoEx
import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt
import com.hikvision.hikconnect.sdk.proguard.ProguardFree
import com.ys.devicemgr.model.camera.ChannelInfo
import com.ys.devicemgr.model.camera.SharePermission
import com.ys.devicemgr.model.camera.VideoQualityInfo
import com.ys.devicemgr.model.camera.VtmInfo
import com.ys.devicemgr.model.filter.DeviceSwitchType
import com.ys.devicemgr.model.filter.SwitchStatusInfo
import com.ys.devicemgr.model.filter.timeplan.TimePlanInfo
import com.ys.devicemgr.model.filter.timeplan.TimePlanType

class OpenCameraInfoEx(
    val cameraInfo: OpenCameraInfo
) : CameraInfoEx(), ProguardFree {

    /**
     * While null, getDeviceId and getDeviceSerial return an empty string and getVtmInfo returns
     * null.
     */
    var deviceInfoEx: OpenDeviceInfoEx? = null

    /**
     * Filled once by getVtmInfo. setVtmInfo ignores its argument, so after the first build the
     * cached value stays even if deviceInfoEx changes.
     */
    private var mVtmInfo: VtmInfo? = null

    override fun copy(cameraInfoEx: CameraInfoEx) {}
    override fun isSharing(): Boolean = false

    override fun getCameraAbility(): CameraAbility? = null
    override fun getCameraInfoExt(): CameraInfoExt? = null
    override fun getCameraID(): String = cameraInfo.cameraId
    override fun getCameraName(): String = cameraInfo.cameraId
    override fun getChannelNo(): Int = cameraInfo.cameraNo
    override fun getChannelType(): Int = 1
    override fun getDeviceChannelInfo(): ChannelInfo? = null
    override fun getDeviceId(): String = deviceInfoEx?.deviceID ?: ""
    override fun getDeviceSerial(): String = getDeviceId()
    override fun getDeviceType(): Int = 1
    override fun getLockNum(): Int = 0
    override fun getLockNum(defaultNum: Int): Int = 0
    override fun getPowerPrecent(): Int = 100
    override fun getRemotePlayPermission(): Int = cameraInfo.permission
    override fun getSharePermission(): SharePermission? = null
    override fun getSwitchStatus(type: DeviceSwitchType?): Boolean = false
    override fun getTimePlanInfo(type: TimePlanType?): TimePlanInfo? = null
    override fun getVoiceChannelNumber(): Int = 0
    override fun hasChannelZero(): Boolean = false
    override fun isLocal(): Boolean = false
    /**
     * Only status 1 counts as online; any other value is reported offline.
     */
    override fun isOnline(): Boolean = cameraInfo.status == 1
    override fun isOpenTempService(): Boolean = false
    override fun setCameraAbility(cameraAbility: CameraAbility?) {}
    override fun setCameraInfoExt(cameraInfoExt: CameraInfoExt?) {}
    override fun setDeviceChannelInfo(deviceChannelInfo: ChannelInfo?) {}
    override fun setLocal(local: Boolean) {}
    override fun setOpenTempService(openTempService: Boolean) {}
    override fun setSwitchStatus(type: DeviceSwitchType?, enable: Boolean) {}
    override fun setSwitchStatusInfos(switchStatusInfos: MutableList<SwitchStatusInfo>?) {}
    override fun setVtmInfo(vtmInfo: VtmInfo?) {}
    /**
     * A pass-through, unlike the no-op setters above, so the value reaches the base class instead
     * of being dropped.
     */
    override fun setTimePlanInfo(type: TimePlanType?, timePlanInfo: TimePlanInfo?) {
        super.setTimePlanInfo(type, timePlanInfo)
    }

    override fun getPreVideoLevel(): Int = super.getPreVideoLevel()

    override fun setPreVideoLevel(preVideoLevel: Int) {
        super.setPreVideoLevel(preVideoLevel)
    }

    /**
     * The V17 flag is ignored, so both overloads give the same result.
     */
    override fun getStreamType(isSupportV17: Boolean): Int = getStreamType()

    /**
     * Level 3 maps straight to 0. Otherwise the first quality entry with a matching level supplies
     * its stream type, or 1 if that type is null. Without a match, the capability item at the
     * video-level index decides: 0 or 1 there gives 0, and anything else gives 1. For example,
     * capability "1-2-0" with level 1 reads "2" and returns 1, while level 2 reads "0" and returns
     * 0.
     */
    fun getStreamType(): Int {
        if (cameraInfo.videoLevel == 3) {
            return 0
        }
        val videoQualityInfoEntities = cameraInfo.getVideoQualityInfos()
        if (videoQualityInfoEntities != null && videoQualityInfoEntities.size > 0) {
            for (i in videoQualityInfoEntities.indices) {
                if (videoQualityInfoEntities[i] != null && videoQualityInfoEntities[i].videoLevel == cameraInfo.videoLevel) {
                    val streamType = videoQualityInfoEntities[i]?.streamType
                    return streamType ?: 1
                }
            }
        }
        // Fall back to the "-"-separated capability string, indexed by video level
        val capabilityItems = cameraInfo.capability.split("-")
        // A capability with no dash splits into a single item, so the stream type defaults to 1.
        return if (capabilityItems.size < 2) {
            1
        } else {
            // Levels above 2, or levels past the end of the item list, never read an item and fall
            // through to 1.
            if (cameraInfo.videoLevel <= 2 && cameraInfo.videoLevel < capabilityItems.size && (capabilityItems[cameraInfo.videoLevel].toInt() == 1 || capabilityItems[cameraInfo.videoLevel].toInt() == 0)) {
                0
            } else 1
        }
    }

    /**
     * Built lazily from the device's vtmIp and vtmPort the first time deviceInfoEx holds device
     * info. Before that it returns null, and each later call tries again.
     */
    override fun getVtmInfo(): VtmInfo? {
        val deviceInfo = deviceInfoEx?.deviceInfo
        if (mVtmInfo == null && deviceInfo != null) {
            mVtmInfo = VtmInfo().apply {
                domain = deviceInfo.vtmIp
                externalIp = ""
                forceStreamType = this.forceStreamType
                idcType = null
                internalIp = null
                isBackup = 0
                port = deviceInfo.vtmPort
            }
        }
        return mVtmInfo
    }

    /**
     * Returns a new object that copies only stream type and level from the first entry with the
     * requested level. It returns null when the list is null, empty or has no match.
     */
    override fun getVideoQualityInfo(videoLevel: Int): VideoQualityInfo? {
        val videoQualityInfos = cameraInfo.videoQualityInfos
        if(videoQualityInfos == null || videoQualityInfos.isEmpty()){
            return null
        }
        for(info in videoQualityInfos) {
            if (info.videoLevel == videoLevel) {
                val quality = VideoQualityInfo()
                quality.streamType = info.streamType
                quality.videoLevel = info.videoLevel
                return quality
            }
        }
        return null
    }

    /**
     * Always returns a fresh list, which is empty when the source is null or empty, so callers may
     * change it without touching cameraInfo's entries.
     */
    override fun getVideoQualityInfos(): MutableList<VideoQualityInfo> {
        val videoQualityInfos = cameraInfo.videoQualityInfos
        if(videoQualityInfos == null || videoQualityInfos.isEmpty()){
            return mutableListOf()
        }
        val result = ArrayList<VideoQualityInfo>(videoQualityInfos.size)
        for(info in videoQualityInfos) {
            val quality = VideoQualityInfo()
            quality.streamType = info.streamType
            quality.videoLevel = info.videoLevel
            result.add(quality)
        }
        return result
    }

    /**
     * Nothing is stored, so every call gives a new empty list regardless of earlier
     * setSwitchStatusInfos calls.
     */
    override fun getSwitchStatusInfos(): MutableList<SwitchStatusInfo> {
        return mutableListOf()
    }

    override fun isSharedCamera(): Boolean {
        // isShared is compared as a string, and only "2" counts as shared.
        return cameraInfo.isShared == "2"
    }
}
