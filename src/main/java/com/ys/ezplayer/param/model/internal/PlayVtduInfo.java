/*
 * Realm-persisted record that stores one device serial, the primary key, with an IP address and a
 * port. Getters and setters go through realmGet$/realmSet$ methods, which a Realm-generated proxy
 * subclass can override to read and write the stored row instead of these fields.
 */
package com.ys.ezplayer.param.model.internal;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.PlayVtduInfoRealmAccessor;

@RealmClass
public class PlayVtduInfo implements PlayVtduInfoRealmAccessor, RealmModel {
    /**
     * Because the serial is the primary key, each device has at most one ip/port entry.
     */
    @PrimaryKey
    String deviceSerial;
    String ip;
    /**
     * No constructor fills the fields, so port stays 0 and ip stays null until the setters run.
     */
    int port;

    public PlayVtduInfo() {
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
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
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
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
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
