/*
 * Realm-persisted secret record that PlayP2pConfigInfo nests, storing a data string, an expiry
 * time, a salt index and a version. The converting constructor fills all four fields from a
 * P2pServerInfo; otherwise they are set one by one. Accessors delegate to realmGet$/realmSet$
 * methods so a Realm proxy can back them with stored values.
 */
package com.ys.ezplayer.param.model;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import unnamed.P2pServerInfo;
import io.realm.annotations.RealmClass;
import unnamed.PlayP2pSecretAccessor;

@RealmClass
public class PlayP2pSecret implements PlayP2pSecretAccessor, RealmModel {
    /**
     * The class declares no primary key; in this code it is reached through the secret field of
     * PlayP2pConfigInfo.
     */
    String data;
    long expireTime;
    int saltIndex;
    int version;

    public PlayP2pSecret() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PlayP2pSecret(P2pServerInfo p2pServerInfo) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Each field is set from one getter of the server info as paired by these four calls: port
        // to version, protocol to salt index, id to expiry time and address to data. Changing
        // those getters changes what lands in the stored secret.
        realmSet$version(p2pServerInfo.getPort());
        realmSet$saltIndex(p2pServerInfo.getProtocol());
        realmSet$expireTime(p2pServerInfo.getId());
        realmSet$data(p2pServerInfo.getAddress());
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
    public String realmGet$data() {
        return this.data;
    }

    @Override
    public long realmGet$expireTime() {
        return this.expireTime;
    }

    @Override
    public int realmGet$saltIndex() {
        return this.saltIndex;
    }

    @Override
    public int realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$data(String data) {
        this.data = data;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$saltIndex(int saltIndex) {
        this.saltIndex = saltIndex;
    }

    @Override
    public void realmSet$version(int version) {
        this.version = version;
    }
}
