/*
 * Realm-persisted list of PlayP2pInfo endpoints grouped under one device serial, which is the
 * primary key. The list constructor wraps a plain List in a new RealmList. Accessors pass through
 * realmGet$/realmSet$ so a Realm proxy can serve the stored list.
 */
package com.ys.ezplayer.param.model.internal;

import com.ys.ezplayer.param.model.PlayP2pInfo;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.PlayP2pInfoGroupRealmProxyInterface;

@RealmClass
public class PlayP2pInfoGroup implements PlayP2pInfoGroupRealmProxyInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    RealmList<PlayP2pInfo> p2pInfos;

    public PlayP2pInfoGroup() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public PlayP2pInfoGroup(String deviceSerial, List<PlayP2pInfo> list) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$deviceSerial(deviceSerial);
        // A null list leaves p2pInfos null rather than empty, so getP2pInfos can return null for
        // such a group; an empty list gives an empty RealmList.
        if (list != null) {
            // The field starts null, so the list must be created before addAll. addAll copies the
            // element references into the new list, so later changes to the caller's list do not
            // reach this one.
            realmSet$p2pInfos(new RealmList<>());
            realmGet$p2pInfos().addAll(list);
        }
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public RealmList<PlayP2pInfo> getP2pInfos() {
        return realmGet$p2pInfos();
    }

    public void setP2pInfos(RealmList<PlayP2pInfo> p2pInfos) {
        realmSet$p2pInfos(p2pInfos);
    }

    @Override
    public String realmGet$deviceSerial() {
        return this.deviceSerial;
    }

    @Override
    public RealmList<PlayP2pInfo> realmGet$p2pInfos() {
        return this.p2pInfos;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public void realmSet$p2pInfos(RealmList<PlayP2pInfo> p2pInfos) {
        this.p2pInfos = p2pInfos;
    }
}
