/*
 * Defines the record for one downloadable file version, stored by Realm and parcelable through
 * Parceler. The public getters and setters delegate to the realmGet$ and realmSet$ methods rather
 * than touching the fields directly, so a Realm proxy subclass that overrides those methods can
 * serve values from the database instead of from the plain fields.
 */
package com.hikvision.hikconnect.sdk.pre.model.file;

import io.realm.RealmModel;
import io.realm.internal.RealmObjectProxy;

import org.parceler.Parcel;

import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import unnamed.MulLanInfoRealmProxyInterface;

@Parcel
@RealmClass
public class MulLanInfo implements RealmModel, MulLanInfoRealmProxyInterface {

    /**
     * Primary key, so each stored record needs a distinct version string.
     */
    @PrimaryKey
    String version;

    String downloadUrl;

    String fileMd5;

    int updateType;

    public MulLanInfo() {
        // Only a Realm proxy subclass takes this branch; an instance built with new keeps its
        // values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getDownloadUrl() {
        return realmGet$downloadUrl();
    }

    public void setDownloadUrl(String downloadUrl) {
        realmSet$downloadUrl(downloadUrl);
    }

    public String getFileMd5() {
        return realmGet$fileMd5();
    }

    public void setFileMd5(String fileMd5) {
        realmSet$fileMd5(fileMd5);
    }

    public int getUpdateType() {
        return realmGet$updateType();
    }

    public void setUpdateType(int updateType) {
        realmSet$updateType(updateType);
    }

    /**
     * Each realm-prefixed pair is the only code that reads or writes its field; every public
     * accessor above goes through them.
     */
    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public String realmGet$downloadUrl() {
        return downloadUrl;
    }

    @Override
    public void realmSet$downloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override
    public String realmGet$fileMd5() {
        return fileMd5;
    }

    @Override
    public void realmSet$fileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    @Override
    public int realmGet$updateType() {
        return updateType;
    }

    @Override
    public void realmSet$updateType(int updateType) {
        this.updateType = updateType;
    }
}
