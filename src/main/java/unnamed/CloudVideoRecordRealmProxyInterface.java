package unnamed;

/**
 * Field accessors of the Realm model CloudVideoRecord, as its generated proxy com_hikvision_hikconnect_sdk_cloud_CloudVideoRecordRealmProxy reads and writes them.
 */
public interface CloudVideoRecordRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    String realmGet$date();
    void realmSet$date(String value);
    String realmGet$maxCreateTime();
    void realmSet$maxCreateTime(String value);
    int realmGet$delListHash();
    void realmSet$delListHash(int value);
}
