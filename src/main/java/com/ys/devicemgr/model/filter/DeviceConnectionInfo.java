package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.DeviceConnectionInfoAccessor;

/**
 * Realm model DeviceConnectionInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy stores.
 */
@RealmClass
public class DeviceConnectionInfo implements DeviceConnectionInfoAccessor, RealmModel {
    @PrimaryKey
    String deviceSerial;
    String localIp;
    String netIp;
    int localRtspPort;
    int netRtspPort;
    int localCmdPort;
    int netCmdPort;
    int localStreamPort;
    int netStreamPort;
    int localHttpPort;
    int netHttpPort;
    int netType;
    String wanIp;
    int isUpnp;

    public DeviceConnectionInfo() {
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

    public String getLocalIp() {
        return realmGet$localIp();
    }

    public void setLocalIp(String localIp) {
        realmSet$localIp(localIp);
    }

    public String getNetIp() {
        return realmGet$netIp();
    }

    public void setNetIp(String netIp) {
        realmSet$netIp(netIp);
    }

    public int getLocalRtspPort() {
        return realmGet$localRtspPort();
    }

    public void setLocalRtspPort(int localRtspPort) {
        realmSet$localRtspPort(localRtspPort);
    }

    public int getNetRtspPort() {
        return realmGet$netRtspPort();
    }

    public void setNetRtspPort(int netRtspPort) {
        realmSet$netRtspPort(netRtspPort);
    }

    public int getLocalCmdPort() {
        return realmGet$localCmdPort();
    }

    public void setLocalCmdPort(int localCmdPort) {
        realmSet$localCmdPort(localCmdPort);
    }

    public int getNetCmdPort() {
        return realmGet$netCmdPort();
    }

    public void setNetCmdPort(int netCmdPort) {
        realmSet$netCmdPort(netCmdPort);
    }

    public int getLocalStreamPort() {
        return realmGet$localStreamPort();
    }

    public void setLocalStreamPort(int localStreamPort) {
        realmSet$localStreamPort(localStreamPort);
    }

    public int getNetStreamPort() {
        return realmGet$netStreamPort();
    }

    public void setNetStreamPort(int netStreamPort) {
        realmSet$netStreamPort(netStreamPort);
    }

    public int getLocalHttpPort() {
        return realmGet$localHttpPort();
    }

    public void setLocalHttpPort(int localHttpPort) {
        realmSet$localHttpPort(localHttpPort);
    }

    public int getNetHttpPort() {
        return realmGet$netHttpPort();
    }

    public void setNetHttpPort(int netHttpPort) {
        realmSet$netHttpPort(netHttpPort);
    }

    public int getNetType() {
        return realmGet$netType();
    }

    public void setNetType(int netType) {
        realmSet$netType(netType);
    }

    public String getWanIp() {
        return realmGet$wanIp();
    }

    public void setWanIp(String wanIp) {
        realmSet$wanIp(wanIp);
    }

    public int getIsUpnp() {
        return realmGet$isUpnp();
    }

    public void setIsUpnp(int isUpnp) {
        realmSet$isUpnp(isUpnp);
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
    public String realmGet$localIp() {
        return localIp;
    }

    @Override
    public void realmSet$localIp(String value) {
        this.localIp = value;
    }

    @Override
    public String realmGet$netIp() {
        return netIp;
    }

    @Override
    public void realmSet$netIp(String value) {
        this.netIp = value;
    }

    @Override
    public int realmGet$localRtspPort() {
        return localRtspPort;
    }

    @Override
    public void realmSet$localRtspPort(int value) {
        this.localRtspPort = value;
    }

    @Override
    public int realmGet$netRtspPort() {
        return netRtspPort;
    }

    @Override
    public void realmSet$netRtspPort(int value) {
        this.netRtspPort = value;
    }

    @Override
    public int realmGet$localCmdPort() {
        return localCmdPort;
    }

    @Override
    public void realmSet$localCmdPort(int value) {
        this.localCmdPort = value;
    }

    @Override
    public int realmGet$netCmdPort() {
        return netCmdPort;
    }

    @Override
    public void realmSet$netCmdPort(int value) {
        this.netCmdPort = value;
    }

    @Override
    public int realmGet$localStreamPort() {
        return localStreamPort;
    }

    @Override
    public void realmSet$localStreamPort(int value) {
        this.localStreamPort = value;
    }

    @Override
    public int realmGet$netStreamPort() {
        return netStreamPort;
    }

    @Override
    public void realmSet$netStreamPort(int value) {
        this.netStreamPort = value;
    }

    @Override
    public int realmGet$localHttpPort() {
        return localHttpPort;
    }

    @Override
    public void realmSet$localHttpPort(int value) {
        this.localHttpPort = value;
    }

    @Override
    public int realmGet$netHttpPort() {
        return netHttpPort;
    }

    @Override
    public void realmSet$netHttpPort(int value) {
        this.netHttpPort = value;
    }

    @Override
    public int realmGet$netType() {
        return netType;
    }

    @Override
    public void realmSet$netType(int value) {
        this.netType = value;
    }

    @Override
    public String realmGet$wanIp() {
        return wanIp;
    }

    @Override
    public void realmSet$wanIp(String value) {
        this.wanIp = value;
    }

    @Override
    public int realmGet$isUpnp() {
        return isUpnp;
    }

    @Override
    public void realmSet$isUpnp(int value) {
        this.isUpnp = value;
    }
}
