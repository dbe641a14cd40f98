package unnamed;

/**
 * Field accessors of the Realm model OpenPlayTokenInfo, as its generated proxy com_hikvision_hikconnect_openplayer_data_OpenPlayTokenInfoRealmProxy reads and writes them.
 */
public interface OpenPlayTokenInfoRealmInterface {
    String realmGet$token();
    void realmSet$token(String value);
    long realmGet$time();
    void realmSet$time(long value);
    String realmGet$accessToken();
    void realmSet$accessToken(String value);
}
