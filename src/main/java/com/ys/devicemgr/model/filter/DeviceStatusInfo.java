/*
 * Holds a device's status snapshot as a Realm row keyed by deviceSerial: disk count and state,
 * several int status values, encryption fields, upgrade progress, a superDeviceSerial with
 * channel, and a link to a DeviceStatusOptionals object. Every public getter and setter goes
 * through the realmGet$/realmSet$ method of the same field. Replacing those methods therefore
 * changes where all accessors read and write. save() hands the object to StatusInfoRepository, and
 * DeviceStatusInfoDao loads and stores it by deviceSerial.
 */
package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.DeviceStatusInfoRealmProxyInterface;

/**
 * Realm model DeviceStatusInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy stores.
 */
@RealmClass
public class DeviceStatusInfo implements DeviceStatusInfoRealmProxyInterface, RealmModel, com.ys.devicemgr.model.DataModel {
    /**
     * Fields are package-private and the accessors reach them only through realmGet$/realmSet$.
     * deviceSerial is the primary key, so Realm keeps at most one stored object per serial.
     */
    @PrimaryKey
    String deviceSerial;
    /**
     * A diskNum of 0 or below makes isNoDisk() return true.
     */
    int diskNum;
    String diskState;
    int globalStatus;
    int privacyStatus;
    int pirStatus;
    int isEncrypt;
    String encryptPwd;
    int upgradeProcess;
    int upgradeStatus;
    int alarmSoundMode;
    String levelPicUrl;
    String superDeviceSerial;
    int superDeviceChannelNo;
    /**
     * optionals links to a separate DeviceStatusOptionals object. It stays null until setOptionals
     * is called, so callers of getOptionals have to allow for null.
     */
    DeviceStatusOptionals optionals;


    /**
     * Passes this object to StatusInfoRepository.saveStatusInfo and then calls local() on the
     * result, so the write is done by the repository rather than by this class.
     */
    @Override
    public void save() {
        com.ys.devicemgr.data.datasource.StatusInfoRepository.saveStatusInfo(this).local();
    }
    /**
     * The constructor runs realm$injectObjectContext only when the instance is a RealmObjectProxy;
     * a plain new DeviceStatusInfo() skips it.
     */
    public DeviceStatusInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters call realmGet$/realmSet$ instead of touching fields, so they keep
     * working when a RealmObjectProxy subclass replaces those methods.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getDiskNum() {
        return realmGet$diskNum();
    }

    public void setDiskNum(int diskNum) {
        realmSet$diskNum(diskNum);
    }

    public String getDiskState() {
        return realmGet$diskState();
    }

    public void setDiskState(String diskState) {
        realmSet$diskState(diskState);
    }

    public int getGlobalStatus() {
        return realmGet$globalStatus();
    }

    public void setGlobalStatus(int globalStatus) {
        realmSet$globalStatus(globalStatus);
    }

    public int getPrivacyStatus() {
        return realmGet$privacyStatus();
    }

    public void setPrivacyStatus(int privacyStatus) {
        realmSet$privacyStatus(privacyStatus);
    }

    public int getPirStatus() {
        return realmGet$pirStatus();
    }

    public void setPirStatus(int pirStatus) {
        realmSet$pirStatus(pirStatus);
    }

    /**
     * isEncrypt is an int, not a boolean; the getter returns the stored number unchanged.
     */
    public int getIsEncrypt() {
        return realmGet$isEncrypt();
    }

    public void setIsEncrypt(int isEncrypt) {
        realmSet$isEncrypt(isEncrypt);
    }

    public String getEncryptPwd() {
        return realmGet$encryptPwd();
    }

    public void setEncryptPwd(String encryptPwd) {
        realmSet$encryptPwd(encryptPwd);
    }

    public int getUpgradeProcess() {
        return realmGet$upgradeProcess();
    }

    public void setUpgradeProcess(int upgradeProcess) {
        realmSet$upgradeProcess(upgradeProcess);
    }

    public int getUpgradeStatus() {
        return realmGet$upgradeStatus();
    }

    public void setUpgradeStatus(int upgradeStatus) {
        realmSet$upgradeStatus(upgradeStatus);
    }

    public int getAlarmSoundMode() {
        return realmGet$alarmSoundMode();
    }

