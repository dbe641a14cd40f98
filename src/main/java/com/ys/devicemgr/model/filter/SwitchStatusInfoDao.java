package com.ys.devicemgr.model.filter;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link SwitchStatusInfo}, keyed by key (device serial, channel number and switch type).
 */
public class SwitchStatusInfoDao extends DeviceModelDao<SwitchStatusInfo> {
    public SwitchStatusInfoDao(DbSession session) {
        super(SwitchStatusInfo.class, session, "key");
    }
}
