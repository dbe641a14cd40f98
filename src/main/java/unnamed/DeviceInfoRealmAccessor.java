/*
 * Every stored field of a device has a get and set pair here. A model implementing the interface
 * sends its field access through them, so a managed object reads and writes the database. Times
 * such as userDeviceCreateTime and offlineTime are kept as Strings, not numbers.
 */
package unnamed;

import com.ys.devicemgr.model.camera.ShareInfo;

/**
 * Field accessors of the Realm model DeviceInfo, as its generated proxy com_ys_devicemgr_model_DeviceInfoRealmProxy reads and writes them.
 */
public interface DeviceInfoRealmAccessor {
    String realmGet$deviceSerial();
    void realmSet$deviceSerial(String value);
    String realmGet$name();
    void realmSet$name(String value);
    String realmGet$fullSerial();
    void realmSet$fullSerial(String value);
    String realmGet$devicePicPrefix();
    void realmSet$devicePicPrefix(String value);
    String realmGet$version();
    void realmSet$version(String value);
    String realmGet$supportExt();
    void realmSet$supportExt(String value);
    String realmGet$ezDeviceCapability();
    void realmSet$ezDeviceCapability(String value);
    int realmGet$status();
    void realmSet$status(int value);
    String realmGet$userDeviceCreateTime();
    void realmSet$userDeviceCreateTime(String value);
    String realmGet$casIp();
    void realmSet$casIp(String value);
    int realmGet$casPort();
    void realmSet$casPort(int value);
    String realmGet$deviceType();
    void realmSet$deviceType(String value);
    String realmGet$customType();
    void realmSet$customType(String value);
    String realmGet$deviceCategory();
    void realmSet$deviceCategory(String value);
    String realmGet$deviceSubCategory();
    void realmSet$deviceSubCategory(String value);
    int realmGet$channelNumber();
    void realmSet$channelNumber(int value);
    String realmGet$offlineTime();
    void realmSet$offlineTime(String value);
    int realmGet$offlineNotify();
    void realmSet$offlineNotify(int value);
    String realmGet$instructionBook();
    void realmSet$instructionBook(String value);
    String realmGet$deviceDomain();
    void realmSet$deviceDomain(String value);
    /**
     * This is the one field that holds another model object rather than a plain value, so the
     * ShareInfo it returns is itself a Realm object.
     */
    ShareInfo realmGet$deviceShareInfo();
    void realmSet$deviceShareInfo(ShareInfo value);
    /**
     * Because it is a byte, order can hold only -128 to 127.
     */
    byte realmGet$order();
    void realmSet$order(byte value);
    /**
     * This is a plain boolean, so it reads false, never null, when unset.
     */
    boolean realmGet$delete();
    void realmSet$delete(boolean value);
}
