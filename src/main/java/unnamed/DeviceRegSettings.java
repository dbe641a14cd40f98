package unnamed;

import com.elvoro.iVMS.base.constant.DeviceConstant;

/**
 * The registration type (DDNS, IP/domain, Pyronix...) chosen last on the LAN-device page; the
 * device list sets it before opening a device.
 */
public final class DeviceRegSettings {
    private static final DeviceRegSettings instance = new DeviceRegSettings();

    private int regMode = DeviceConstant.REG_MODE_TYPE_ENUM.IP_DOMAIN.getModeValue();

    private DeviceRegSettings() {
    }

    public static DeviceRegSettings getInstance() {
        return instance;
    }

    public int getRegMode() {
        return regMode;
    }

    public void setRegMode(int regMode) {
        this.regMode = regMode;
    }

    public int getRegModeValue() {
        return regMode;
    }

    public void setRegModeValue(int regMode) {
        this.regMode = regMode;
    }
}
