package unnamed;

/**
 * Field accessors of the Realm model PlayP2pSecret, as its generated proxy com_ys_ezplayer_param_model_PlayP2pSecretRealmProxy reads and writes them.
 */
public interface PlayP2pSecretAccessor {
    int realmGet$version();
    void realmSet$version(int value);
    int realmGet$saltIndex();
    void realmSet$saltIndex(int value);
    long realmGet$expireTime();
    void realmSet$expireTime(long value);
    String realmGet$data();
    void realmSet$data(String value);
}
