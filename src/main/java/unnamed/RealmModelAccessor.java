package unnamed;

/**
 * Field accessors of the Realm model NoiseCancellingInfo, as its generated proxy
 * com_hikvision_hikconnect_sdk_pre_model_device_NoiseCancellingInfoRealmProxy reads and writes them.
 */
public interface RealmModelAccessor {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    int realmGet$level();
    void realmSet$level(int value);
}
