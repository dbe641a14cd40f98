package com.ys.devicemgr.model.filter

import com.ys.devicemgr.data.db.DeviceModelDao
import com.ys.ezdatasource.db.DbSession

/**
 * DAO for [DeviceConnectionInfo], keyed by deviceSerial.
 */
class DeviceConnectionInfoDao(session: DbSession) : DeviceModelDao<DeviceConnectionInfo>(DeviceConnectionInfo::class.java, session, "deviceSerial")
