package unnamed;

import com.hikvision.hikconnect.sdk.pre.model.config.P2PSecret;

/**
 * Field accessors of the Realm model P2PConfigInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_P2PConfigInfoRealmProxy reads and writes them.
 */
public interface P2PConfigInfoInterface {
    String realmGet$area();
    void realmSet$area(String value);
    long realmGet$expireTime();
    void realmSet$expireTime(long value);
    String realmGet$ticket();
    void realmSet$ticket(String value);
    P2PSecret realmGet$secret();
    void realmSet$secret(P2PSecret value);
}
