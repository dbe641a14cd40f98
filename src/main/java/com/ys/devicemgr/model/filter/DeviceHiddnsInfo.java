package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.DeviceHiddnsInfoRealmProxyInterface;

/**
 * Realm model DeviceHiddnsInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy stores.
 */
@RealmClass
public class DeviceHiddnsInfo implements DeviceHiddnsInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    int upnpMappingMode;
    int hiddnsHttpPort;
    int localHiddnsHttpPort;
    int mappingHiddnsHttpPort;
    int hiddnsCmdPort;
    int localHiddnsCmdPort;
    int mappingHiddnsCmdPort;

    public DeviceHiddnsInfo() {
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

    public int getUpnpMappingMode() {
        return realmGet$upnpMappingMode();
    }

    public void setUpnpMappingMode(int upnpMappingMode) {
        realmSet$upnpMappingMode(upnpMappingMode);
    }

    public int getHiddnsHttpPort() {
        return realmGet$hiddnsHttpPort();
    }

    public void setHiddnsHttpPort(int hiddnsHttpPort) {
        realmSet$hiddnsHttpPort(hiddnsHttpPort);
    }

    public int getLocalHiddnsHttpPort() {
        return realmGet$localHiddnsHttpPort();
    }

    public void setLocalHiddnsHttpPort(int localHiddnsHttpPort) {
        realmSet$localHiddnsHttpPort(localHiddnsHttpPort);
    }

    public int getMappingHiddnsHttpPort() {
        return realmGet$mappingHiddnsHttpPort();
    }

    public void setMappingHiddnsHttpPort(int mappingHiddnsHttpPort) {
        realmSet$mappingHiddnsHttpPort(mappingHiddnsHttpPort);
    }

    public int getHiddnsCmdPort() {
        return realmGet$hiddnsCmdPort();
    }

    public void setHiddnsCmdPort(int hiddnsCmdPort) {
        realmSet$hiddnsCmdPort(hiddnsCmdPort);
    }

    public int getLocalHiddnsCmdPort() {
        return realmGet$localHiddnsCmdPort();
    }

    public void setLocalHiddnsCmdPort(int localHiddnsCmdPort) {
        realmSet$localHiddnsCmdPort(localHiddnsCmdPort);
    }

    public int getMappingHiddnsCmdPort() {
        return realmGet$mappingHiddnsCmdPort();
    }

    public void setMappingHiddnsCmdPort(int mappingHiddnsCmdPort) {
        realmSet$mappingHiddnsCmdPort(mappingHiddnsCmdPort);
    }

    /** The HiDDNS command port of the device's port mapping mode: the manual one (1) or the automatic one. */
    public int getCurrentModeCmdPort() {
        return realmGet$upnpMappingMode() == 1 ? realmGet$mappingHiddnsCmdPort() : realmGet$hiddnsCmdPort();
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
    public int realmGet$upnpMappingMode() {
        return upnpMappingMode;
    }

    @Override
    public void realmSet$upnpMappingMode(int value) {
        this.upnpMappingMode = value;
    }

    @Override
    public int realmGet$hiddnsHttpPort() {
        return hiddnsHttpPort;
    }

    @Override
    public void realmSet$hiddnsHttpPort(int value) {
        this.hiddnsHttpPort = value;
    }

    @Override
    public int realmGet$localHiddnsHttpPort() {
        return localHiddnsHttpPort;
    }

    @Override
    public void realmSet$localHiddnsHttpPort(int value) {
        this.localHiddnsHttpPort = value;
    }

    @Override
    public int realmGet$mappingHiddnsHttpPort() {
        return mappingHiddnsHttpPort;
    }

    @Override
    public void realmSet$mappingHiddnsHttpPort(int value) {
        this.mappingHiddnsHttpPort = value;
    }

    @Override
    public int realmGet$hiddnsCmdPort() {
        return hiddnsCmdPort;
    }

    @Override
    public void realmSet$hiddnsCmdPort(int value) {
        this.hiddnsCmdPort = value;
    }

    @Override
    public int realmGet$localHiddnsCmdPort() {
        return localHiddnsCmdPort;
    }

    @Override
    public void realmSet$localHiddnsCmdPort(int value) {
        this.localHiddnsCmdPort = value;
    }

    @Override
    public int realmGet$mappingHiddnsCmdPort() {
        return mappingHiddnsCmdPort;
    }

    @Override
    public void realmSet$mappingHiddnsCmdPort(int value) {
        this.mappingHiddnsCmdPort = value;
    }
}
