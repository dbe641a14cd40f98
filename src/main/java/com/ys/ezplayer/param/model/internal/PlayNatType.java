/*
 * Realm-persisted record that maps a network identifier, the primary key, to an integer NAT type.
 * The plain getters and setters route through Realm accessor methods so a generated proxy can read
 * and write the stored row.
 */
package com.ys.ezplayer.param.model.internal;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.PlayNatTypeRealmInterface;

@RealmClass
public class PlayNatType implements PlayNatTypeRealmInterface, RealmModel {
    /**
     * Holds 0 until set; this code gives no meaning to particular values.
     */
    int natType;
    /**
     * As the Realm primary key, it allows at most one record per networkId value.
     */
    @PrimaryKey
    String networkId;

    public PlayNatType() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getNetworkId() {
        return realmGet$networkId();
    }

    public void setNetworkId(String networkId) {
        realmSet$networkId(networkId);
    }

    public int getNatType() {
        return realmGet$natType();
    }

    public void setNatType(int natType) {
        realmSet$natType(natType);
    }

    @Override
    public int realmGet$natType() {
        return this.natType;
    }

    @Override
    public String realmGet$networkId() {
        return this.networkId;
    }

    @Override
    public void realmSet$natType(int natType) {
        this.natType = natType;
    }

    @Override
    public void realmSet$networkId(String networkId) {
        this.networkId = networkId;
    }
}
