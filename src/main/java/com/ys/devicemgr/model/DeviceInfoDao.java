package com.ys.devicemgr.model;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link DeviceInfo}, keyed by deviceSerial.
 */
public class DeviceInfoDao extends DeviceModelDao<DeviceInfo> {
    public DeviceInfoDao(DbSession session) {
        super(DeviceInfo.class, session, "deviceSerial");
    }
}
