package com.ys.devicemgr.model.filter

import com.ys.devicemgr.data.db.DeviceModelDao
import com.ys.ezdatasource.db.DbSession

/**
 * DAO for [SwitchStatusInfo], keyed by key (device serial, channel number and switch type).
 */
class SwitchStatusInfoDao(session: DbSession) : DeviceModelDao<SwitchStatusInfo>(SwitchStatusInfo::class.java, session, "key")
