package unnamed;

/**
 * Field accessors of the Realm model VtmInfo, as its generated proxy com_ys_devicemgr_model_camera_VtmInfoRealmProxy reads and writes them.
 */
public interface VtmInfoRealmProxyInterface {
    String realmGet$domain();
    void realmSet$domain(String value);
    String realmGet$externalIp();
    void realmSet$externalIp(String value);
    String realmGet$internalIp();
    void realmSet$internalIp(String value);
    int realmGet$port();
    void realmSet$port(int value);
    int realmGet$forceStreamType();
    void realmSet$forceStreamType(int value);
    int realmGet$isBackup();
    void realmSet$isBackup(int value);
    String realmGet$idcType();
    void realmSet$idcType(String value);
}
