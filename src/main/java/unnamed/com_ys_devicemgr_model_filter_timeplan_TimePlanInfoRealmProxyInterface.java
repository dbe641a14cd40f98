package unnamed;

import io.realm.RealmList;

/**
 * Field accessors of the Realm model TimePlanInfo, as its generated proxy com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxy reads and writes them.
 */
public interface com_ys_devicemgr_model_filter_timeplan_TimePlanInfoRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    int realmGet$type();
    void realmSet$type(int value);
    int realmGet$enable();
    void realmSet$enable(int value);
    RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> realmGet$weekPlans();
    void realmSet$weekPlans(RealmList<com.ys.devicemgr.model.filter.timeplan.WeekPlan> value);
}
