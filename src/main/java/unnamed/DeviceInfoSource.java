package unnamed;

/**
 * Field accessors of the Realm model SaasDeviceInfo, as its generated proxy com_hikvision_hikconnect_attendance_datasource_dao_SaasDeviceInfoRealmProxy reads and writes them.
 */
public interface DeviceInfoSource {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$online();
    void realmSet$online(int value);
    String realmGet$deviceName();
    void realmSet$deviceName(String value);
    int realmGet$openDoorRemote();
    void realmSet$openDoorRemote(int value);
    int realmGet$previewRemote();
    void realmSet$previewRemote(int value);
    int realmGet$doorStatus();
    void realmSet$doorStatus(int value);
}
