/*
 * Holds one time range of a day as a start and an end string. The public getters and setters go
 * only through realmGet$/realmSet$. On a plain instance those read and write the package-private
 * fields, so a subclass that overrides them decides where every access lands.
 */
package com.ys.devicemgr.model.filter.timeplan;

import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.TimePlanAccessor;

/**
 * Realm model TimePlan; its fields are those its generated proxy com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy stores.
 */
@RealmClass
public class TimePlan implements TimePlanAccessor, RealmModel {
    /**
     * Kept exactly as set. Nothing here parses the format or checks that the start comes before
     * the end.
     */
    String startTime;
    String endTime;

    /**
     * Runs before any accessor, so a proxy instance is bound to its object context first.
     */
    public TimePlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getStartTime() {
        return realmGet$startTime();
    }

    public void setStartTime(String startTime) {
        realmSet$startTime(startTime);
    }

    public String getEndTime() {
        return realmGet$endTime();
    }

    public void setEndTime(String endTime) {
        realmSet$endTime(endTime);
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(String value) {
        this.startTime = value;
    }

    @Override
    public String realmGet$endTime() {
        return endTime;
    }

    @Override
    public void realmSet$endTime(String value) {
        this.endTime = value;
    }
}
