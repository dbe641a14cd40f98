package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface;

/**
 * Realm model KmsInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_KmsInfoRealmProxy stores.
 */
@RealmClass
public class KmsInfo implements com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    String secretKey;
    int version;

    public KmsInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getSecretKey() {
        return realmGet$secretKey();
    }

    public void setSecretKey(String secretKey) {
        realmSet$secretKey(secretKey);
    }

    public int getVersion() {
        return realmGet$version();
    }

    public void setVersion(int version) {
        realmSet$version(version);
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
    public String realmGet$secretKey() {
        return secretKey;
    }

    @Override
    public void realmSet$secretKey(String value) {
        this.secretKey = value;
    }

    @Override
    public int realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(int value) {
        this.version = value;
    }
}
