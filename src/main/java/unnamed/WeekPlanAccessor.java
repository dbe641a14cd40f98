package unnamed;

import com.ys.devicemgr.model.filter.timeplan.TimePlan;
import io.realm.RealmList;

/**
 * Field accessors of the Realm model WeekPlan, as its generated proxy com_ys_devicemgr_model_filter_timeplan_WeekPlanRealmProxy reads and writes them.
 */
public interface WeekPlanAccessor {
    String realmGet$weekDay();
    void realmSet$weekDay(String value);
    RealmList<TimePlan> realmGet$timePlan();
    void realmSet$timePlan(RealmList<TimePlan> value);
}
