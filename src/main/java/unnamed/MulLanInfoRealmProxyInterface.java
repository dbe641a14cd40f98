package unnamed;

/**
 * Field accessors of the Realm model MulLanInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_file_MulLanInfoRealmProxy reads and writes them.
 */
public interface MulLanInfoRealmProxyInterface {
    String realmGet$version();
    void realmSet$version(String value);
    String realmGet$downloadUrl();
    void realmSet$downloadUrl(String value);
    String realmGet$fileMd5();
    void realmSet$fileMd5(String value);
    int realmGet$updateType();
    void realmSet$updateType(int value);
}
