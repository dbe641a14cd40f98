/*
 * Holds the VtmInfo of a camera as a Realm object nested in CameraInfo: a domain, external and
 * internal IPs, a port, a forced stream type, a backup value and an IDC type string. Each accessor
 * goes through its realmGet$/realmSet$ pair, which reads the field on an unmanaged object and is
 * overridden by Realm's proxy subclass on a managed one. The one derived answer,
 * isForceStreamTypeVtdu, compares forceStreamType with 1.
 */
package com.ys.devicemgr.model.camera;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.VtmInfoRealmProxyInterface;

/**
 * Realm model VtmInfo; its fields are those its generated proxy com_ys_devicemgr_model_camera_VtmInfoRealmProxy stores.
 */
@RealmClass
public class VtmInfo implements VtmInfoRealmProxyInterface, RealmModel {
    String domain;
    String externalIp;
    String internalIp;
    int port;
    /**
     * Only the value 1 makes isForceStreamTypeVtdu true; 0, the default, and any other value such
     * as 2 make it false.
     */
    int forceStreamType;
    int isBackup;
    String idcType;

    /**
     * A proxy instance injects its object context here; new VtmInfo() leaves the strings null and
     * the ints 0, so isForceStreamTypeVtdu answers false.
     */
    public VtmInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getDomain() {
        return realmGet$domain();
    }

    public void setDomain(String domain) {
        realmSet$domain(domain);
    }

    public String getExternalIp() {
        return realmGet$externalIp();
    }

    public void setExternalIp(String externalIp) {
        realmSet$externalIp(externalIp);
    }

    public String getInternalIp() {
        return realmGet$internalIp();
    }

    public void setInternalIp(String internalIp) {
        realmSet$internalIp(internalIp);
    }

    public int getPort() {
        return realmGet$port();
    }

    public void setPort(int port) {
        realmSet$port(port);
    }

    public int getForceStreamType() {
        return realmGet$forceStreamType();
    }

    public void setForceStreamType(int forceStreamType) {
        realmSet$forceStreamType(forceStreamType);
    }

    public int getIsBackup() {
        return realmGet$isBackup();
    }

    public void setIsBackup(int isBackup) {
        realmSet$isBackup(isBackup);
    }

    public String getIdcType() {
        return realmGet$idcType();
    }

    public void setIdcType(String idcType) {
        realmSet$idcType(idcType);
    }

    /** Whether the device's streams must go through the VTDU server. */
    public boolean isForceStreamTypeVtdu() {
        // Reads through realmGet$ rather than the field, so a managed object answers from the
        // database.
        return realmGet$forceStreamType() == 1;
    }

    @Override
    public String realmGet$domain() {
        return domain;
    }

    @Override
    public void realmSet$domain(String value) {
        this.domain = value;
    }

    @Override
    public String realmGet$externalIp() {
        return externalIp;
    }

    @Override
    public void realmSet$externalIp(String value) {
        this.externalIp = value;
    }

    @Override
    public String realmGet$internalIp() {
        return internalIp;
    }

    @Override
    public void realmSet$internalIp(String value) {
        this.internalIp = value;
    }

    @Override
    public int realmGet$port() {
        return port;
    }

    @Override
    public void realmSet$port(int value) {
        this.port = value;
    }

    @Override
    public int realmGet$forceStreamType() {
        return forceStreamType;
    }

    @Override
    public void realmSet$forceStreamType(int value) {
        this.forceStreamType = value;
    }

    @Override
    public int realmGet$isBackup() {
        return isBackup;
    }

    @Override
    public void realmSet$isBackup(int value) {
        this.isBackup = value;
    }

    @Override
    public String realmGet$idcType() {
        return idcType;
    }

    @Override
    public void realmSet$idcType(String value) {
        this.idcType = value;
    }
}
