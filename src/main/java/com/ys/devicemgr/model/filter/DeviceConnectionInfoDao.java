package com.ys.devicemgr.model.filter;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link DeviceConnectionInfo}, keyed by deviceSerial.
 */
public class DeviceConnectionInfoDao extends DeviceModelDao<DeviceConnectionInfo> {
    public DeviceConnectionInfoDao(DbSession session) {
        super(DeviceConnectionInfo.class, session, "deviceSerial");
    }
}
