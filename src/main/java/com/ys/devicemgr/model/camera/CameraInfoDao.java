package com.ys.devicemgr.model.camera;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link CameraInfo}, keyed by key (device serial and channel number).
 */
public class CameraInfoDao extends DeviceModelDao<CameraInfo> {
    public CameraInfoDao(DbSession session) {
        super(CameraInfo.class, session, "key");
    }
}
