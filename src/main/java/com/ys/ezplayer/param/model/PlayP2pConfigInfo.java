/*
 * Realm-persisted P2P configuration keyed by area, holding an expiry time, a ticket string and an
 * optional nested PlayP2pSecret. The converting constructor copies a P2pConfigInfo into these
 * fields and builds the secret from the source's server entry. Every public getter and setter goes
 * through its realmGet$/realmSet$ pair, so a Realm-generated proxy subclass can redirect reads and
 * writes to the stored row.
 */
package com.ys.ezplayer.param.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.P2pConfigInfo;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface;

@RealmClass
public class PlayP2pConfigInfo implements com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface, RealmModel {
    @PrimaryKey
    String area;
    private long expireTime;
    private String ticket;
    private PlayP2pSecret secret;

    public PlayP2pConfigInfo() {
        // When Realm builds its proxy subclass, this hook attaches the object to its database
        // context before any field is touched.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PlayP2pConfigInfo(P2pConfigInfo p2pConfigInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The area key is not taken from the source; it stays null until the caller assigns it
        // with setArea.
        realmSet$area(null);
        realmSet$expireTime(p2pConfigInfo.getExpireTime());
        // The source's token is stored as this object's ticket.
        realmSet$ticket(p2pConfigInfo.getToken());
        // A null server leaves secret null, so callers of getSecret must handle null.
        if (p2pConfigInfo.getServer() != null) {
            realmSet$secret(new PlayP2pSecret(p2pConfigInfo.getServer()));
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

    public PlayP2pSecret getSecret() {
        return realmGet$secret();
    }

    public void setSecret(PlayP2pSecret secret) {
        realmSet$secret(secret);
    }

    @Override
    public String realmGet$area() {
        return this.area;
    }

    @Override
    public long realmGet$expireTime() {
        return this.expireTime;
    }

    @Override
    public PlayP2pSecret realmGet$secret() {
        return this.secret;
    }

    @Override
    public String realmGet$ticket() {
        return this.ticket;
    }

    @Override
    public void realmSet$area(String area) {
        this.area = area;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$secret(PlayP2pSecret secret) {
        this.secret = secret;
    }

    @Override
    public void realmSet$ticket(String ticket) {
        this.ticket = ticket;
    }
}
