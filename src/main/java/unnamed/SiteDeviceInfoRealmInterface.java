package unnamed;

/**
 * Field accessors of the Realm model SiteDeviceInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteDeviceInfoRealmProxy reads and writes them.
 */
public interface SiteDeviceInfoRealmInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$deviceName();
    void realmSet$deviceName(String value);
    String realmGet$deviceType();
    void realmSet$deviceType(String value);
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$defence();
    void realmSet$defence(int value);
    String realmGet$deviceVersion();
    void realmSet$deviceVersion(String value);
    int realmGet$policyId();
    void realmSet$policyId(int value);
    int realmGet$expectPolicyId();
    void realmSet$expectPolicyId(int value);
}
