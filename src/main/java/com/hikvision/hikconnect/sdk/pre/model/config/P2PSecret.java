/*
 * Holds a version, a salt index, an expiry time and a data string as a Realm object, the one
 * P2PConfigInfo links to through its secret field. Its accessors go through realmGet$/realmSet$ so
 * Realm's proxy can serve the stored row; on a plain instance they touch the fields. Unlike the
 * other models here, it declares no @PrimaryKey, so Realm does not hold its rows unique by any
 * field.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.P2PSecretRealmAccessor;

/**
 * Realm model P2PSecret; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy stores.
 */
@RealmClass
public class P2PSecret implements P2PSecretRealmAccessor, RealmModel {
    /**
     * The int and long fields default to 0 until set; only data can be null.
     */
    int version;
    int saltIndex;
    long expireTime;
    String data;

    public P2PSecret() {
        // Only Realm's proxy passes this check and receives its object context before any accessor
        // is used.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getVersion() {
        return realmGet$version();
    }

    public void setVersion(int version) {
        realmSet$version(version);
    }

    public int getSaltIndex() {
        return realmGet$saltIndex();
    }

    public void setSaltIndex(int saltIndex) {
        realmSet$saltIndex(saltIndex);
    }

    public long getExpireTime() {
        return realmGet$expireTime();
    }

    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public String getData() {
        return realmGet$data();
    }

    public void setData(String data) {
        realmSet$data(data);
    }

    @Override
    public int realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(int value) {
        this.version = value;
    }

    @Override
    public int realmGet$saltIndex() {
        return saltIndex;
    }

    @Override
    public void realmSet$saltIndex(int value) {
        this.saltIndex = value;
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public void realmSet$expireTime(long value) {
        this.expireTime = value;
    }

    @Override
    public String realmGet$data() {
        return data;
    }

    @Override
    public void realmSet$data(String value) {
        this.data = value;
    }
}
