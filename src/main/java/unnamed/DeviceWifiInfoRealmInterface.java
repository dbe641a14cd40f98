/*
 * Declares the realmGet$/realmSet$ pairs that the Realm model for a device's network details and
 * its proxy implement. There is one pair per persisted field.
 */
package unnamed;

/**
 * Field accessors of the Realm model DeviceWifiInfo, as its generated proxy com_ys_devicemgr_model_filter_DeviceWifiInfoRealmProxy reads and writes them.
 */
public interface DeviceWifiInfoRealmInterface {
    java.lang.String realmGet$deviceSerial();
    void realmSet$deviceSerial(java.lang.String value);
    java.lang.String realmGet$netName();
    void realmSet$netName(java.lang.String value);
    java.lang.String realmGet$netType();
    void realmSet$netType(java.lang.String value);
    java.lang.String realmGet$address();
    void realmSet$address(java.lang.String value);
    java.lang.String realmGet$mask();
    void realmSet$mask(java.lang.String value);
    java.lang.String realmGet$gateway();
    void realmSet$gateway(java.lang.String value);
    /**
     * signal is the only int field here. address, mask and gateway are all held as strings.
     */
    int realmGet$signal();
    void realmSet$signal(int value);
    java.lang.String realmGet$ssid();
    void realmSet$ssid(java.lang.String value);
}
