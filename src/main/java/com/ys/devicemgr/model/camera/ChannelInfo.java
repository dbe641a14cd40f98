/*
 * Holds four integer statuses of a camera channel, privacy, power, global and signal, as a Realm
 * object that CameraInfo nests. Each getter and setter routes through its realmGet$/realmSet$
 * pair, which reads the plain field on an unmanaged object and is overridden by Realm's proxy
 * subclass on a managed one. CameraInfo.isOnline reads signalStatus and counts the channel online
 * only when it equals 1.
 */
package com.ys.devicemgr.model.camera;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.ChannelInfoRealmProxyInterface;

/**
 * Realm model ChannelInfo; its fields are those its generated proxy com_ys_devicemgr_model_camera_ChannelInfoRealmProxy stores.
 */
@RealmClass
public class ChannelInfo implements ChannelInfoRealmProxyInterface, RealmModel {
    int privacyStatus;
    int powerStatus;
    int globalStatus;
    /**
     * Stays 0 on a fresh unmanaged object, which makes CameraInfo.isOnline answer false until 1 is
     * set.
     */
    int signalStatus;

    /**
     * Only a proxy instance injects its object context here; new ChannelInfo() keeps all four
     * statuses at 0.
     */
    public ChannelInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getPrivacyStatus() {
        return realmGet$privacyStatus();
    }

    public void setPrivacyStatus(int privacyStatus) {
        realmSet$privacyStatus(privacyStatus);
    }

    public int getPowerStatus() {
        return realmGet$powerStatus();
    }

    public void setPowerStatus(int powerStatus) {
        realmSet$powerStatus(powerStatus);
    }

    public int getGlobalStatus() {
        return realmGet$globalStatus();
    }

    public void setGlobalStatus(int globalStatus) {
        realmSet$globalStatus(globalStatus);
    }

    public int getSignalStatus() {
        return realmGet$signalStatus();
    }

    public void setSignalStatus(int signalStatus) {
        realmSet$signalStatus(signalStatus);
    }

    @Override
    public int realmGet$privacyStatus() {
        return privacyStatus;
    }

    @Override
    public void realmSet$privacyStatus(int value) {
        this.privacyStatus = value;
    }

    @Override
    public int realmGet$powerStatus() {
        return powerStatus;
    }

    @Override
    public void realmSet$powerStatus(int value) {
        this.powerStatus = value;
    }

    @Override
    public int realmGet$globalStatus() {
        return globalStatus;
    }

    @Override
    public void realmSet$globalStatus(int value) {
        this.globalStatus = value;
    }

    @Override
    public int realmGet$signalStatus() {
        return signalStatus;
    }

    @Override
    public void realmSet$signalStatus(int value) {
        this.signalStatus = value;
    }
}
