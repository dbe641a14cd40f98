/*
 * Holds one video quality option as a Realm model: a name string plus integer stream type and
 * level. Every public getter and setter goes through the matching realmGet$ or realmSet$ method
 * rather than the field, so a RealmObjectProxy subclass overriding those methods receives all
 * access, while a plain instance reads and writes its own three fields.
 */
package com.hikvision.hikconnect.opendevice;

import androidx.annotation.Keep;

import com.hikvision.hikconnect.sdk.proguard.ProguardFree;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.RealmClass;
import unnamed.VideoQualityInfosEntityRealmInterface;

@RealmClass
@Keep
public class VideoQualityInfosEntity implements ProguardFree, VideoQualityInfosEntityRealmInterface, RealmModel {

    private String videoQualityName;
    /**
     * Before any setter runs, streamType and videoLevel read as 0 and videoQualityName as null.
     */
    private int streamType;
    private int videoLevel;

    /**
     * For a plain new VideoQualityInfosEntity() the instanceof test is false and nothing is
     * injected.
     */
    public VideoQualityInfosEntity() {
        // Realm proxies need their object context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setVideoQualityName(String videoQualityName) {
        realmSet$videoQualityName(videoQualityName);
    }

    public void setStreamType(int streamType) {
        realmSet$streamType(streamType);
    }

    public void setVideoLevel(int videoLevel) {
        realmSet$videoLevel(videoLevel);
    }

    public String getVideoQualityName() {
        return realmGet$videoQualityName();
    }

    public int getStreamType() {
        return realmGet$streamType();
    }

    public int getVideoLevel() {
        return realmGet$videoLevel();
    }

    @Override
    public int realmGet$streamType() {
        return streamType;
    }

    @Override
    public int realmGet$videoLevel() {
        return videoLevel;
    }

    @Override
    public String realmGet$videoQualityName() {
        return videoQualityName;
    }

    @Override
    public void realmSet$streamType(int streamType) {
        this.streamType = streamType;
    }

    @Override
    public void realmSet$videoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    @Override
    public void realmSet$videoQualityName(String videoQualityName) {
        this.videoQualityName = videoQualityName;
    }
}
