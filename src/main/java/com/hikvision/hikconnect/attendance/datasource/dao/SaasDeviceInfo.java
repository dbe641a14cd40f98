/*
 * Holds one device's status record, keyed by device serial, as a Realm model that also implements
 * DeviceInfoSource. As in SaasBAccountInfo, the public accessors forward to realmGet$ and
 * realmSet$ methods, and only those methods touch the fields. The constructor fills in empty
 * strings and zeros. Apart from the serial and the name, every field is a primitive int, and
 * enablePreview is the one method that interprets a value rather than passing it through.
 */
package com.hikvision.hikconnect.attendance.datasource.dao;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.DeviceInfoSource;

@RealmClass
public class SaasDeviceInfo implements DeviceInfoSource, RealmModel {
    /**
     * Primary key, and also the key field that SaasDeviceInfoDao registers.
     */
    @PrimaryKey
    String deviceSerial;
    /**
     * The four int fields cannot hold null, so a record always reports a number, 0 by default.
     */
    int online;
    String deviceName;
    int openDoorRemote;
    int previewRemote;
    int doorStatus;

    public SaasDeviceInfo() {
        // Context injection must precede the realmSet$ defaults below, since a proxy's overrides
        // of those setters need it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial("");
        realmSet$online(0);
        realmSet$deviceName("");
        realmSet$openDoorRemote(0);
        realmSet$previewRemote(0);
        realmSet$doorStatus(0);
    }

    /**
     * True only when previewRemote is exactly 1; values such as 0, 2 or -1 all give false.
     */
    public boolean enablePreview() {
        return realmGet$previewRemote() == 1;
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getOnline() {
        return realmGet$online();
    }

    public void setOnline(int online) {
        realmSet$online(online);
    }

    public void setDeviceName(String deviceName) {
        realmSet$deviceName(deviceName);
    }

    public String getDeviceName() {
        return realmGet$deviceName();
    }

    public int getOpenDoorRemote() {
        return realmGet$openDoorRemote();
    }

    public void setOpenDoorRemote(int openDoorRemote) {
        realmSet$openDoorRemote(openDoorRemote);
    }

    public int getPreviewRemote() {
        return realmGet$previewRemote();
    }

    public void setPreviewRemote(int previewRemote) {
        realmSet$previewRemote(previewRemote);
    }

    public int getDoorStatus() {
        return realmGet$doorStatus();
    }

    public void setDoorStatus(int doorStatus) {
        realmSet$doorStatus(doorStatus);
    }

    /**
     * Direct field access here; a Realm proxy subclass overrides these accessors to reach stored
     * data.
     */
    @Override
    public String realmGet$deviceName() {
        return deviceName;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public int realmGet$doorStatus() {
        return doorStatus;
    }

    @Override
    public int realmGet$online() {
        return online;
    }

    @Override
    public int realmGet$openDoorRemote() {
        return openDoorRemote;
    }

    @Override
    public int realmGet$previewRemote() {
        return previewRemote;
    }

    @Override
    public void realmSet$deviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$doorStatus(int doorStatus) {
        this.doorStatus = doorStatus;
    }

    @Override
    public void realmSet$online(int online) {
        this.online = online;
    }

    @Override
    public void realmSet$openDoorRemote(int openDoorRemote) {
        this.openDoorRemote = openDoorRemote;
    }

    @Override
    public void realmSet$previewRemote(int previewRemote) {
        this.previewRemote = previewRemote;
    }
}
