package unnamed;

/**
 * Field accessors of the Realm model PlayToken, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_PlayTokenRealmProxy reads and writes them.
 */
public interface PlayTokenRealmInterface {
    String realmGet$token();
    void realmSet$token(String value);
    long realmGet$time();
    void realmSet$time(long value);
}
