package unnamed;

/**
 * Field accessors of the Realm model SiteInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_hikconvergence_SiteInfoRealmProxy reads and writes them.
 */
public interface SiteInfoRealmProxyInterface {
    String realmGet$id();
    void realmSet$id(String value);
    String realmGet$reGName();
    void realmSet$reGName(String value);
    String realmGet$reGDes();
    void realmSet$reGDes(String value);
    String realmGet$reGOwner();
    void realmSet$reGOwner(String value);
    String realmGet$reGCreater();
    void realmSet$reGCreater(String value);
    String realmGet$source();
    void realmSet$source(String value);
    String realmGet$deviceName();
    void realmSet$deviceName(String value);
}
