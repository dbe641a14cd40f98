/*
 * Each stored field has a get and set pair. A model class implementing the interface routes its
 * own field reads and writes through these methods, so the proxy can back a managed object with
 * the database.
 */
package unnamed;

/**
 * Field accessors of the Realm model DeviceConnectionInfo, as its generated proxy com_ys_devicemgr_model_filter_DeviceConnectionInfoRealmProxy reads and writes them.
 */
public interface DeviceConnectionInfoAccessor {
    /**
     * The String fields are object references and may read as null.
     */
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$localIp();
    void realmSet$localIp(String value);
    String realmGet$netIp();
    void realmSet$netIp(String value);
    /**
     * Ports are plain ints, so an unset port reads as 0 rather than null.
     */
    int realmGet$localRtspPort();
    void realmSet$localRtspPort(int value);
    int realmGet$netRtspPort();
    void realmSet$netRtspPort(int value);
    int realmGet$localCmdPort();
    void realmSet$localCmdPort(int value);
    int realmGet$netCmdPort();
    void realmSet$netCmdPort(int value);
    int realmGet$localStreamPort();
    void realmSet$localStreamPort(int value);
    int realmGet$netStreamPort();
    void realmSet$netStreamPort(int value);
    int realmGet$localHttpPort();
    void realmSet$localHttpPort(int value);
    int realmGet$netHttpPort();
    void realmSet$netHttpPort(int value);
    int realmGet$netType();
    void realmSet$netType(int value);
    String realmGet$wanIp();
    void realmSet$wanIp(String value);
    int realmGet$isUpnp();
    void realmSet$isUpnp(int value);
}
