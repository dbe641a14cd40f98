package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.data.remote.DeviceListResp;
import com.ys.devicemgr.model.filter.DeviceStatusInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

/**
 * The status records (disks, encryption, upgrade, privacy ...) of the user's devices.
 */
public final class StatusInfoRepository {
    private StatusInfoRepository() {
    }

    /** The device's status: local() the stored one or null, remote() fetched and stored. */
    public static DataRequest<DeviceStatusInfo, Exception> getStatusInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceStatusInfo, Exception>() {
            @Override
            public DeviceStatusInfo rawLocal(DeviceStatusInfo data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<DeviceStatusInfo>() {
                    @Override
                    public DeviceStatusInfo run(DbSession session) {
                        return session.dao(DeviceStatusInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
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

    public static DataRequest<Void, Exception> saveStatusInfo(final DeviceStatusInfo statusInfo) {
        return new BaseDataRequest<Void, Exception>() {
            @Override
            public Void rawLocal(Void data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(DeviceStatusInfo.class).insertOrUpdate(statusInfo);
                        return null;
                    }
                });
            }
        };
    }
}
