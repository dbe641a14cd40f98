/*
 * Wraps a CameraInfoExt model. setCameraInfoExt copies its values into the inherited CameraInfo
 * fields, while most of the other accessors read or write the wrapped model directly. Because of
 * that, the model must be set through the one-argument constructor or setCameraInfoExt before
 * those delegating methods are called. If it is not, cameraInfoExt is null and they throw
 * NullPointerException. The isLocal flag switches how the camera ID and stream type are derived.
 * The preferred video level is cached per camera ID in CacheKeys.preVideoLevel, loaded on first
 * read and written on change.
 */
package com.hikvision.hikconnect.sdk.camera;

import com.hikvision.hikconnect.sdk.pre.model.camera.CameraInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.pre.model.device.category.DeviceModel;
import com.ys.devicemgr.model.camera.ChannelInfo;
import com.ys.devicemgr.model.camera.SharePermission;
import com.ys.devicemgr.model.camera.VideoQualityInfo;
import com.ys.devicemgr.model.camera.VtmInfo;
import com.ys.devicemgr.model.filter.DeviceSwitchType;
import com.ys.devicemgr.model.filter.SwitchStatusInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanInfo;
import com.ys.devicemgr.model.filter.timeplan.TimePlanType;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheKeys;
import unnamed.CameraItem;

public class CameraInfoEx extends CameraInfo implements CameraItem {
    private CameraInfoExt cameraInfoExt;
    private boolean isStopping = false;
    private boolean isLocal = false;
    private boolean isOpenTempService = false;
    private boolean isThermalCamera = false;
    /**
     * Declared as Integer so it can be null when no value has been set.
     */
    private Integer supplementLightStatus;
    /**
     * Starts as an empty list. The getter returns this same list and the setter replaces the
     * reference, so callers that modify the returned list change this object's state.
     */
    private List<Integer> connectCamreaList = new ArrayList<>();
    /**
     * Integer.MIN_VALUE marks "not loaded yet", which makes getPreVideoLevel fetch the value from
     * the cache on its first call.
     */
    private int preVideoLevel = Integer.MIN_VALUE;

    private CameraAbility cameraAbility;

    public Integer getSupplementLightStatus() {
        return supplementLightStatus;
    }

    public void setSupplementLightStatus(Integer supplementLightStatus) {
        this.supplementLightStatus = supplementLightStatus;
    }

    public boolean isStopping() {
        return isStopping;
    }

