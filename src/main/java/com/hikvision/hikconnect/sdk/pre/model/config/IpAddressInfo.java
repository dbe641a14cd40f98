/*
 * Keeps one record, keyed by a String, that ties a network and a domain to an ip string together
 * with an update time, as a Realm object. The public accessors delegate to realmGet$/realmSet$,
 * which Realm's generated proxy overrides so that a managed instance reads and writes its database
 * row. An unmanaged instance just uses its fields.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.IpAddressInfoRealmProxyInterface;

/**
 * Realm model IpAddressInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy stores.
 */
@RealmClass
public class IpAddressInfo implements IpAddressInfoRealmProxyInterface, RealmModel {
    /**
     * Primary key: Realm allows one row per key value, so a record saved again under the same key
     * is the same row, not a new one.
     */
    @PrimaryKey
    String key;
    String network;
    String domain;
    String ip;
    /**
     * A plain long; until set it is 0.
     */
    long updateTime;

    public IpAddressInfo() {
        // Only a proxy made by Realm passes this test and gets its object context here, before any
        // accessor is called.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        // Goes through realmGet$key rather than reading the field, because on a managed proxy the
        // Java field is not filled and only the overridden accessor reaches the stored value.
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getNetwork() {
        return realmGet$network();
    }

    public void setNetwork(String network) {
        realmSet$network(network);
    }

    public String getDomain() {
        return realmGet$domain();
    }

    public void setDomain(String domain) {
        realmSet$domain(domain);
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
    }

    @Override
    public String realmGet$network() {
        return network;
    }

    @Override
    public void realmSet$network(String value) {
        this.network = value;
    }

    @Override
    public String realmGet$domain() {
        return domain;
    }

    @Override
    public void realmSet$domain(String value) {
        this.domain = value;
    }

    @Override
    public String realmGet$ip() {
        return ip;
    }

    @Override
    public void realmSet$ip(String value) {
        this.ip = value;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }
}
