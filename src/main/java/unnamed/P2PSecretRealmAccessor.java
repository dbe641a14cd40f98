package unnamed;

/**
 * Field accessors of the Realm model P2PSecret, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_P2PSecretRealmProxy reads and writes them.
 */
public interface P2PSecretRealmAccessor {
    int realmGet$version();
    void realmSet$version(int value);
    int realmGet$saltIndex();
    void realmSet$saltIndex(int value);
    long realmGet$expireTime();
    void realmSet$expireTime(long value);
    String realmGet$data();
    void realmSet$data(String value);
}
