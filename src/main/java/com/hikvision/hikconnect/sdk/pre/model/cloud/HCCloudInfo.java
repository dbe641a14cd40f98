/*
 * Realm record, found by a unique key, that stores a device serial and channel number together
 * with a host serial and host channel, a status, a count of valid days, and a start and stop time.
 * Reads and writes go through the realmGet$ and realmSet$ accessors, so that a stored object's
 * proxy can serve them from the database. A new object not yet in Realm keeps its values in the
 * fields. A stored object can only be changed inside a Realm write transaction, or Realm throws.
 */
package com.hikvision.hikconnect.sdk.pre.model.cloud;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.HCCloudInfoRealmInterface;

/**
 * Realm model HCCloudInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy stores.
 */
@RealmClass
public class HCCloudInfo implements HCCloudInfoRealmInterface, RealmModel {
    /**
     * One stored HCCloudInfo per key value; Realm rejects a change of the key on an object it
     * already stores.
     */
    @PrimaryKey
    String key;
    String deviceSerial;
    int channelNo;
    String hostSerial;
    int hostChannelNo;
    int status;
    int validDays;
    /**
     * The times are plain long numbers, and a new object that never had them set reads 0.
     */
    long startTime;
    long stopTime;

    public HCCloudInfo() {
        // Realm's proxy subclass runs this constructor too; the check ties such an instance to its
        // Realm before use, and it is false for a plain new HCCloudInfo.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Like every getter here, this calls the accessor rather than reading the field, because on a
     * stored object the field itself is not filled.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public String getHostSerial() {
        return realmGet$hostSerial();
    }

    public void setHostSerial(String hostSerial) {
        realmSet$hostSerial(hostSerial);
    }

    public int getHostChannelNo() {
        return realmGet$hostChannelNo();
    }

    public void setHostChannelNo(int hostChannelNo) {
        realmSet$hostChannelNo(hostChannelNo);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getValidDays() {
        return realmGet$validDays();
    }

    public void setValidDays(int validDays) {
        realmSet$validDays(validDays);
    }

    public long getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(long startTime) {
        realmSet$startTime(startTime);
    }

    public long getStopTime() {
        return realmGet$stopTime();
    }

    public void setStopTime(long stopTime) {
        realmSet$stopTime(stopTime);
    }

    /**
     * These accessors only touch the fields; Realm's proxy overrides all of them for stored
     * objects.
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
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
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
    public String realmGet$hostSerial() {
        return hostSerial;
    }

    @Override
    public void realmSet$hostSerial(String value) {
        this.hostSerial = value;
    }

    @Override
    public int realmGet$hostChannelNo() {
        return hostChannelNo;
    }

    @Override
    public void realmSet$hostChannelNo(int value) {
        this.hostChannelNo = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public int realmGet$validDays() {
        return validDays;
    }

    @Override
    public void realmSet$validDays(int value) {
        this.validDays = value;
    }

    @Override
    public long realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(long value) {
        this.startTime = value;
    }

    @Override
    public long realmGet$stopTime() {
        return stopTime;
    }

    @Override
    public void realmSet$stopTime(long value) {
        this.stopTime = value;
    }
}
