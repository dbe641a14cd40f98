package com.moblie.deviceupdate;

import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;
import com.moblie.deviceupdate.entity.DeviceInfoForUpdate;

/**
 * Stand-in for the native device upgrade library. A check asks the logged-in simulated device
 * (see {@link SimulatedDevices}) for its model, firmware code and short serial; finding and
 * installing a package is the app's business.
 */
public class DeviceUpdate {

    /** Results of {@link #checkDeviceUpdateState}. */
    public static final int INVALID_PARAMETER = -2;
    public static final int NETWORK_ERROR = -1;
    public static final int NO_UPDATE = 0;
    public static final int MAY_UPDATE = 1;

    private static final DeviceUpdate instance = new DeviceUpdate();

    private boolean initialized;
    private String serverHostName;
    private String reflectTablePath;

    public static DeviceUpdate getInstance() {
        return instance;
    }

    public synchronized int init() {
        initialized = true;
        return 0;
    }

    public synchronized int configServerHostName(String hostName) {
        if (hostName == null || hostName.isEmpty()) {
            return INVALID_PARAMETER;
        }
        serverHostName = hostName;
        return 0;
    }

    public synchronized int loadReflectTable(String path) {
        reflectTablePath = path;
        return 0;
    }

    /**
     * 1 when the device reported a firmware code (an update may exist), 0 when it reports none,
     * -1 when it cannot be reached, -2 for missing parameters or set-up.
     */
    public synchronized int checkDeviceUpdateState(DeviceInfoForUpdate info) {
        if (!initialized || serverHostName == null || info == null) {
            return INVALID_PARAMETER;
        }
        SimulatedDevices.Session session = SimulatedDevices.session(info.getLoginId());
        if (session == null) {
            return NETWORK_ERROR;
        }
        SimulatedDevice device = session.device;
        info.setReported(device.model, device.firmwareCode, device.shortSerial);
        return device.firmwareCode == null || device.firmwareCode.isEmpty() ? NO_UPDATE : MAY_UPDATE;
    }
}
