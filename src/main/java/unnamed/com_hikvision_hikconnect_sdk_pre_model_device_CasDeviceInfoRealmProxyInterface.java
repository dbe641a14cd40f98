package unnamed;

/**
 * Field accessors of the Realm model CasDeviceInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxy reads and writes them.
 */
public interface com_hikvision_hikconnect_sdk_pre_model_device_CasDeviceInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$operationCode();
    void realmSet$operationCode(String value);
    String realmGet$key();
    void realmSet$key(String value);
    int realmGet$encryptType();
    void realmSet$encryptType(int value);
}