    public void setIsStopping(boolean isStopping) {
        this.isStopping = isStopping;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public boolean isOpenTempService() {
        return isOpenTempService;
    }

    public void setOpenTempService(boolean openTempService) {
        isOpenTempService = openTempService;
    }

    public boolean isThermalCamera() {
        return isThermalCamera;
    }

    public void setThermalCamera(boolean thermalCamera) {
        isThermalCamera = thermalCamera;
    }

    public List<Integer> getConnectCamreaList() {
        return connectCamreaList;
    }

    public void setConnectCamreaList(List<Integer> connectCamreaList) {
        this.connectCamreaList = connectCamreaList;
    }

    /**
     * Leaves cameraInfoExt null, so only the plain field accessors are usable until
     * setCameraInfoExt is called.
     */
    public CameraInfoEx() {

    }

    public CameraInfoEx(CameraInfoExt cameraInfoExt) {
        setCameraInfoExt(cameraInfoExt);
    }

    /**
     * Takes a snapshot into the base fields. Later changes to the model's name, cover and similar
     * values are not seen by those getters unless this method is called again. The model and its
     * getCameraInfo() must both be non-null.
     */
    public void setCameraInfoExt(CameraInfoExt cameraInfoExt) {
        this.cameraInfoExt = cameraInfoExt;
        setCameraID(cameraInfoExt.getCameraId());
        setCameraName(cameraInfoExt.getCameraInfo().getCameraName());
        setChannelNo(cameraInfoExt.getChannelNo());
        setDeviceID(cameraInfoExt.getDeviceSerial());
        setBigThumbnailUrl(cameraInfoExt.getCameraInfo().getCameraCover());
        // Only an isShow value of 1 marks the camera as added. Every other value clears the flag.
        setAdded(cameraInfoExt.getCameraInfo().getIsShow() == 1);
        setVideoLevel(cameraInfoExt.getCameraInfo().getVideoLevel());
        // A signalStatus of 1 gives status 1 and any other value gives 2. With no channel info at
        // all the camera is treated as online (1).
        if (cameraInfoExt.getCameraInfo().getDeviceChannelInfo() != null) {
            setStatus(cameraInfoExt.getCameraInfo().getDeviceChannelInfo().getSignalStatus() == 1 ? 1 : 2);
        } else {
            setStatus(1);
        }
        // Without share info, isShared and inviterName keep whatever values they held before, so
        // reusing an instance can carry over old values.
        if (cameraInfoExt.getCameraInfo().getCameraShareInfo() != null) {
            setIsShared(cameraInfoExt.getCameraInfo().getCameraShareInfo().getIsShared());
            setInviterName(cameraInfoExt.getCameraInfo().getCameraShareInfo().getInviterName());
        }
        setStreamBizUrl(cameraInfoExt.getCameraInfo().getStreamBizUrl());
        // defence and powerStatus are likewise left unchanged when there is no channel info.
        if (cameraInfoExt.getCameraInfo().getDeviceChannelInfo() != null) {
            setDefence(cameraInfoExt.getCameraInfo().getDeviceChannelInfo().getGlobalStatus());
            setPowerStatus(cameraInfoExt.getCameraInfo().getDeviceChannelInfo().getPowerStatus());
        }
    }

    public CameraInfoExt getCameraInfoExt() {
        return cameraInfoExt;
    }

    /**
     * Remote cameras return the model's stream type for the main stream and one less for the sub
     * stream, so type 2 gives 2 or 1. Local cameras ignore isMain: a video level of 3 gives 1, and
     * level -1 gives 2.
     */
    public int getStreamType(boolean isMain) {
        if (!isLocal) {
            int type = cameraInfoExt.getCameraInfo().getStreamType();
            return isMain ? type : type - 1;
        } else {
            if (getVideoLevel() >= 2) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * A local camera gets a composite ID, so device "ABC", channel 3, type 0 gives "ABC|3|0".
     * Because this is also the key for the preVideoLevel cache, switching isLocal changes which
     * cache entry is used.
     */
    @Override
    public String getCameraID() {
        if (isLocal) {
            return getDeviceID() + "|" + getChannelNo() + "|" + getChannelType();
        } else {
            return super.getCameraID();
        }
    }

    public TimePlanInfo getTimePlanInfo(TimePlanType type) {
        return cameraInfoExt.getTimePlanInfo(type);
    }

    public void setTimePlanInfo(TimePlanType type, TimePlanInfo timePlanInfo) {
        cameraInfoExt.setTimePlanInfo(type, timePlanInfo);
    }

    public VtmInfo getVtmInfo() {
        return cameraInfoExt.getCameraInfo().getVtmInfo();
    }

    public void setVtmInfo(VtmInfo vtmInfo) {
        cameraInfoExt.getCameraInfo().setVtmInfo(vtmInfo);
    }

    public VideoQualityInfo getVideoQualityInfo(int streamType) {
        return cameraInfoExt.getCameraInfo().getVideoQualityInfo(streamType);
    }

    public List<VideoQualityInfo> getVideoQualityInfos() {
        return cameraInfoExt.getCameraInfo().getVideoQualityInfos();
    }

    public ChannelInfo getDeviceChannelInfo() {
        return cameraInfoExt.getCameraInfo().getDeviceChannelInfo();
    }

    public void setDeviceChannelInfo(ChannelInfo channelInfo) {
        cameraInfoExt.getCameraInfo().setDeviceChannelInfo(channelInfo);
    }

    public List<SwitchStatusInfo> getSwitchStatusInfos() {
        return cameraInfoExt.getSwitchStatusInfos();
    }

    public void setSwitchStatusInfos(List<SwitchStatusInfo> switchStatusInfos) {
        cameraInfoExt.setSwitchStatusInfos(switchStatusInfos);
    }

    public Boolean getSwitchStatus(DeviceSwitchType deviceSwitchType) {
        return cameraInfoExt.getSwitchStatus(deviceSwitchType);
    }

    public void setSwitchStatus(DeviceSwitchType type, boolean status) {
        cameraInfoExt.setSwitchStatus(type, status);
    }

    public SharePermission getSharePermission() {
        return cameraInfoExt.getSharePermission();
    }

    /**
     * Returns the playback permission from the wrapped model's SharePermission.
     */
    @Override
    public int getRemotePlayPermission() {
        return getSharePermission().getPlaybackPermission();
    }

    /**
     * The first call reads the cache using getCameraID(). A missing entry stores -2, so later
     * calls return -2 without looking in the cache again.
     */
    public int getPreVideoLevel() {
        if (preVideoLevel == Integer.MIN_VALUE) {
            Integer value = CacheKeys.preVideoLevel.get(getCameraID());
            preVideoLevel = (value != null ? value : -2);
        }
        return preVideoLevel;
    }

    /**
     * The cache is written only when the value differs from the field. A field still holding the
     * MIN_VALUE marker counts as different, so the first set is always persisted.
     */
    public void setPreVideoLevel(int preVideoLevel) {
        if (this.preVideoLevel != preVideoLevel) {
            this.preVideoLevel = preVideoLevel;
            CacheKeys.preVideoLevel.put(getCameraID(), preVideoLevel);
        }
    }

    /**
     * Only status 1 counts as online. setCameraInfoExt sets 1 when there is no channel info.
     */
    @Override
    public boolean isOnline() {
        return status == 1;
    }

    /**
     * This overloads copy(CameraInfo). It takes the base fields and preVideoLevel only;
     * cameraInfoExt, isLocal, the other flags, connectCamreaList and cameraAbility keep this
     * instance's values.
     */
    public void copy(CameraInfoEx cameraInfoEx) {
        super.copy(cameraInfoEx);
        this.preVideoLevel = cameraInfoEx.preVideoLevel;
    }

    /**
     * True only for channel 0. The default of -1 gives false.
     */
    @Override
    public boolean hasChannelZero() {
        return getChannelNo() == 0;
    }

    @Override
    public int getPowerPrecent() {
        return getPowerStatus();
    }

    /**
     * getDeviceSerial and getDeviceId both resolve to the inherited getDeviceID.
     */
    @Override
    public String getDeviceSerial() {
        return getDeviceId();
    }

    @Override
    public String getDeviceId() {
        return getDeviceID();
    }

    /**
     * 是否是被分享的设备
     */
    public boolean isSharedCamera() {
        // An isShared value of 2 is the only one that makes this true.
        return getIsShared() == 2;
    }

    @Override
    public int getDeviceType() {
        // Returns the constant 1 for every instance.
        return 1;
    }

    @Override
    public boolean isSharing() {
        // Tests for 1, unlike isSharedCamera's 2. The default of 0 satisfies neither method.
        return getIsShared() == 1;
    }

    public boolean isForceStreamTypeVtdu() {
        // Requires the model's VtmInfo to be non-null.
        return cameraInfoExt.getCameraInfo().getVtmInfo().isForceStreamTypeVtdu();
    }

    public int getVoiceChannelNumber() {
        DeviceInfoExt deviceInfoExt = cameraInfoExt.getDeviceInfoExt();
        // For a VIS device model the video channel number is used as the voice channel. With any
        // other model, or no device info, the stored mVoiceChannelNo is returned.
        if (deviceInfoExt != null && deviceInfoExt.getDeviceModel() == DeviceModel.VIS) {
            return getChannelNo();
        }
        return mVoiceChannelNo;
    }
    public int getLockNum() {
        // Returns 0 when device info or its status info is missing. Otherwise it looks up the lock
        // count for this camera's channel number.
        if (cameraInfoExt.getDeviceInfoExt() != null && cameraInfoExt.getDeviceInfoExt().getStatusInfo() != null) {
            return cameraInfoExt.getDeviceInfoExt().getStatusInfo().getOptionals().getLockNum(getChannelNo());
        }
        return 0;
    }
    
    public int getLockNum(int defaultNum) {
        // Works like getLockNum(), but returns the caller's default when info is missing and
        // passes that default on to the lookup.
        if (cameraInfoExt.getDeviceInfoExt() != null && cameraInfoExt.getDeviceInfoExt().getStatusInfo() != null) {
            return cameraInfoExt.getDeviceInfoExt().getStatusInfo().getOptionals().getLockNum(getChannelNo(), defaultNum);
        }
        return defaultNum;
    }
    /**
     * Set only through setCameraAbility, because setCameraInfoExt does not fill it. It stays null
     * until then.
     */
    public CameraAbility getCameraAbility() {
        return cameraAbility;
    }

    
    public void setCameraAbility(CameraAbility cameraAbility) {
        this.cameraAbility = cameraAbility;
    }
}
