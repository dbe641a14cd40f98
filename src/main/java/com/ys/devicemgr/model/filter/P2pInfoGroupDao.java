package com.ys.devicemgr.model.filter;

import com.ys.devicemgr.data.db.DeviceModelDao;
import com.ys.ezdatasource.db.DbSession;

/**
 * DAO for {@link P2pInfoGroup}, keyed by deviceSerial.
 */
public class P2pInfoGroupDao extends DeviceModelDao<P2pInfoGroup> {
    public P2pInfoGroupDao(DbSession session) {
        super(P2pInfoGroup.class, session, "deviceSerial");
    }
}
