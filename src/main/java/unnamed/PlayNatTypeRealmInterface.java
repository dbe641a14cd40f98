package unnamed;

/**
 * Field accessors of the Realm model PlayNatType, as its generated proxy com_ys_ezplayer_param_model_internal_PlayNatTypeRealmProxy reads and writes them.
 */
public interface PlayNatTypeRealmInterface {
    String realmGet$networkId();
    void realmSet$networkId(String value);
    int realmGet$natType();
    void realmSet$natType(int value);
}
