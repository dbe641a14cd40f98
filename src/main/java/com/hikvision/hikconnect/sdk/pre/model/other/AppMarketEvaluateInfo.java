/*
 * Stores a Realm record with two flags and a long time value, one record per version string
 * because version is the primary key. The public getters and setters go through the
 * realmGet$/realmSet$ methods, so on a managed object the Realm proxy subclass that overrides them
 * reads and writes the database, while on a plain instance they just use the fields.
 */
package com.hikvision.hikconnect.sdk.pre.model.other;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.AppMarketEvaluateInfoRealmInterface;

/**
 * Realm model AppMarketEvaluateInfo; its fields are those its generated proxy com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy stores.
 */
@RealmClass
public class AppMarketEvaluateInfo implements AppMarketEvaluateInfoRealmInterface, RealmModel {
    @PrimaryKey
    String version;
    boolean pageViewed;
    long evaluateTime;
    boolean prompted;

    public AppMarketEvaluateInfo() {
        // The check is true only when Realm creates the object as its proxy subclass; the proxy
        // then attaches itself to its Realm context before any field is used. Instances made with
        // new skip it.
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

    public boolean isPageViewed() {
        return realmGet$pageViewed();
    }

    public void setPageViewed(boolean pageViewed) {
        realmSet$pageViewed(pageViewed);
    }

    public long getEvaluateTime() {
        return realmGet$evaluateTime();
    }

    public void setEvaluateTime(long evaluateTime) {
        realmSet$evaluateTime(evaluateTime);
    }

    public boolean isPrompted() {
        return realmGet$prompted();
    }

    public void setPrompted(boolean prompted) {
        realmSet$prompted(prompted);
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String value) {
        this.version = value;
    }

    @Override
    public boolean realmGet$pageViewed() {
        return pageViewed;
    }

    @Override
    public void realmSet$pageViewed(boolean value) {
        this.pageViewed = value;
    }

    @Override
    public long realmGet$evaluateTime() {
        return evaluateTime;
    }

    @Override
    public void realmSet$evaluateTime(long value) {
        this.evaluateTime = value;
    }

    @Override
    public boolean realmGet$prompted() {
        return prompted;
    }

    @Override
    public void realmSet$prompted(boolean value) {
        this.prompted = value;
    }
}
