/*
 * Keeps, as a Realm object keyed by area, an expiry time, a ticket string and a link to a
 * P2PSecret object. Every public accessor goes through realmGet$/realmSet$, which Realm's proxy
 * overrides. For the secret this means a managed instance returns the linked object from the
 * database, and a null link gives null.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.P2PConfigInfoInterface;

/**
 * Realm model P2PConfigInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy stores.
 */
@RealmClass
public class P2PConfigInfo implements P2PConfigInfoInterface, RealmModel {
    /**
     * Primary key: one row per area value.
     */
    @PrimaryKey
    String area;
    long expireTime;
    String ticket;
    /**
     * A field of another RealmModel type is stored by Realm as a link to a row of that model's
     * table, not as columns of this one.
     */
    P2PSecret secret;

    public P2PConfigInfo() {
        // Realm's proxy subclass receives its object context here; a plain instance skips the
        // call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getArea() {
        return realmGet$area();
    }

    public void setArea(String area) {
        realmSet$area(area);
    }

    public long getExpireTime() {
        return realmGet$expireTime();
    }

    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public String getTicket() {
        return realmGet$ticket();
    }

    public void setTicket(String ticket) {
        realmSet$ticket(ticket);
    }

    public P2PSecret getSecret() {
        return realmGet$secret();
    }

    public void setSecret(P2PSecret secret) {
        realmSet$secret(secret);
    }

    @Override
    public String realmGet$area() {
        return area;
    }

    @Override
    public void realmSet$area(String value) {
        this.area = value;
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
    public String realmGet$ticket() {
        return ticket;
    }

    @Override
    public void realmSet$ticket(String value) {
        this.ticket = value;
    }

    @Override
    public P2PSecret realmGet$secret() {
        return secret;
    }

    @Override
    public void realmSet$secret(P2PSecret value) {
        this.secret = value;
    }
}
