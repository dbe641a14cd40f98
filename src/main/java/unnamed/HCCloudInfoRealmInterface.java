package unnamed;

/**
 * Field accessors of the Realm model HCCloudInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_cloud_HCCloudInfoRealmProxy reads and writes them.
 */
public interface HCCloudInfoRealmInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    String realmGet$hostSerial();
    void realmSet$hostSerial(String value);
    int realmGet$hostChannelNo();
    void realmSet$hostChannelNo(int value);
    int realmGet$status();
    void realmSet$status(int value);
    int realmGet$validDays();
    void realmSet$validDays(int value);
    long realmGet$startTime();
    void realmSet$startTime(long value);
    long realmGet$stopTime();
    void realmSet$stopTime(long value);
}
