/*
 * Holds one camera channel of a device as a Realm object, with its name, cover, display value,
 * video level and the nested stream qualities, VtmInfo, channel statuses and share details. Every
 * public getter and setter goes through the matching realmGet$/realmSet$ method, which reads or
 * writes the plain field on an unmanaged object and is overridden by Realm's proxy subclass on a
 * managed one. The two-argument constructor builds the primary key from serial and channel, and
 * save() hands this single object to CameraRepository. isOnline, getVideoQualityInfo and
 * getStreamType derive their answers from the nested ChannelInfo and VideoQualityInfo objects.
 */
package com.ys.devicemgr.model.camera;

import com.ys.devicemgr.data.datasource.CameraRepository;
import com.ys.devicemgr.model.DataModel;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.CameraInfoRealmInterface;

/**
 * Realm model CameraInfo; its fields are those its generated proxy com_ys_devicemgr_model_camera_CameraInfoRealmProxy stores.
 */
@RealmClass
public class CameraInfo implements CameraInfoRealmInterface, DataModel, RealmModel {
    /**
     * Primary key, which the two-argument constructor builds from serial, underscore and channel
     * number; setKey can overwrite it, and CameraInfoDao looks rows up by this field's name.
     */
    @PrimaryKey
    String key;
    String cameraId;
    String cameraName;
    int channelNo;
    String cameraCover;
    String deviceSerial;
    int isShow;
    int videoLevel;
    /**
     * Each entry pairs a stream type with a video level; when this is null or empty,
     * getVideoQualityInfo answers null and getStreamType answers 1.
     */
    RealmList<VideoQualityInfo> videoQualityInfos;
    VtmInfo vtmInfo;
    String streamBizUrl;
    /**
     * When this is null, isOnline answers true.
     */
    ChannelInfo deviceChannelInfo;
    ShareInfo cameraShareInfo;

    /**
     * Realm's proxy subclass runs this through super(), so a managed instance injects its object
     * context here; an instance made with new is no proxy and skips the step.
     */
    public CameraInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /** A camera of the device on the channel, stored under the key of both. */
    public CameraInfo(String deviceSerial, int channelNo) {
        // Runs the context injection before the three writes below, so a proxy instance already
        // has its context when its setters run.
        this();
        // For serial "ABC123" and channel 1 the key is "ABC123_1"; Java's string concatenation
        // turns a null serial into "null_1".
        realmSet$key(deviceSerial + "_" + channelNo);
        realmSet$deviceSerial(deviceSerial);
        realmSet$channelNo(channelNo);
    }

