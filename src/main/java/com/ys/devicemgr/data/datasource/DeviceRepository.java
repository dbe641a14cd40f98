package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.data.db.DeviceDbDataSource;
import com.ys.devicemgr.model.DeviceInfo;
import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.BaseRepository;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.List;

/**
 * The devices of the user in the device database.
 */
public class DeviceRepository extends BaseRepository {
    private static final DeviceRepository INSTANCE = new DeviceRepository();

    private DeviceRepository() {
    }

    public static DeviceRepository getInstance() {
        return INSTANCE;
    }

    /** A work on the device database, in one transaction of its own session. */
    interface Work<T> {
        T run(DbSession session);
    }

    static <T> T inSession(Work<T> work) {
        DeviceDbDataSource dataSource = new DeviceDbDataSource(INSTANCE);
        dataSource.initDbSession();
        DbSession session = dataSource.getDbSession();
        session.beginTransaction();
        try {
            T result = work.run(session);
            session.commit();
            return result;
        } catch (RuntimeException e) {
            session.rollback();
            throw e;
        } finally {
            session.release();
        }
    }

    /** Stores the device, replacing the stored one with its serial. */
    public static DataRequest<Null, Exception> saveDeviceInfo(final DeviceInfo deviceInfo) {
        return saveDeviceInfos(java.util.Collections.singletonList(deviceInfo));
    }

    public static DataRequest<Null, Exception> saveDeviceInfos(final List<DeviceInfo> deviceInfos) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                inSession(new Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(DeviceInfo.class).insertOrUpdate(deviceInfos);
                        return null;
                    }
                });
                return null;
            }
        };
    }

    /** The stored device with the serial, or null. */
    public static DataRequest<DeviceInfo, Exception> getDeviceInfo(final String deviceSerial) {
        return new BaseDataRequest<DeviceInfo, Exception>() {
            @Override
            public DeviceInfo rawLocal(DeviceInfo data) {
                return inSession(new Work<DeviceInfo>() {
                    @Override
                    public DeviceInfo run(DbSession session) {
                        return session.dao(DeviceInfo.class).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
                    }
                });
            }
        };
    }

    /** The stored devices, in their order field. */
    public static DataRequest<List<DeviceInfo>, Exception> getDeviceInfos() {
        return new BaseDataRequest<List<DeviceInfo>, Exception>() {
            @Override
            public List<DeviceInfo> rawLocal(List<DeviceInfo> data) {
                return inSession(new Work<List<DeviceInfo>>() {
                    @Override
                    public List<DeviceInfo> run(DbSession session) {
                        return session.dao(DeviceInfo.class).select(new Query().sort("order", true));
                    }
                });
            }
        };
    }

    /** Deletes the stored devices with the serials, and their cameras. */
    public static DataRequest<Null, Exception> deleteDevices(final String... deviceSerials) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                inSession(new Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        Query devices = new Query().in("deviceSerial", deviceSerials);
                        session.dao(DeviceInfo.class).delete(devices);
                        session.dao(CameraInfo.class).delete(new Query().in("deviceSerial", deviceSerials));
                        return null;
                    }
                });
                return null;
            }
        };
    }
}
