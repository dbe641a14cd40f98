/*
 * Realm-persisted IP and port pair, read through the IpPortEndpoint getters and through Realm
 * accessor methods that a generated proxy subclass can override.
 */
package com.ys.ezplayer.param.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.IpPortEndpoint;
import io.realm.annotations.RealmClass;
import unnamed.PlayP2pInfoAccessor;

@RealmClass
public class PlayP2pInfo implements IpPortEndpoint, PlayP2pInfoAccessor, RealmModel {
    /**
     * These fields are public, but the getters and setters read and write through
     * realmGet$/realmSet$; direct field access skips that route.
     */
    public String ip;
    public int port;

    public PlayP2pInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getIp() {
        return realmGet$ip();
    }

    public void setIp(String ip) {
        realmSet$ip(ip);
    }

    @Override
    public int getPort() {
        return realmGet$port();
    }

    public void setPort(int port) {
        realmSet$port(port);
    }

    @Override
    public String realmGet$ip() {
        return this.ip;
    }

    @Override
    public int realmGet$port() {
        return this.port;
    }

    @Override
    public void realmSet$ip(String ip) {
        this.ip = ip;
    }

    @Override
    public void realmSet$port(int port) {
        this.port = port;
    }
}
