package com.ys.devicemgr.model.filter;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.P2pInfoGroupRealmInterface;

/**
 * Realm model P2pInfoGroup; its fields are those its generated proxy com_ys_devicemgr_model_filter_P2pInfoGroupRealmProxy stores.
 */
@RealmClass
public class P2pInfoGroup implements P2pInfoGroupRealmInterface, RealmModel {
    @PrimaryKey
    String deviceSerial;
    RealmList<P2pInfo> p2pInfos;

    public P2pInfoGroup() {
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

    public RealmList<P2pInfo> getP2pInfos() {
        return realmGet$p2pInfos();
    }

    public void setP2pInfos(RealmList<P2pInfo> p2pInfos) {
        realmSet$p2pInfos(p2pInfos);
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
    public RealmList<P2pInfo> realmGet$p2pInfos() {
        return p2pInfos;
    }

    @Override
    public void realmSet$p2pInfos(RealmList<P2pInfo> value) {
        this.p2pInfos = value;
    }
}
