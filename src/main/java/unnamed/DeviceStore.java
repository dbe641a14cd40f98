package unnamed;

import com.elvoro.iVMS.entity.LocalDevice;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a LAN device holds beyond its channels. Failures leave the device SDK's code in
 * ErrorReporter.
 */
public final class DeviceStore {
    private static final DeviceStore instance = new DeviceStore();

    private DeviceStore() {
    }

    public static DeviceStore getInstance() {
        return instance;
    }

    /** Reads the device's alarm outputs into device.alarmOutputs; false when the device cannot be reached. */
    public boolean fetchAlarmOutput(LocalDevice device) {
        HCNetSDK sdk = HCNetSDK.getInstance();
        NET_DVR_DEVICEINFO_V30 info = new NET_DVR_DEVICEINFO_V30();
        int userId = sdk.NET_DVR_Login_V30(device.getIpAddress(), device.port, device.getLoginName(),
                device.getLoginPassword(), info);
        if (userId < 0) {
            ErrorReporter.getInstance().setLastError(sdk.NET_DVR_GetLastError() + 330000);
            return false;
        }
        try {
            List<LocalDevice.OutputAlarmConfig> outputs = new ArrayList<>();
            int count = info.byAlarmOutPortNum & 0xff;
            for (int i = 0; i < count; i++) {
                outputs.add(new LocalDevice.OutputAlarmConfig(i, false, "Alarm output " + (i + 1)));
            }
            synchronized (device.alarmOutputLock) {
                device.alarmOutputs.clear();
                device.alarmOutputs.addAll(outputs);
            }
            return true;
        } finally {
            sdk.NET_DVR_Logout_V30(userId);
        }
    }
}
