package unnamed;

/**
 * Field accessors of the Realm model TimePlan, as its generated proxy com_ys_devicemgr_model_filter_timeplan_TimePlanRealmProxy reads and writes them.
 */
public interface TimePlanAccessor {
    String realmGet$startTime();
    void realmSet$startTime(String value);
    String realmGet$endTime();
    void realmSet$endTime(String value);
}
