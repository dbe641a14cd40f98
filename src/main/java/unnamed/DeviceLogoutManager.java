/*
 * Logs devices out when their records are deleted from the database, or all at once through
 * logoutAll. The singleton's constructor registers a DeviceInfo database listener once. Deletions
 * go to a background executor, which queues a logout on the network executor for each device that
 * has a live DeviceInfoEx and removes the device's local data. Each logout catches its own
 * exception, so one failing device does not stop the others.
 */
package unnamed;

import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;
import com.hikvision.hikconnect.sdk.pre.model.device.DeviceInfoExt;
import com.hikvision.hikconnect.sdk.util.ThreadManager;
import com.ys.devicemgr.data.datasource.DeviceRepository;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.ezdatasource.db.DbListener;
import com.ys.ezdatasource.db.DbManager;

import java.util.ArrayList;
import java.util.List;

public final class DeviceLogoutManager {
    private static DeviceLogoutManager instance;

    public final void logoutAll() {
        // Takes a snapshot of the map values first, so devices added or removed later do not
        // affect this pass.
        ArrayList<DeviceInfoEx> devices = new ArrayList<>(DeviceInfoExt.deviceInfoExMap.values());
        ThreadManager.getNetworkExecutor().execute(() -> {
            for(DeviceInfoEx deviceInfoEx : devices) {
                try {
                    deviceInfoEx.logoutDevice(true);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Synchronized, so only one manager is built and the database listener is registered a single
     * time.
     */
    public static synchronized DeviceLogoutManager getInstance() {
        if(instance == null) {
            instance = new DeviceLogoutManager();
        }
        return instance;
    }

    private DeviceLogoutManager() {
        super();
        DbManager.addListener(DeviceInfo.class, new DbListener<DeviceInfo>() {
            @Override
            public final void onDeleted(List<DeviceInfo> list) {
                ThreadManager.getBackgroundExecutor().execute(() -> {
                    for (DeviceInfo info : list) {
                        // A deleted record with no live DeviceInfoEx skips the logout but still
                        // has its local data removed below.
                        DeviceInfoEx deviceInfoEx = DeviceInfoExt.deviceInfoExMap.get(info.getDeviceSerial());
                        if (deviceInfoEx != null) {
                            ThreadManager.getNetworkExecutor().execute(() -> {
                                try {
                                    deviceInfoEx.logoutDevice(true);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            });
                        }
                        // drop the local data of the deleted device
                        DeviceRepository.deleteDevices(new String[]{info.getDeviceSerial()}).local();
                    }
                });
            }

            @Override
            public final void onChanged(List<DeviceInfo> list) {
            }
        });
    }
}
