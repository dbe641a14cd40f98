package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.DeviceWifiInfoRealmInterface;

/**
 * Realm model DeviceWifiInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy stores.
 */
@RealmClass
public class DeviceWifiInfo implements DeviceWifiInfoRealmInterface, RealmModel {
    @PrimaryKey
    java.lang.String deviceSerial;
    java.lang.String netName;
    java.lang.String netType;
    java.lang.String address;
    java.lang.String mask;
    java.lang.String gateway;
    int signal;
    java.lang.String ssid;

    public DeviceWifiInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public java.lang.String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(java.lang.String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public java.lang.String getNetName() {
        return realmGet$netName();
    }

    public void setNetName(java.lang.String netName) {
        realmSet$netName(netName);
    }

    public java.lang.String getNetType() {
        return realmGet$netType();
    }

    public void setNetType(java.lang.String netType) {
        realmSet$netType(netType);
    }

    public java.lang.String getAddress() {
        return realmGet$address();
    }

    public void setAddress(java.lang.String address) {
        realmSet$address(address);
    }

    public java.lang.String getMask() {
        return realmGet$mask();
    }

    public void setMask(java.lang.String mask) {
        realmSet$mask(mask);
    }

    public java.lang.String getGateway() {
        return realmGet$gateway();
    }

    public void setGateway(java.lang.String gateway) {
        realmSet$gateway(gateway);
    }

    public int getSignal() {
        return realmGet$signal();
    }

    public void setSignal(int signal) {
        realmSet$signal(signal);
    }

    public java.lang.String getSsid() {
        return realmGet$ssid();
    }

    public void setSsid(java.lang.String ssid) {
        realmSet$ssid(ssid);
    }

    @Override
    public java.lang.String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(java.lang.String value) {
        this.deviceSerial = value;
    }

    @Override
    public java.lang.String realmGet$netName() {
        return netName;
    }

    @Override
    public void realmSet$netName(java.lang.String value) {
        this.netName = value;
    }

    @Override
    public java.lang.String realmGet$netType() {
        return netType;
    }

    @Override
    public void realmSet$netType(java.lang.String value) {
        this.netType = value;
    }

    @Override
    public java.lang.String realmGet$address() {
        return address;
    }

    @Override
    public void realmSet$address(java.lang.String value) {
        this.address = value;
    }

    @Override
    public java.lang.String realmGet$mask() {
        return mask;
    }

    @Override
    public void realmSet$mask(java.lang.String value) {
        this.mask = value;
    }

    @Override
    public java.lang.String realmGet$gateway() {
        return gateway;
    }

    @Override
    public void realmSet$gateway(java.lang.String value) {
        this.gateway = value;
    }

    @Override
    public int realmGet$signal() {
        return signal;
    }

    @Override
    public void realmSet$signal(int value) {
        this.signal = value;
    }

    @Override
    public java.lang.String realmGet$ssid() {
        return ssid;
    }

    @Override
    public void realmSet$ssid(java.lang.String value) {
        this.ssid = value;
    }
}
