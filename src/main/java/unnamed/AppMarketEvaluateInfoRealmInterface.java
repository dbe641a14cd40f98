package unnamed;

/**
 * Field accessors of the Realm model AppMarketEvaluateInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_other_AppMarketEvaluateInfoRealmProxy reads and writes them.
 */
public interface AppMarketEvaluateInfoRealmInterface {
    String realmGet$version();
    void realmSet$version(String value);
    boolean realmGet$pageViewed();
    void realmSet$pageViewed(boolean value);
    long realmGet$evaluateTime();
    void realmSet$evaluateTime(long value);
    boolean realmGet$prompted();
    void realmSet$prompted(boolean value);
}
