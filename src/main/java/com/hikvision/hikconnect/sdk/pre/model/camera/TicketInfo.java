/*
 * Realm record that keeps a ticket string beside a device serial, channel number and session id,
 * and is found by its unique key. Each getter and setter goes through a realmGet$ or realmSet$
 * accessor rather than the field. On an object read from or added to Realm, the proxy subclass
 * overrides those accessors to use the database; on a plain new object they just use the fields
 * below.
 */
package com.hikvision.hikconnect.sdk.pre.model.camera;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.TicketInfoRealmProxyInterface;

/**
 * Realm model TicketInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_camera_TicketInfoRealmProxy stores.
 */
@RealmClass
public class TicketInfo implements TicketInfoRealmProxyInterface, RealmModel {
    /**
     * Primary key: Realm keeps at most one stored TicketInfo per value, and the value cannot
     * change once the object is stored.
     */
    @PrimaryKey
    String key;
    String deviceSerial;
    int channelNo;
    String sessionId;
    String ticket;

    public TicketInfo() {
        // When Realm creates a proxy instance, this links it to its Realm context before any field
        // is used; on a plain object the check is false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public String getSessionId() {
        return realmGet$sessionId();
    }

    public void setSessionId(String sessionId) {
        realmSet$sessionId(sessionId);
    }

    public String getTicket() {
        return realmGet$ticket();
    }

    public void setTicket(String ticket) {
        realmSet$ticket(ticket);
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
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String value) {
        this.deviceSerial = value;
    }

    @Override
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public String realmGet$sessionId() {
        return sessionId;
    }

    @Override
    public void realmSet$sessionId(String value) {
        this.sessionId = value;
    }

    @Override
    public String realmGet$ticket() {
        return ticket;
    }

    @Override
    public void realmSet$ticket(String value) {
        this.ticket = value;
    }
}
