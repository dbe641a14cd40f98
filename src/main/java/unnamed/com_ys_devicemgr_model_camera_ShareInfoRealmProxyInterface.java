package unnamed;

/**
 * Field accessors of the Realm model ShareInfo, as its generated proxy com_ys_devicemgr_model_camera_ShareInfoRealmProxy reads and writes them.
 */
public interface com_ys_devicemgr_model_camera_ShareInfoRealmProxyInterface {
    int realmGet$isShared();
    void realmSet$isShared(int value);
    int realmGet$permission();
    void realmSet$permission(int value);
    String realmGet$inviterName();
    void realmSet$inviterName(String value);
}
