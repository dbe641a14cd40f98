package com.ys.devicemgr.model.filter

import com.ys.devicemgr.data.db.DeviceModelDao
import com.ys.ezdatasource.db.DbSession

/**
 * DAO for [DeviceStatusInfo], keyed by deviceSerial.
 */
class DeviceStatusInfoDao(session: DbSession) : DeviceModelDao<DeviceStatusInfo>(DeviceStatusInfo::class.java, session, "deviceSerial")