    public void setAlarmSoundMode(int alarmSoundMode) {
        realmSet$alarmSoundMode(alarmSoundMode);
    }

    public String getLevelPicUrl() {
        return realmGet$levelPicUrl();
    }

    public void setLevelPicUrl(String levelPicUrl) {
        realmSet$levelPicUrl(levelPicUrl);
    }

    public String getSuperDeviceSerial() {
        return realmGet$superDeviceSerial();
    }

    public void setSuperDeviceSerial(String superDeviceSerial) {
        realmSet$superDeviceSerial(superDeviceSerial);
    }

    public int getSuperDeviceChannelNo() {
        return realmGet$superDeviceChannelNo();
    }

    public void setSuperDeviceChannelNo(int superDeviceChannelNo) {
        realmSet$superDeviceChannelNo(superDeviceChannelNo);
    }

    public DeviceStatusOptionals getOptionals() {
        return realmGet$optionals();
    }

    public void setOptionals(DeviceStatusOptionals optionals) {
        realmSet$optionals(optionals);
    }

    /** Whether the device has no storage disk. */
    public boolean isNoDisk() {
        // Reads realmGet$diskNum() directly, like the getters do. For example, diskNum 0 or -1
        // gives true and 2 gives false.
        return realmGet$diskNum() <= 0;
    }

    /**
     * These realmGet$/realmSet$ methods are the plain-instance versions: each returns or assigns
     * its field with no checks, so null Strings and any int value pass through as given.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public int realmGet$diskNum() {
        return diskNum;
    }

    @Override
    public void realmSet$diskNum(int value) {
        this.diskNum = value;
    }

    @Override
    public String realmGet$diskState() {
        return diskState;
    }

    @Override
    public void realmSet$diskState(String value) {
        this.diskState = value;
    }

    @Override
    public int realmGet$globalStatus() {
        return globalStatus;
    }

    @Override
    public void realmSet$globalStatus(int value) {
        this.globalStatus = value;
    }

    @Override
    public int realmGet$privacyStatus() {
        return privacyStatus;
    }

    @Override
    public void realmSet$privacyStatus(int value) {
        this.privacyStatus = value;
    }

    @Override
    public int realmGet$pirStatus() {
        return pirStatus;
    }

    @Override
    public void realmSet$pirStatus(int value) {
        this.pirStatus = value;
    }

    @Override
    public int realmGet$isEncrypt() {
        return isEncrypt;
    }

    @Override
    public void realmSet$isEncrypt(int value) {
        this.isEncrypt = value;
    }

    @Override
    public String realmGet$encryptPwd() {
        return encryptPwd;
    }

    @Override
    public void realmSet$encryptPwd(String value) {
        this.encryptPwd = value;
    }

    @Override
    public int realmGet$upgradeProcess() {
        return upgradeProcess;
    }

    @Override
    public void realmSet$upgradeProcess(int value) {
        this.upgradeProcess = value;
    }

    @Override
    public int realmGet$upgradeStatus() {
        return upgradeStatus;
    }

    @Override
    public void realmSet$upgradeStatus(int value) {
        this.upgradeStatus = value;
    }

    @Override
    public int realmGet$alarmSoundMode() {
        return alarmSoundMode;
    }

    @Override
    public void realmSet$alarmSoundMode(int value) {
        this.alarmSoundMode = value;
    }

    @Override
    public String realmGet$levelPicUrl() {
        return levelPicUrl;
    }

    @Override
    public void realmSet$levelPicUrl(String value) {
        this.levelPicUrl = value;
    }

    @Override
    public String realmGet$superDeviceSerial() {
        return superDeviceSerial;
    }

    @Override
    public void realmSet$superDeviceSerial(String value) {
        this.superDeviceSerial = value;
    }

    @Override
    public int realmGet$superDeviceChannelNo() {
        return superDeviceChannelNo;
    }

    @Override
    public void realmSet$superDeviceChannelNo(int value) {
        this.superDeviceChannelNo = value;
    }

    /**
     * On a plain instance the linked object is returned as held, not copied, so changes to it show
     * through this DeviceStatusInfo.
     */
    @Override
    public DeviceStatusOptionals realmGet$optionals() {
        return optionals;
    }

    @Override
    public void realmSet$optionals(DeviceStatusOptionals value) {
        this.optionals = value;
    }
}
