package unnamed;

/**
 * Field accessors of the Realm model VideoQualityInfosEntity, as its generated proxy com_hikvision_hikconnect_opendevice_VideoQualityInfosEntityRealmProxy reads and writes them.
 */
public interface VideoQualityInfosEntityRealmInterface {
    String realmGet$videoQualityName();
    void realmSet$videoQualityName(String value);
    int realmGet$streamType();
    void realmSet$streamType(int value);
    int realmGet$videoLevel();
    void realmSet$videoLevel(int value);
}
