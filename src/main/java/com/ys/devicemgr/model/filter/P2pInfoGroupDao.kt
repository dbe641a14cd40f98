package com.ys.devicemgr.model.filter

import com.ys.devicemgr.data.db.DeviceModelDao
import com.ys.ezdatasource.db.DbSession

/**
 * DAO for [P2pInfoGroup], keyed by deviceSerial.
 */
class P2pInfoGroupDao(session: DbSession) : DeviceModelDao<P2pInfoGroup>(P2pInfoGroup::class.java, session, "deviceSerial")
