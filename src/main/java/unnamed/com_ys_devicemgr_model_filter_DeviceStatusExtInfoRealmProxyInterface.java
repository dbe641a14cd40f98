package unnamed;

/**
 * Field accessors of the Realm model DeviceStatusExtInfo, as its generated proxy com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxy reads and writes them.
 */
public interface com_ys_devicemgr_model_filter_DeviceStatusExtInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$unnormalStatus();
    void realmSet$unnormalStatus(int value);
    int realmGet$upgradeAvailable();
    void realmSet$upgradeAvailable(int value);
}
