package unnamed;

/**
 * Field accessors of the Realm model IpAddressInfo, as its generated proxy com_hikvision_hikconnect_sdk_pre_model_config_IpAddressInfoRealmProxy reads and writes them.
 */
public interface IpAddressInfoRealmProxyInterface {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$network();
    void realmSet$network(String value);
    String realmGet$domain();
    void realmSet$domain(String value);
    String realmGet$ip();
    void realmSet$ip(String value);
    long realmGet$updateTime();
    void realmSet$updateTime(long value);
}
