package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.data.remote.DeviceListResp;
import com.ys.devicemgr.model.filter.DeviceStatusExtInfo;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The status records (disks, encryption, upgrade, privacy ...) of the user's devices.
 */
public final class StatusInfoRepository {
    /** The battery keep-alive of each device's last status reply: the Realm model does not store it (@Ignore). */
    private static final Map<String, Integer> BATTERY_KEEP_ALIVE = new ConcurrentHashMap<>();

    private StatusInfoRepository() {
    }

    /** Keeps what the status reply holds besides its stored fields, for the status read back later. */
    static void keepUnstored(DeviceStatusInfo statusInfo) {
        if (statusInfo.getOptionals() != null) {
            BATTERY_KEEP_ALIVE.put(statusInfo.getDeviceSerial(), statusInfo.getOptionals().getBatteryKeepAlive());
        }
    }

    /** The device's status: local() the stored one or null, remote() fetched and stored. */
    public static DataRequest<DeviceStatusInfo, Exception> getStatusInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceStatusInfo, Exception>() {
            @Override
            public DeviceStatusInfo rawLocal(DeviceStatusInfo data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<DeviceStatusInfo>() {
                    @Override
                    public DeviceStatusInfo run(DbSession session) {
                        DeviceStatusInfo stored = session.dao(DeviceStatusInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                        Integer keepAlive = BATTERY_KEEP_ALIVE.get(deviceSerial);
                        if (stored != null && stored.getOptionals() != null && keepAlive != null) {
                            stored.getOptionals().setBatteryKeepAlive(keepAlive);
                        }
                        return stored;
                    }
                });
            }

            @Override
            public DeviceStatusInfo rawRemote(DeviceStatusInfo data) throws Exception {
                DeviceListResp resp = DeviceRepository.api().getStatusInfo(deviceSerial).execute();
                final DeviceStatusInfo statusInfo = resp.statusInfos == null ? null : resp.statusInfos.get(deviceSerial);
                if (statusInfo != null) {
                    statusInfo.setDeviceSerial(deviceSerial);
                    saveStatusInfo(statusInfo).local();
                }
                return statusInfo;
            }
        };
    }

    /** The device's upgrade state as the device list gave it: the stored one or null. */
    public static DeviceStatusExtInfo getStatusExtInfo(final String deviceSerial) {
        return DeviceRepository.inSession(session ->
                session.dao(DeviceStatusExtInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial)));
    }

    public static DataRequest<Void, Exception> saveStatusInfo(final DeviceStatusInfo statusInfo) {
        return new BaseDataRequest<Void, Exception>() {
            @Override
            public Void rawLocal(Void data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(DeviceStatusInfo.class).insertOrUpdate(statusInfo);
                        keepUnstored(statusInfo);
                        return null;
                    }
                });
            }
        };
    }
}
