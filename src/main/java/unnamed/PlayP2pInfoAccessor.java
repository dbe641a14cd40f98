package unnamed;

/**
 * Field accessors of the Realm model PlayP2pInfo, as its generated proxy com_ys_ezplayer_param_model_PlayP2pInfoRealmProxy reads and writes them.
 */
public interface PlayP2pInfoAccessor {
    java.lang.String realmGet$ip();
    void realmSet$ip(java.lang.String value);
    int realmGet$port();
    void realmSet$port(int value);
}
