/*
 * Holds one kind of week schedule for one device channel: a primary key, the channel it belongs
 * to, a type, an enable value and the week's plans. The public getters and setters go only through
 * the realmGet$/realmSet$ methods, which read and write the package-private fields on a plain
 * instance. A subclass that overrides those methods therefore changes where every access lands.
 */
package com.ys.devicemgr.model.filter.timeplan;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.internal.RealmObjectProxy;
import unnamed.com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface;

/**
 * Realm model TimePlanInfo; its fields are those its generated proxy com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy stores.
 */
@RealmClass
public class TimePlanInfo implements com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface, RealmModel {
    /**
     * Primary key. This class doesn't build it from deviceSerial, channelNo and type, so it is
     * whatever a caller sets.
     */
    @PrimaryKey
    String key;
    String deviceSerial;
    int channelNo;
    /**
     * Compared against TimePlanType ids, e.g. a defence schedule stores 1 here.
     */
    int type;
    /**
     * An int, not a boolean. Nothing here limits it to 0 or 1.
     */
    int enable;
    /**
     * Has no initializer, so a new instance returns null from getWeekPlans until a list is set. An
     * empty list and no list are two separate states.
     */
    RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlans;

    /**
     * Runs before any accessor, so a proxy instance is bound to its object context first.
     */
    public TimePlanInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every getter and setter here calls its realmGet$/realmSet$ counterpart rather than the
     * field.
     */
    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getDeviceSerial() {
        return realmGet$deviceSerial();
    }

    public void setDeviceSerial(String deviceSerial) {
        realmSet$deviceSerial(deviceSerial);
    }

    public int getChannelNo() {
        return realmGet$channelNo();
    }

    public void setChannelNo(int channelNo) {
        realmSet$channelNo(channelNo);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public int getEnable() {
        return realmGet$enable();
    }

    public void setEnable(int enable) {
        realmSet$enable(enable);
    }

    public RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> getWeekPlans() {
        return realmGet$weekPlans();
    }

    public void setWeekPlans(RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> weekPlans) {
        realmSet$weekPlans(weekPlans);
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String value) {
        this.key = value;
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
    public int realmGet$channelNo() {
        return channelNo;
    }

    @Override
    public void realmSet$channelNo(int value) {
        this.channelNo = value;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int value) {
        this.type = value;
    }

    @Override
    public int realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(int value) {
        this.enable = value;
    }

    @Override
    public RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> realmGet$weekPlans() {
        return weekPlans;
    }

    @Override
    public void realmSet$weekPlans(RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> value) {
        this.weekPlans = value;
    }
}
