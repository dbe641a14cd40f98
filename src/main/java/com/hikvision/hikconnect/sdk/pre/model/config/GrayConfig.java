/*
 * Stores one record per grayType as a Realm object, with a status string and a description.
 * Getters and setters route through realmGet$/realmSet$, which Realm's proxy subclass overrides to
 * serve the stored row; on an unmanaged instance they read and write the fields directly.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.GrayConfigRealmInterface;

/**
 * Realm model GrayConfig; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy stores.
 */
@RealmClass
public class GrayConfig implements GrayConfigRealmInterface, RealmModel {
    /**
     * As the primary key, grayType limits the table to one row per type value; left unset it is 0.
     */
    @PrimaryKey
    int grayType;
    String switchStatus;
    String desc;

    public GrayConfig() {
        // True only for proxies Realm creates; they get their object context injected here, ahead
        // of any getter or setter.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getGrayType() {
        return realmGet$grayType();
    }

    public void setGrayType(int grayType) {
        realmSet$grayType(grayType);
    }

    public String getSwitchStatus() {
        return realmGet$switchStatus();
    }

    public void setSwitchStatus(String switchStatus) {
        realmSet$switchStatus(switchStatus);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    @Override
    public int realmGet$grayType() {
        return grayType;
    }

    @Override
    public void realmSet$grayType(int value) {
        this.grayType = value;
    }

    @Override
    public String realmGet$switchStatus() {
        return switchStatus;
    }

    @Override
    public void realmSet$switchStatus(String value) {
        this.switchStatus = value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(String value) {
        this.desc = value;
    }
}
