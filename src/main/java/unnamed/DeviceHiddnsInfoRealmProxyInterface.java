/*
 * Sixteen methods form eight get and set pairs, one for each stored field. The device serial is
 * the only String; the mapping mode and every port are ints, so an unset one reads as 0.
 */
package unnamed;

/**
 * Field accessors of the Realm model DeviceHiddnsInfo, as its generated proxy com_ys_devicemgr_model_filter_DeviceHiddnsInfoRealmProxy reads and writes them.
 */
public interface DeviceHiddnsInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$upnpMappingMode();
    void realmSet$upnpMappingMode(int value);
    /**
     * The HTTP and command ports each come in three independent forms: plain, local and mapping.
     */
    int realmGet$hiddnsHttpPort();
    void realmSet$hiddnsHttpPort(int value);
    int realmGet$localHiddnsHttpPort();
    void realmSet$localHiddnsHttpPort(int value);
    int realmGet$mappingHiddnsHttpPort();
    void realmSet$mappingHiddnsHttpPort(int value);
    int realmGet$hiddnsCmdPort();
    void realmSet$hiddnsCmdPort(int value);
    int realmGet$localHiddnsCmdPort();
    void realmSet$localHiddnsCmdPort(int value);
    int realmGet$mappingHiddnsCmdPort();
    void realmSet$mappingHiddnsCmdPort(int value);
}
