package unnamed;

/**
 * Field accessors of the Realm model SwitchStatusInfo, as its generated proxy com_ys_devicemgr_model_filter_SwitchStatusInfoRealmProxy reads and writes them.
 */
public interface SwitchStatusInfoAccessor {
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$channelNo();
    void realmSet$channelNo(int value);
    int realmGet$type();
    void realmSet$type(int value);
    boolean realmGet$enable();
    void realmSet$enable(boolean value);
}
