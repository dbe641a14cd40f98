package unnamed;

/**
 * Field accessors of the Realm model HcPlayTokenInfo, as its generated proxy com_hikvision_hikconnect_hcplayer_data_HcPlayTokenInfoRealmProxy reads and writes them.
 */
public interface RealmModelMarker {
    java.lang.String realmGet$token();
    void realmSet$token(java.lang.String value);
    long realmGet$time();
    void realmSet$time(long value);
}
