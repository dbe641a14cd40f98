package unnamed;

/**
 * Field accessors of the Realm model OpenCasDeviceInfo, as its generated proxy com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxy reads and writes them.
 */
public interface com_hikvision_hikconnect_openplayer_data_OpenCasDeviceInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$operationCode();
    void realmSet$operationCode(String value);
    String realmGet$key();
    void realmSet$key(String value);
    int realmGet$encryptType();
    void realmSet$encryptType(int value);
    String realmGet$accessToken();
    void realmSet$accessToken(String value);
}
