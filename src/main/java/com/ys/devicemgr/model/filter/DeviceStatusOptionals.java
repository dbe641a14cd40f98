/*
 * Holds a device's optional settings and states as a Realm object with no primary key, linked from
 * DeviceStatusInfo.optionals. These include tzCode, timeZone, language, lockNum, certificationStd,
 * battery and alarm-light text, and more. Stored fields go through realmGet$/realmSet$ like the
 * other models. batteryKeepAlive is skipped by Realm and lives only in its Java field. isEnVersion
 * and getLockNum derive their answers from the certificationStd and lockNum text each time they
 * are called.
 */
package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.Ignore;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface;

/**
 * Realm model DeviceStatusOptionals; its fields are those its generated proxy com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy stores.
 */
@RealmClass
public class DeviceStatusOptionals implements com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface, RealmModel {
    int tzCode;
    String timeZone;
    int timeFormat;
    String language;
    int daylightSavingTime;
    int acsDoorStatus;
    int acsPasswd;
    int acsOpenTime;
    /**
     * lockNum is kept as raw text and parsed anew on each getLockNum(int) call; nothing is cached.
     */
    String lockNum;
    int funcKeyEnable;
    int warnToneDelayTime;
    String batteryWorkStatus;
    /**
     * certificationStd is free text; isEnVersion tests only its prefix after trimming.
     */
    String certificationStd;
    String alarmLight;
    String powerRemaining;
    /** The battery device's keep-alive time of a play, in seconds (0 for a device on mains); not stored: StatusInfoRepository keeps the cloud's value. */
    @Ignore
    int batteryKeepAlive;

    /**
     * Runs realm$injectObjectContext only when the instance is a RealmObjectProxy.
     */
    public DeviceStatusOptionals() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getTzCode() {
        return realmGet$tzCode();
    }

    public void setTzCode(int tzCode) {
        realmSet$tzCode(tzCode);
    }

    public String getTimeZone() {
        return realmGet$timeZone();
    }

    public void setTimeZone(String timeZone) {
        realmSet$timeZone(timeZone);
    }

    public int getTimeFormat() {
        return realmGet$timeFormat();
    }

    public void setTimeFormat(int timeFormat) {
        realmSet$timeFormat(timeFormat);
    }

    public String getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(String language) {
        realmSet$language(language);
    }

    public int getDaylightSavingTime() {
        return realmGet$daylightSavingTime();
    }

    public void setDaylightSavingTime(int daylightSavingTime) {
        realmSet$daylightSavingTime(daylightSavingTime);
    }

    public int getAcsDoorStatus() {
        return realmGet$acsDoorStatus();
    }

    public void setAcsDoorStatus(int acsDoorStatus) {
        realmSet$acsDoorStatus(acsDoorStatus);
    }

    public int getAcsPasswd() {
        return realmGet$acsPasswd();
    }

    public void setAcsPasswd(int acsPasswd) {
        realmSet$acsPasswd(acsPasswd);
    }

    public int getAcsOpenTime() {
        return realmGet$acsOpenTime();
    }

    public void setAcsOpenTime(int acsOpenTime) {
        realmSet$acsOpenTime(acsOpenTime);
    }

    /**
     * getLockNum() with no argument returns the raw text; the getLockNum(int) overloads below
     * parse it into a number per channel.
     */
    public String getLockNum() {
        return realmGet$lockNum();
    }

    public void setLockNum(String lockNum) {
        realmSet$lockNum(lockNum);
    }

    public int getFuncKeyEnable() {
        return realmGet$funcKeyEnable();
    }

    public void setFuncKeyEnable(int funcKeyEnable) {
        realmSet$funcKeyEnable(funcKeyEnable);
    }

    public int getWarnToneDelayTime() {
        return realmGet$warnToneDelayTime();
    }

    public void setWarnToneDelayTime(int warnToneDelayTime) {
        realmSet$warnToneDelayTime(warnToneDelayTime);
    }

    public String getBatteryWorkStatus() {
        return realmGet$batteryWorkStatus();
    }

    public void setBatteryWorkStatus(String batteryWorkStatus) {
        realmSet$batteryWorkStatus(batteryWorkStatus);
    }

    public String getCertificationStd() {
        return realmGet$certificationStd();
    }

    public void setCertificationStd(String certificationStd) {
        realmSet$certificationStd(certificationStd);
    }

    public String getAlarmLight() {
        return realmGet$alarmLight();
    }

    public void setAlarmLight(String alarmLight) {
        realmSet$alarmLight(alarmLight);
    }

    public String getPowerRemaining() {
        return realmGet$powerRemaining();
    }

    public void setPowerRemaining(String powerRemaining) {
        realmSet$powerRemaining(powerRemaining);
    }

