/*
 * Pairs a stream type with a video level as a Realm object, one entry of CameraInfo's list of
 * qualities. CameraInfo.getVideoQualityInfo looks entries up by stream type, and getStreamType
 * looks them up by video level, falling back to the largest type. Accessors go through
 * realmGet$/realmSet$, so Realm's proxy subclass can redirect them to the database.
 */
package com.ys.devicemgr.model.camera;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.VideoQualityInfoRealmInterface;

/**
 * Realm model VideoQualityInfo; its fields are those its generated proxy com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy stores.
 */
@RealmClass
public class VideoQualityInfo implements VideoQualityInfoRealmInterface, RealmModel {
    int streamType;
    /**
     * Compared with CameraInfo's own videoLevel to choose the stream type; the first equal entry
     * wins.
     */
    int videoLevel;

    public VideoQualityInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getStreamType() {
        return realmGet$streamType();
    }

    public void setStreamType(int streamType) {
        realmSet$streamType(streamType);
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    @Override
    public int realmGet$streamType() {
        return streamType;
    }

    @Override
    public void realmSet$streamType(int value) {
        this.streamType = value;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public void realmSet$videoLevel(int value) {
        this.videoLevel = value;
    }
}
