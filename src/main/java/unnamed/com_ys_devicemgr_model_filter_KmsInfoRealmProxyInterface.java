package unnamed;

/**
 * Field accessors of the Realm model KmsInfo, as its generated proxy com_ys_devicemgr_model_filter_KmsInfoRealmProxy reads and writes them.
 */
public interface com_ys_devicemgr_model_filter_KmsInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$secretKey();
    void realmSet$secretKey(String value);
    int realmGet$version();
    void realmSet$version(int value);
}