    /**
     * batteryKeepAlive is read and written straight on the field, because Realm has no column for
     * it and there is no realmGet$/realmSet$ pair. A new instance starts at 0 until it is set.
     */
    public int getBatteryKeepAlive() {
        return batteryKeepAlive;
    }

    public void setBatteryKeepAlive(int batteryKeepAlive) {
        this.batteryKeepAlive = batteryKeepAlive;
    }

    /** Whether the device is certified to an EN standard (such as EN 50131). */
    public boolean isEnVersion() {
        // For example, " en50131 " trims and upper-cases to "EN50131" and gives true, while null,
        // "" or "GB" give false. Any text that starts with EN counts.
        String std = realmGet$certificationStd();
        // Locale.US keeps the upper-casing independent of the device's default locale.
        return std != null && std.trim().toUpperCase(java.util.Locale.US).startsWith("EN");
    }

    /** The number of locks on the channel, from the lockNum text ({"1":2,...}); 0 when it names none. */
    public int getLockNum(int channelNo) {
        // Passes 0 as the fallback, so a channel missing from the text and a channel with zero
        // locks both give 0.
        return getLockNum(channelNo, 0);
    }

    public int getLockNum(int channelNo, int defaultNum) {
        // Null or empty text returns defaultNum without parsing.
        String text = realmGet$lockNum();
        if (text == null || text.isEmpty()) {
            return defaultNum;
        }
        try {
            // The key is the channel number as decimal text. With {"1":2,"2":1}, channel 2 looks
            // up "2" and gets 1. Channel 3 gets defaultNum, because optInt falls back when the key
            // is missing or its value is not a number.
            return new org.json.JSONObject(text).optInt(String.valueOf(channelNo), defaultNum);
        } catch (org.json.JSONException e) {
            // Text that is not a JSON object, such as "2" or "[1]", throws JSONException and also
            // yields defaultNum.
            return defaultNum;
        }
    }

    /**
     * The realmGet$/realmSet$ methods below are the plain-instance versions, each a bare field
     * read or write with no checks.
     */
    @Override
    public int realmGet$tzCode() {
        return tzCode;
    }

    @Override
    public void realmSet$tzCode(int value) {
        this.tzCode = value;
    }

    @Override
    public String realmGet$timeZone() {
        return timeZone;
    }

    @Override
    public void realmSet$timeZone(String value) {
        this.timeZone = value;
    }

    @Override
    public int realmGet$timeFormat() {
        return timeFormat;
    }

    @Override
    public void realmSet$timeFormat(int value) {
        this.timeFormat = value;
    }

    @Override
    public String realmGet$language() {
        return language;
    }

    @Override
    public void realmSet$language(String value) {
        this.language = value;
    }

    @Override
    public int realmGet$daylightSavingTime() {
        return daylightSavingTime;
    }

    @Override
    public void realmSet$daylightSavingTime(int value) {
        this.daylightSavingTime = value;
    }

    @Override
    public int realmGet$acsDoorStatus() {
        return acsDoorStatus;
    }

    @Override
    public void realmSet$acsDoorStatus(int value) {
        this.acsDoorStatus = value;
    }

    @Override
    public int realmGet$acsPasswd() {
        return acsPasswd;
    }

    @Override
    public void realmSet$acsPasswd(int value) {
        this.acsPasswd = value;
    }

    @Override
    public int realmGet$acsOpenTime() {
        return acsOpenTime;
    }

    @Override
    public void realmSet$acsOpenTime(int value) {
        this.acsOpenTime = value;
    }

    @Override
    public String realmGet$lockNum() {
        return lockNum;
    }

    @Override
    public void realmSet$lockNum(String value) {
        this.lockNum = value;
    }

    @Override
    public int realmGet$funcKeyEnable() {
        return funcKeyEnable;
    }

    @Override
    public void realmSet$funcKeyEnable(int value) {
        this.funcKeyEnable = value;
    }

    @Override
    public int realmGet$warnToneDelayTime() {
        return warnToneDelayTime;
    }

    @Override
    public void realmSet$warnToneDelayTime(int value) {
        this.warnToneDelayTime = value;
    }

    @Override
    public String realmGet$batteryWorkStatus() {
        return batteryWorkStatus;
    }

    @Override
    public void realmSet$batteryWorkStatus(String value) {
        this.batteryWorkStatus = value;
    }

    @Override
    public String realmGet$certificationStd() {
        return certificationStd;
    }

    @Override
    public void realmSet$certificationStd(String value) {
        this.certificationStd = value;
    }

    @Override
    public String realmGet$alarmLight() {
        return alarmLight;
    }

    @Override
    public void realmSet$alarmLight(String value) {
        this.alarmLight = value;
    }

    @Override
    public String realmGet$powerRemaining() {
        return powerRemaining;
    }

    @Override
    public void realmSet$powerRemaining(String value) {
        this.powerRemaining = value;
    }
}
