package unnamed;

import com.ys.ezplayer.param.model.PlayP2pSecret;

/**
 * Field accessors of the Realm model PlayP2pConfigInfo, as its generated proxy com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxy reads and writes them.
 */
public interface com_ys_ezplayer_param_model_PlayP2pConfigInfoRealmProxyInterface {
    String realmGet$area();
    void realmSet$area(String value);
    long realmGet$expireTime();
    void realmSet$expireTime(long value);
    String realmGet$ticket();
    void realmSet$ticket(String value);
    com.ys.ezplayer.param.model.PlayP2pSecret realmGet$secret();
    void realmSet$secret(com.ys.ezplayer.param.model.PlayP2pSecret value);
}
