/*
 * Realm entity, also carried by Parceler, recording the noise-cancelling level of one device
 * channel. Its primary key is built as serial plus "-" plus channel number, and the serial and
 * channel setters recompute it so the key follows them, while setLevel leaves the key alone. A
 * level of -1 is the default when none is given.
 */
package com.hikvision.hikconnect.sdk.pre.model.device;

import com.ys.devicemgr.model.DataModel;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

import unnamed.RealmModelAccessor;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

/**
 * 杂音消除模型
 */
@RealmClass
@Parcel
public class NoiseCancellingInfo implements DataModel, RealmModelAccessor, RealmModel {
    /**
     * Primary key built by generateKey; setKey can store any other value, which the next serial or
     * channel change overwrites.
     */
    @PrimaryKey
    String key;
    String deviceSerial;
    int channelNo;
    int level;

    public NoiseCancellingInfo() {
        // Realm proxy subclasses bind their object context before any field is written
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // New objects start with level -1; the three-argument constructor sets -1 first and then
        // overwrites it with the passed level.
        realmSet$level(-1);
    }

    public NoiseCancellingInfo(String deviceSerial, int channelNo, int level) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$level(-1);
        realmSet$deviceSerial(deviceSerial);
        realmSet$channelNo(channelNo);
        realmSet$level(level);
        generateKey();
    }

    public void generateKey() {
        // Example: serial "ABC" and channel 2 give the key "ABC-2"; a null serial gives "null-2"
        // through string concatenation.
        realmSet$key(realmGet$deviceSerial() + "-" + realmGet$channelNo());
    }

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
        generateKey();
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        // Recomputes the key after the channel changes, as setDeviceSerial does for the serial.
        realmSet$channelNo(channelNo);
        generateKey();
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$channelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public void save() {}

}
