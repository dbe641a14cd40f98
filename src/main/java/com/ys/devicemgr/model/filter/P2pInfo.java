/*
 * Holds an ip string and an int port as a Realm object with no primary key, so equal pairs can be
 * stored more than once. Getters and setters go through realmGet$/realmSet$, which on a plain
 * instance read and write the fields.
 */
package com.ys.devicemgr.model.filter;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.P2pInfoRealmInterface;

/**
 * Realm model P2pInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_P2pInfoRealmProxy stores.
 */
@RealmClass
public class P2pInfo implements P2pInfoRealmInterface, RealmModel {
    String ip;
    /**
     * port defaults to 0 and is not range-checked; ip defaults to null.
     */
    int port;

    /**
     * Runs realm$injectObjectContext only for a proxy instance.
     */
    public P2pInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    public int getPort() {
        return realmGet$port();
    }

    public void setPort(int port) {
        realmSet$port(port);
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
    public int realmGet$port() {
        return port;
    }

    @Override
    public void realmSet$port(int value) {
        this.port = value;
    }
}
