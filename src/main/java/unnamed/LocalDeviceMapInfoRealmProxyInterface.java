package unnamed;

/**
 * Field accessors of the Realm model LocalDeviceMapInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_device_LocalDeviceMapInfoRealmProxy reads and writes them.
 */
public interface LocalDeviceMapInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    long realmGet$localDeviceId();
    void realmSet$localDeviceId(long value);
}
