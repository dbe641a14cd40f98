package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface;

/**
 * Realm model DeviceStatusExtInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy stores.
 */
@RealmClass
public class DeviceStatusExtInfo implements com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    int unnormalStatus;
    int upgradeAvailable;

    public DeviceStatusExtInfo() {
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

    public int getUnnormalStatus() {
        return realmGet$unnormalStatus();
    }

    public void setUnnormalStatus(int unnormalStatus) {
        realmSet$unnormalStatus(unnormalStatus);
    }

    public int getUpgradeAvailable() {
        return realmGet$upgradeAvailable();
    }

    public void setUpgradeAvailable(int upgradeAvailable) {
        realmSet$upgradeAvailable(upgradeAvailable);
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
    public int realmGet$unnormalStatus() {
        return unnormalStatus;
    }

    @Override
    public void realmSet$unnormalStatus(int value) {
        this.unnormalStatus = value;
    }

    @Override
    public int realmGet$upgradeAvailable() {
        return upgradeAvailable;
    }

    @Override
    public void realmSet$upgradeAvailable(int value) {
        this.upgradeAvailable = value;
    }
}
