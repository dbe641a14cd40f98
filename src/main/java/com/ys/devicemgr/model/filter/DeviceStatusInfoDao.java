package com.ys.devicemgr.model.filter;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link DeviceStatusInfo}, keyed by deviceSerial.
 */
public class DeviceStatusInfoDao extends DeviceModelDao<DeviceStatusInfo> {
    public DeviceStatusInfoDao(DbSession session) {
        super(DeviceStatusInfo.class, session, "deviceSerial");
    }
}
