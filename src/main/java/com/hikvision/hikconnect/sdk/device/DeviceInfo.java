package com.hikvision.hikconnect.sdk.device;

/**
 * One device's cloud data: its ids, model and firmware, and the addresses and ports it is reached at,
 * from outside its LAN (device IP, ports) and inside it (local IP, ports). DeviceInfoEx fills it
 * from the device list and adds the login, the cameras and the abilities. Fields start at
 * defaults: empty text, port 0 and status 2 (offline).
 */
public class DeviceInfo {

    protected String mDeviceID = ""; //当前设备在云端的唯一标志 (the serial)

    protected String mDeviceName = "";

    protected int mDeviceStatus = 2; //1在线，2离线

    protected String model = "";

    protected String fullModel = "";

    protected String fullSerial = "";

    protected String version = "";

    protected String type = ""; //the device's category

    protected String devicePreUrl = ""; //prefix of the device's picture URLs

    protected String userDeviceCreateTime = "";

    protected int supportChannelNum = 0;

    protected int offlineNotify = 0; //1 when the user is told that the device went offline

    protected String casIp = "";

    protected int casPort = 0;

    protected String mDeviceIP = ""; //the address and ports the device is reached at from outside its LAN

    protected int mDevicePort = 0;

    protected int httpPort = 0;

    protected int cmdPort = 0;

    protected int streamPort = 0;

    protected String mLocalDeviceIp = ""; //the address and ports inside its LAN
    protected long mLocalDeviceId = -1;

    protected int mLocalDevicePort = 0;

    protected int localHttpPort = 0;

    protected int localCmdPort = 0;

    protected int localStreamPort = 0;

    protected int netType = 0;

    protected int upnp = 0;

    protected int isNeedUpgrade = 0; //>0 when the cloud offers a newer firmware

    protected int upgradeStatus = -1; //the cloud's upgrade status; -1 until it reported one

    public String getDeviceID() {
        return mDeviceID;
    }

    public void setDeviceID(String value) {
        this.mDeviceID = value;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String value) {
        this.mDeviceName = value;
    }

    public int getDeviceStatus() {
        return mDeviceStatus;
    }

    public void setDeviceStatus(int value) {
        this.mDeviceStatus = value;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String value) {
        this.model = value;
    }

    public String getFullModel() {
        return fullModel;
    }

    public void setFullModel(String value) {
        this.fullModel = value;
    }

    public String getFullSerial() {
        return fullSerial;
    }

    public void setFullSerial(String value) {
        this.fullSerial = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getDevicePreUrl() {
        return devicePreUrl;
    }

    public void setDevicePreUrl(String value) {
        this.devicePreUrl = value;
    }

    public String getUserDeviceCreateTime() {
        return userDeviceCreateTime;
    }

    public void setUserDeviceCreateTime(String value) {
        this.userDeviceCreateTime = value;
    }

    public int getSupportChannelNum() {
        return supportChannelNum;
    }

    public void setSupportChannelNum(int value) {
        this.supportChannelNum = value;
    }

    public int getOfflineNotify() {
        return offlineNotify;
    }

    public void setOfflineNotify(int value) {
        this.offlineNotify = value;
    }

    public String getCasIp() {
        return casIp;
    }

    public void setCasIp(String value) {
        this.casIp = value;
    }

    public int getCasPort() {
        return casPort;
    }

    public void setCasPort(int value) {
        this.casPort = value;
    }

    public String getDeviceIP() {
        return mDeviceIP;
    }

    public void setDeviceIP(String value) {
        this.mDeviceIP = value;
    }

    public int getDevicePort() {
        return mDevicePort;
    }

    public void setDevicePort(int value) {
        this.mDevicePort = value;
    }

    public int getHttpPort() {
        return httpPort;
    }

    public void setHttpPort(int value) {
        this.httpPort = value;
    }

    public int getCmdPort() {
        return cmdPort;
    }

    public void setCmdPort(int value) {
        this.cmdPort = value;
    }

    public int getStreamPort() {
        return streamPort;
    }

    public void setStreamPort(int value) {
        this.streamPort = value;
    }

    public String getLocalDeviceIp() {
        return mLocalDeviceIp;
    }

    public void setLocalDeviceIp(String value) {
        this.mLocalDeviceIp = value;
    }

    /** The local device store's id of the device this one was made from. */
    public void setLocalDeviceId(long value) {
        this.mLocalDeviceId = value;
    }

    public int getLocalDevicePort() {
        return mLocalDevicePort;
    }

    public void setLocalDevicePort(int value) {
        this.mLocalDevicePort = value;
    }

    public int getLocalHttpPort() {
        return localHttpPort;
    }

    public void setLocalHttpPort(int value) {
        this.localHttpPort = value;
    }

    public int getLocalCmdPort() {
        return localCmdPort;
    }

    public void setLocalCmdPort(int value) {
        this.localCmdPort = value;
    }

    public int getLocalStreamPort() {
        return localStreamPort;
    }

    public void setLocalStreamPort(int value) {
        this.localStreamPort = value;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int value) {
        this.netType = value;
    }

    public int getUpnp() {
        return upnp;
    }

    public void setUpnp(int value) {
        this.upnp = value;
    }

    public int getNeedUpgrade() {
        return isNeedUpgrade;
    }

    public void setNeedUpgrade(int value) {
        this.isNeedUpgrade = value;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int value) {
        this.upgradeStatus = value;
    }

    /** A device added by its LAN address on this phone, not through the cloud: one made from a stored local device. */
    public boolean isLocal() {
        return mLocalDeviceId >= 0;
    }
}
