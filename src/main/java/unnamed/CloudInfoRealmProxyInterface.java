package unnamed;

/**
 * Field accessors of the Realm model CloudInfo, as its generated proxy com_ys_devicemgr_model_filter_CloudInfoRealmProxy reads and writes them.
 */
public interface CloudInfoRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$validDays();
    void realmSet$validDays(int value);
}
