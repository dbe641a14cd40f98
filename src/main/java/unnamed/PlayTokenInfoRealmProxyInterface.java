package unnamed;

/**
 * Field accessors of the Realm model PlayTokenInfo, as its generated proxy com_ys_ezplayer_param_model_internal_PlayTokenInfoRealmProxy reads and writes them.
 */
public interface PlayTokenInfoRealmProxyInterface {
    String realmGet$token();
    void realmSet$token(String value);
    long realmGet$time();
    void realmSet$time(long value);
}
