/*
 * Holds one area's record as a Realm object: an int id that is its primary key, a name, and two
 * domain strings. Each public getter and setter goes through the matching realmGet$/realmSet$
 * method rather than the field. When Realm hands out its generated proxy subclass, that subclass
 * overrides those methods, so reads and writes reach the database row; on a plain instance they
 * just touch the field.
 */
package com.hikvision.hikconnect.sdk.pre.model.config;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.AreaDomainRealmInterface;

/**
 * Realm model AreaDomain; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy stores.
 */
@RealmClass
public class AreaDomain implements AreaDomainRealmInterface, RealmModel {
    /**
     * Realm allows one row per areaId value; an id never set stays 0, so two such objects would
     * claim the same key.
     */
    @PrimaryKey
    int areaId;
    String areaName;
    String apiDomain;
    String webDomain;

    public AreaDomain() {
        // Only a Realm-created proxy passes this check; it receives its object context here,
        // before any accessor runs, while a plain new AreaDomain() skips the call.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAreaId() {
        return realmGet$areaId();
    }

    public void setAreaId(int areaId) {
        realmSet$areaId(areaId);
    }

    public String getAreaName() {
        return realmGet$areaName();
    }

    public void setAreaName(String areaName) {
        realmSet$areaName(areaName);
    }

    public String getApiDomain() {
        return realmGet$apiDomain();
    }

    public void setApiDomain(String apiDomain) {
        realmSet$apiDomain(apiDomain);
    }

    public String getWebDomain() {
        return realmGet$webDomain();
    }

    public void setWebDomain(String webDomain) {
        realmSet$webDomain(webDomain);
    }

    @Override
    public int realmGet$areaId() {
        return areaId;
    }

    @Override
    public void realmSet$areaId(int value) {
        this.areaId = value;
    }

    @Override
    public String realmGet$areaName() {
        return areaName;
    }

    @Override
    public void realmSet$areaName(String value) {
        this.areaName = value;
    }

    @Override
    public String realmGet$apiDomain() {
        return apiDomain;
    }

    @Override
    public void realmSet$apiDomain(String value) {
        this.apiDomain = value;
    }

    @Override
    public String realmGet$webDomain() {
        return webDomain;
    }

    @Override
    public void realmSet$webDomain(String value) {
        this.webDomain = value;
    }
}
