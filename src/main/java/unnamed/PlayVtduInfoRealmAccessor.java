package unnamed;

/**
 * Field accessors of the Realm model PlayVtduInfo, as its generated proxy com_ys_ezplayer_param_model_internal_PlayVtduInfoRealmProxy reads and writes them.
 */
public interface PlayVtduInfoRealmAccessor {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$ip();
    void realmSet$ip(String value);
    int realmGet$port();
    void realmSet$port(int value);
}
