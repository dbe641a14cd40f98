/*
 * Holds one day of a week schedule: the day as a string and that day's time ranges as a list of
 * TimePlan. The public getters and setters go through realmGet$/realmSet$, which read and write
 * the package-private fields on a plain instance.
 */
package com.ys.devicemgr.model.filter.timeplan;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.WeekPlanAccessor;

/**
 * Realm model WeekPlan; its fields are those its generated proxy com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy stores.
 */
@RealmClass
public class WeekPlan implements WeekPlanAccessor, RealmModel {
    /**
     * Kept as the string given. Nothing here checks its form or stops two WeekPlans in one list
     * from naming the same day.
     */
    String weekDay;
    /**
     * Has no initializer, so it is null until set. Callers reading ranges must handle both null
     * and empty.
     */
    RealmList<TimePlan> timePlan;

    /**
     * Binds a proxy instance to its object context before any accessor runs.
     */
    public WeekPlan() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getWeekDay() {
        return realmGet$weekDay();
    }

    public void setWeekDay(String weekDay) {
        realmSet$weekDay(weekDay);
    }

    public RealmList<TimePlan> getTimePlan() {
        return realmGet$timePlan();
    }

    public void setTimePlan(RealmList<TimePlan> timePlan) {
        realmSet$timePlan(timePlan);
    }

    @Override
    public String realmGet$weekDay() {
        return weekDay;
    }

    @Override
    public void realmSet$weekDay(String value) {
        this.weekDay = value;
    }

    @Override
    public RealmList<TimePlan> realmGet$timePlan() {
        return timePlan;
    }

    @Override
    public void realmSet$timePlan(RealmList<TimePlan> value) {
        this.timePlan = value;
    }
}
