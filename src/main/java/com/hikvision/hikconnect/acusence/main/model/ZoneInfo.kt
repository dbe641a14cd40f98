package com.hikvision.hikconnect.acusence.main.model

/**
 * One zone of an AcuSense device: its id, name, the subsystem it belongs to, and its status (a
 * ZoneStatusEnum name, or another state the device reports).
 */
class ZoneInfo(
    var id: Int? = null,
    var name: String? = null,
    var subsystemName: String? = null,
    var status: String? = null
)
