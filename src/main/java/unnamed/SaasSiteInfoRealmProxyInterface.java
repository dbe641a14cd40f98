package unnamed;

/**
 * Field accessors of the Realm model SaasSiteInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SaasSiteInfoRealmProxy reads and writes them.
 */
public interface SaasSiteInfoRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$ezvId();
    void realmSet$ezvId(String value);
    String realmGet$groupId();
    void realmSet$groupId(String value);
    String realmGet$devices();
    void realmSet$devices(String value);
    String realmGet$describe();
    void realmSet$describe(String value);
}
