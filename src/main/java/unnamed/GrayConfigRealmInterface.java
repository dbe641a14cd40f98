package unnamed;

/**
 * Field accessors of the Realm model GrayConfig, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_GrayConfigRealmProxy reads and writes them.
 */
public interface GrayConfigRealmInterface {
    int realmGet$grayType();
    void realmSet$grayType(int value);
    String realmGet$switchStatus();
    void realmSet$switchStatus(String value);
    String realmGet$desc();
    void realmSet$desc(String value);
}
