/*
 * Declares one realmGet$/realmSet$ pair for each persisted field of the device status record. The
 * model class and its Realm proxy implement these pairs, so every field read and write passes
 * through them.
 */
package unnamed;

import com.ys.devicemgr.model.filter.DeviceStatusOptionals;

/**
 * Field accessors of the Realm model DeviceStatusInfo, as its generated proxy com_ys_devicemgr_model_filter_DeviceStatusInfoRealmProxy reads and writes them.
 */
public interface DeviceStatusInfoRealmProxyInterface {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    int realmGet$diskNum();
    void realmSet$diskNum(int value);
    String realmGet$diskState();
    void realmSet$diskState(String value);
    int realmGet$globalStatus();
    void realmSet$globalStatus(int value);
    int realmGet$privacyStatus();
    void realmSet$privacyStatus(int value);
    int realmGet$pirStatus();
    void realmSet$pirStatus(int value);
    /**
     * The encryption flag is stored as an int, not a boolean, like the other status flags in this
     * record.
     */
    int realmGet$isEncrypt();
    void realmSet$isEncrypt(int value);
    String realmGet$encryptPwd();
    void realmSet$encryptPwd(String value);
    int realmGet$upgradeProcess();
    void realmSet$upgradeProcess(int value);
    int realmGet$upgradeStatus();
    void realmSet$upgradeStatus(int value);
    int realmGet$alarmSoundMode();
    void realmSet$alarmSoundMode(int value);
    String realmGet$levelPicUrl();
    void realmSet$levelPicUrl(String value);
    String realmGet$superDeviceSerial();
    void realmSet$superDeviceSerial(String value);
    int realmGet$superDeviceChannelNo();
    void realmSet$superDeviceChannelNo(int value);
    /**
     * Unlike every other field here, this one holds a model object, DeviceStatusOptionals, instead
     * of a string or an int.
     */
    DeviceStatusOptionals realmGet$optionals();
    void realmSet$optionals(DeviceStatusOptionals value);
}
