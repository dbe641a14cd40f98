/*
 * Holds one device's account record, keyed by device serial, as a Realm model that also implements
 * AccountInfoSource. A new object starts with empty strings and zero numbers. Every public getter
 * and setter forwards to a realmGet$ or realmSet$ accessor, and only those accessors touch the
 * fields. This routing lets a Realm proxy subclass intercept each read and write, and
 * SaasBAccountInfoDao uses the same accessors to read, write and copy fields by name.
 */
package com.hikvision.hikconnect.attendance.datasource.dao;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.AccountInfoSource;

/**
 * Registered with Realm through the annotation and the RealmModel interface rather than by
 * extending RealmObject.
 */
@RealmClass
public class SaasBAccountInfo implements AccountInfoSource, RealmModel {
    /**
     * Primary key, and also the key field that SaasBAccountInfoDao registers, so each device
     * serial names at most one stored record.
     */
    @PrimaryKey
    String deviceSerial;
    String accessToken;
    String appKey;
    String areaDomain;
    //       有效期
    Long expireTime;
    String challenge;
    /**
     * Boxed like expireTime, so a setter can store null here, unlike the int fields of
     * SaasDeviceInfo.
     */
    Integer iterateNum;
    //          解密后的  token
    String decryptAccessToken;
    //          解密后的  appKey
    String decryptAppKey;

    /**
     * Gives every field a non-null default, so a fresh record read before any setter yields empty
     * strings, 0L and 0 rather than null.
     */
    public SaasBAccountInfo() {
        // When Realm builds a managed proxy through this constructor, its object context must be
        // injected first, because the realmSet$ calls below dispatch to the proxy's overrides.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial("");
        realmSet$accessToken("");
        realmSet$appKey("");
        realmSet$areaDomain("");
        realmSet$expireTime(0L);
        realmSet$challenge("");
        realmSet$iterateNum(0);
        realmSet$decryptAccessToken("");
        realmSet$decryptAppKey("");
    }

    /**
     * Reads go through realmGet$ instead of the field, so a proxy subclass can supply the stored
     * value.
     */
    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    public String getAppKey() {
        return realmGet$appKey();
    }

    public void setAppKey(String appKey) {
        realmSet$appKey(appKey);
    }

    public String getAreaDomain() {
        return realmGet$areaDomain();
    }

    public void setAreaDomain(String areaDomain) {
        realmSet$areaDomain(areaDomain);
    }

    /**
     * Returns the boxed value, which is null only if null was set; unboxing it then throws
     * NullPointerException.
     */
    public Long getExpireTime() {
        return realmGet$expireTime();
    }

    public void setExpireTime(Long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public String getChallenge() {
        return realmGet$challenge();
    }

    public void setChallenge(String challenge) {
        realmSet$challenge(challenge);
    }

    public Integer getIterateNum() {
        return realmGet$iterateNum();
    }

    public void setIterateNum(Integer iterateNum) {
        realmSet$iterateNum(iterateNum);
    }

    public String getDecryptAccessToken() {
        return realmGet$decryptAccessToken();
    }

    public void setDecryptAccessToken(String decryptAccessToken) {
        realmSet$decryptAccessToken(decryptAccessToken);
    }

    public String getDecryptAppKey() {
        return realmGet$decryptAppKey();
    }

    public void setDecryptAppKey(String decryptAppKey) {
        realmSet$decryptAppKey(decryptAppKey);
    }

    /**
     * Plain field access here; these accessors are the only code that touches the fields, and a
     * proxy subclass overrides them.
     */
    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public String realmGet$appKey() {
        return appKey;
    }

    @Override
    public String realmGet$areaDomain() {
        return areaDomain;
    }

    @Override
    public String realmGet$challenge() {
        return challenge;
    }

    @Override
    public String realmGet$decryptAccessToken() {
        return decryptAccessToken;
    }

    @Override
    public String realmGet$decryptAppKey() {
        return decryptAppKey;
    }

    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public Long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public Integer realmGet$iterateNum() {
        return iterateNum;
    }

    /**
     * Setters store the argument as given, null included; the empty and zero defaults apply only
     * at construction.
     */
    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$appKey(String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void realmSet$areaDomain(String areaDomain) {
        this.areaDomain = areaDomain;
    }

    @Override
    public void realmSet$challenge(String challenge) {
        this.challenge = challenge;
    }

    @Override
    public void realmSet$decryptAccessToken(String decryptAccessToken) {
        this.decryptAccessToken = decryptAccessToken;
    }

    @Override
    public void realmSet$decryptAppKey(String decryptAppKey) {
        this.decryptAppKey = decryptAppKey;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$expireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$iterateNum(Integer iterateNum) {
        this.iterateNum = iterateNum;
    }
}
