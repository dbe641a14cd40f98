package unnamed;

/**
 * Field accessors of the Realm model AlarmNodisturbInfo, as its generated proxy com_ys_devicemgr_model_filter_AlarmNodisturbInfoRealmProxy reads and writes them.
 */
public interface AlarmNodisturbInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$alarmEnable();
    void realmSet$alarmEnable(int value);
    int realmGet$callingEnable();
    void realmSet$callingEnable(int value);
}
