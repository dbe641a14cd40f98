/*
 * Holds the site association and three integer status values of one device, stored by Realm with
 * the device serial as primary key. Each public getter and setter forwards to its realmGet$ or
 * realmSet$ counterpart, which are the only members that touch the fields, so a Realm proxy
 * subclass overriding them redirects every access. The constructor injects the proxy's object
 * context when the instance is such a proxy.
 */
package com.hikvision.hikconnect.sdk.pre.model.hikconvergence;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.DeviceSiteInfoRealmInterface;

@RealmClass
public class DeviceSiteInfo implements RealmModel, DeviceSiteInfoRealmInterface {
    /**
     * Primary key, so each stored record needs a distinct serial.
     */
    @PrimaryKey
    String deviceSerial;

    String siteId;

    /**
     * Plain ints with no range check; any value passed to a setter is kept as given.
     */
    int convergedCloud;

    int trustStatus;

    int groupPushStatus;

    /**
     * An instance made with new skips this branch and simply holds its values in the fields.
     */
    public DeviceSiteInfo() {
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

    public String getSiteId() {
        return realmGet$siteId();
    }

    public void setSiteId(String siteId) {
        realmSet$siteId(siteId);
    }

    public int getConvergedCloud() {
        return realmGet$convergedCloud();
    }

    public void setConvergedCloud(int convergedCloud) {
        realmSet$convergedCloud(convergedCloud);
    }

    public int getTrustStatus() {
        return realmGet$trustStatus();
    }

    public void setTrustStatus(int trustStatus) {
        realmSet$trustStatus(trustStatus);
    }

    public int getGroupPushStatus() {
        return realmGet$groupPushStatus();
    }

    public void setGroupPushStatus(int groupPushStatus) {
        realmSet$groupPushStatus(groupPushStatus);
    }

    /**
     * A proxy subclass can override these pairs; the versions here read and write the plain
     * fields.
     */
    @Override
    public String realmGet$deviceSerial() {
        return deviceSerial;
    }

    @Override
    public void realmSet$deviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    @Override
    public String realmGet$siteId() {
        return siteId;
    }

    @Override
    public void realmSet$siteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public int realmGet$convergedCloud() {
        return convergedCloud;
    }

    @Override
    public void realmSet$convergedCloud(int convergedCloud) {
        this.convergedCloud = convergedCloud;
    }

    @Override
    public int realmGet$trustStatus() {
        return trustStatus;
    }

    @Override
    public void realmSet$trustStatus(int trustStatus) {
        this.trustStatus = trustStatus;
    }

    @Override
    public int realmGet$groupPushStatus() {
        return groupPushStatus;
    }

    @Override
    public void realmSet$groupPushStatus(int groupPushStatus) {
        this.groupPushStatus = groupPushStatus;
    }
}
