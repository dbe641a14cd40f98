package unnamed;

/**
 * Field accessors of the Realm model AreaDomain, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_AreaDomainRealmProxy reads and writes them.
 */
public interface AreaDomainRealmInterface {
    int realmGet$areaId();
    void realmSet$areaId(int value);
    String realmGet$areaName();
    void realmSet$areaName(String value);
    String realmGet$apiDomain();
    void realmSet$apiDomain(String value);
    String realmGet$webDomain();
    void realmSet$webDomain(String value);
}
