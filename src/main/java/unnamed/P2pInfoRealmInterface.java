package unnamed;

/**
 * Field accessors of the Realm model P2pInfo, as its generated proxy com_ys_devicemgr_model_filter_P2pInfoRealmProxy reads and writes them.
 */
public interface P2pInfoRealmInterface {
    String realmGet$ip();
    void realmSet$ip(String value);
    int realmGet$port();
    void realmSet$port(int value);
}
