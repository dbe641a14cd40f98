package unnamed;

/**
 * Field accessors of the Realm model VideoQualityInfo, as its generated proxy com_ys_devicemgr_model_camera_VideoQualityInfoRealmProxy reads and writes them.
 */
public interface VideoQualityInfoRealmInterface {
    int realmGet$streamType();
    void realmSet$streamType(int value);
    int realmGet$videoLevel();
    void realmSet$videoLevel(int value);
}
