/*
 * Declares the typed getter and setter pairs for each stored field of DeviceStatusOptionals, from
 * time zone, format, language and daylight saving to the door, lock, function key, warning tone,
 * battery, certification, alarm light and power fields.
 */
package unnamed;

/**
 * Field accessors of the Realm model DeviceStatusOptionals, as its generated proxy com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxy reads and writes them.
 */
public interface com_ys_devicemgr_model_filter_DeviceStatusOptionalsRealmProxyInterface {
    /**
     * Each field has one realmGet$ and one realmSet$ of the same type; the int ones cannot hold
     * null, the String ones can be passed null.
     */
    int realmGet$tzCode();
    void realmSet$tzCode(int value);
    String realmGet$timeZone();
    void realmSet$timeZone(String value);
    int realmGet$timeFormat();
    void realmSet$timeFormat(int value);
    String realmGet$language();
    void realmSet$language(String value);
    int realmGet$daylightSavingTime();
    void realmSet$daylightSavingTime(int value);
    int realmGet$acsDoorStatus();
    void realmSet$acsDoorStatus(int value);
    int realmGet$acsPasswd();
    void realmSet$acsPasswd(int value);
    int realmGet$acsOpenTime();
    void realmSet$acsOpenTime(int value);
    /**
     * lockNum is a String, unlike the int door fields before it.
     */
    String realmGet$lockNum();
    void realmSet$lockNum(String value);
    int realmGet$funcKeyEnable();
    void realmSet$funcKeyEnable(int value);
    int realmGet$warnToneDelayTime();
    void realmSet$warnToneDelayTime(int value);
    String realmGet$batteryWorkStatus();
    void realmSet$batteryWorkStatus(String value);
    String realmGet$certificationStd();
    void realmSet$certificationStd(String value);
    String realmGet$alarmLight();
    void realmSet$alarmLight(String value);
    String realmGet$powerRemaining();
    void realmSet$powerRemaining(String value);
}