    @Override
    public void save() {
        // Wraps this object in a one-element list, because saveCameraInfos takes a list, and calls
        // local() on what it returns.
        CameraRepository.saveCameraInfos(java.util.Collections.singletonList(this)).local();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getCameraId() {
        return realmGet$cameraId();
    }

    public void setCameraId(String cameraId) {
        realmSet$cameraId(cameraId);
    }

    public String getCameraName() {
        return realmGet$cameraName();
    }

    public void setCameraName(String cameraName) {
        realmSet$cameraName(cameraName);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public String getCameraCover() {
        return realmGet$cameraCover();
    }

    public void setCameraCover(String cameraCover) {
        realmSet$cameraCover(cameraCover);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getIsShow() {
        return realmGet$isShow();
    }

    public void setIsShow(int isShow) {
        realmSet$isShow(isShow);
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public RealmList<VideoQualityInfo> getVideoQualityInfos() {
        return realmGet$videoQualityInfos();
    }

    public void setVideoQualityInfos(RealmList<VideoQualityInfo> videoQualityInfos) {
        realmSet$videoQualityInfos(videoQualityInfos);
    }

    public VtmInfo getVtmInfo() {
        return realmGet$vtmInfo();
    }

    public void setVtmInfo(VtmInfo vtmInfo) {
        realmSet$vtmInfo(vtmInfo);
    }

    public String getStreamBizUrl() {
        return realmGet$streamBizUrl();
    }

    public void setStreamBizUrl(String streamBizUrl) {
        realmSet$streamBizUrl(streamBizUrl);
    }

    /** Whether the channel has a signal: signalStatus 1, or no channel info at all. */
    public boolean isOnline() {
        // A signalStatus of 1 gives true; 0 gives false, and so does any other value such as 2.
        ChannelInfo channelInfo = getDeviceChannelInfo();
        return channelInfo == null || channelInfo.getSignalStatus() == 1;
    }

    public ChannelInfo getDeviceChannelInfo() {
        return realmGet$deviceChannelInfo();
    }

    public void setDeviceChannelInfo(ChannelInfo deviceChannelInfo) {
        realmSet$deviceChannelInfo(deviceChannelInfo);
    }

    public ShareInfo getCameraShareInfo() {
        return realmGet$cameraShareInfo();
    }

    public void setCameraShareInfo(ShareInfo cameraShareInfo) {
        realmSet$cameraShareInfo(cameraShareInfo);
    }

    /** The stream of the type among the camera's qualities, or null. */
    public VideoQualityInfo getVideoQualityInfo(int streamType) {
        // Walks the list in order and returns the first entry whose type matches, so with two
        // entries of stream type 2 the earlier one wins.
        RealmList<VideoQualityInfo> qualities = realmGet$videoQualityInfos();
        if (qualities != null) {
            for (VideoQualityInfo quality : qualities) {
                if (quality.getStreamType() == streamType) {
                    return quality;
                }
            }
        }
        return null;
    }

    /**
     * The stream type of the camera's video level; without a quality of that level the highest
     * stream type it has (its main stream), 1 when it lists none.
     */
    public int getStreamType() {
        RealmList<VideoQualityInfo> qualities = realmGet$videoQualityInfos();
        // Starting at 1 keeps the fallback from going below 1: with the single entry (type 0,
        // level 5) and a video level of 2 the answer is 1.
        int highest = 1;
        if (qualities != null) {
            for (VideoQualityInfo quality : qualities) {
                // The first entry at the camera's level ends the walk, and later entries are not
                // looked at: for level 2 and the list (type 1, level 2), (type 2, level 1) the
                // answer is 1.
                if (quality.getVideoLevel() == realmGet$videoLevel()) {
                    return quality.getStreamType();
                }
                // Only entries seen before a level match feed the maximum; for level 3 and the
                // same list no entry matches, and the answer is max(1, 1, 2) = 2.
                highest = Math.max(highest, quality.getStreamType());
            }
        }
        return highest;
    }

    /**
     * In this class only these realmGet$/realmSet$ methods touch the fields directly; Realm's
     * proxy subclass overrides each of them to use the database instead.
     */
    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public String realmGet$cameraId() {
        return cameraId;
    }

    @Override
    public void realmSet$cameraId(String value) {
        this.cameraId = value;
    }

    @Override
    public String realmGet$cameraName() {
        return cameraName;
    }

    @Override
    public void realmSet$cameraName(String value) {
        this.cameraName = value;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public String realmGet$cameraCover() {
        return cameraCover;
    }

    @Override
    public void realmSet$cameraCover(String value) {
        this.cameraCover = value;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public int realmGet$isShow() {
        return isShow;
    }

    @Override
    public void realmSet$isShow(int value) {
        this.isShow = value;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public void realmSet$videoLevel(int value) {
        this.videoLevel = value;
    }

    @Override
    public RealmList<VideoQualityInfo> realmGet$videoQualityInfos() {
        return videoQualityInfos;
    }

    @Override
    public void realmSet$videoQualityInfos(RealmList<VideoQualityInfo> value) {
        this.videoQualityInfos = value;
    }

    @Override
    public VtmInfo realmGet$vtmInfo() {
        return vtmInfo;
    }

    @Override
    public void realmSet$vtmInfo(VtmInfo value) {
        this.vtmInfo = value;
    }

    @Override
    public String realmGet$streamBizUrl() {
        return streamBizUrl;
    }

    @Override
    public void realmSet$streamBizUrl(String value) {
        this.streamBizUrl = value;
    }

    @Override
    public ChannelInfo realmGet$deviceChannelInfo() {
        return deviceChannelInfo;
    }

    @Override
    public void realmSet$deviceChannelInfo(ChannelInfo value) {
        this.deviceChannelInfo = value;
    }

    @Override
    public ShareInfo realmGet$cameraShareInfo() {
        return cameraShareInfo;
    }

    @Override
    public void realmSet$cameraShareInfo(ShareInfo value) {
        this.cameraShareInfo = value;
    }
}
