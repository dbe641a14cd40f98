package com.ys.devicemgr.model.filter

import com.ys.devicemgr.data.db.DeviceModelDao
import com.ys.ezdatasource.db.DbSession

/**
 * DAO for [DeviceStatusExtInfo] (a device's upgrade state), keyed by deviceSerial.
 */
class DeviceStatusExtInfoDao(session: DbSession) :
    DeviceModelDao<DeviceStatusExtInfo>(DeviceStatusExtInfo::class.java, session, "deviceSerial")
