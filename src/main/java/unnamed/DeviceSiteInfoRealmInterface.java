package unnamed;

/**
 * Field accessors of the Realm model DeviceSiteInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_hikconvergence_DeviceSiteInfoRealmProxy reads and writes them.
 */
public interface DeviceSiteInfoRealmInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$siteId();
    void realmSet$siteId(String value);
    int realmGet$convergedCloud();
    void realmSet$convergedCloud(int value);
    int realmGet$trustStatus();
    void realmSet$trustStatus(int value);
    int realmGet$groupPushStatus();
    void realmSet$groupPushStatus(int value);
}
