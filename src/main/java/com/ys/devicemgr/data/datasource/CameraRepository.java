/*
 * Reads and writes CameraInfo rows through DeviceRepository.inSession, so each request runs in a
 * transaction and session of its own. Both methods only build a request; the database is touched
 * when that request runs, not when the method is called.
 */
package com.ys.devicemgr.data.datasource;

import com.ys.devicemgr.model.camera.CameraInfo;
import com.ys.ezdatasource.BaseDataRequest;
import com.ys.ezdatasource.DataRequest;
import com.ys.ezdatasource.Null;
import com.ys.ezdatasource.db.DbSession;
import com.ys.ezdatasource.db.Query;

import java.util.List;

/**
 * The cameras of the user's devices in the device database.
 */
public final class CameraRepository {
    private CameraRepository() {
    }

    /** Stores the cameras, replacing stored ones with the same key. */
    public static DataRequest<Null, Exception> saveCameraInfos(final List<CameraInfo> cameraInfos) {
        return new BaseDataRequest<Null, Exception>() {
            @Override
            public Null rawLocal(Null data) {
                // The whole list is written in one transaction: if one row fails with a runtime
                // exception, every row of this call is rolled back.
                DeviceRepository.inSession(new DeviceRepository.Work<Void>() {
                    @Override
                    public Void run(DbSession session) {
                        session.dao(CameraInfo.class).insertOrUpdate(cameraInfos);
                        return null;
                    }
                });
                return null;
            }
        };
    }

    /** The stored cameras of the device, in channel order. */
    public static DataRequest<List<CameraInfo>, Exception> getCameraInfo(final String deviceSerial) {
        return new BaseDataRequest<List<CameraInfo>, Exception>() {
            @Override
            public List<CameraInfo> rawLocal(List<CameraInfo> data) {
                return DeviceRepository.inSession(new DeviceRepository.Work<List<CameraInfo>>() {
                    @Override
                    public List<CameraInfo> run(DbSession session) {
                        // Filters on deviceSerial and sorts on channelNo, so the rows of one
                        // device come back in channel order.
                        return session.dao(CameraInfo.class).select(new Query().equalTo("deviceSerial", deviceSerial).sort("channelNo", true));
                    }
                });
            }
        };
    }
}
