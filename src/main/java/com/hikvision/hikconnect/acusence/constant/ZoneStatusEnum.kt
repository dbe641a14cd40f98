package com.hikvision.hikconnect.acusence.constant

/**
 * Zone states that the zone list shows a label for; ZoneInfo.status holds the constant's name.
 */
enum class ZoneStatusEnum {
    offline,
    notsupport
}
