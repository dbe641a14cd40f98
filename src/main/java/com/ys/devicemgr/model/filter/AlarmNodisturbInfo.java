package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.AlarmNodisturbInfoRealmProxyInterface;

/**
 * Realm model AlarmNodisturbInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy stores.
 */
@RealmClass
public class AlarmNodisturbInfo implements AlarmNodisturbInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    int alarmEnable;
    int callingEnable;

    public AlarmNodisturbInfo() {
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

    public int getAlarmEnable() {
        return realmGet$alarmEnable();
    }

    public void setAlarmEnable(int alarmEnable) {
        realmSet$alarmEnable(alarmEnable);
    }

    public int getCallingEnable() {
        return realmGet$callingEnable();
    }

    public void setCallingEnable(int callingEnable) {
        realmSet$callingEnable(callingEnable);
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
    public int realmGet$alarmEnable() {
        return alarmEnable;
    }

    @Override
    public void realmSet$alarmEnable(int value) {
        this.alarmEnable = value;
    }

    @Override
    public int realmGet$callingEnable() {
        return callingEnable;
    }

    @Override
    public void realmSet$callingEnable(int value) {
        this.callingEnable = value;
    }
}
