package com.hikvision.hikconnect.playui.common

/**
 * Identifies a play component; a PlayContext holds at most one controller per key.
 */
enum class ComponentKey {
    TITLE,
    CAPTURE,
    RECORD,
    FULLSCREEN,
    QUALITY,
    ZOOM,
    LIMIT,
    LOCK,
    MIRROR,
    FISHEYE,
    NOISE_CANCELLING,
    SPEED,
    SUPPLEMENT_LIGHT,
    TRAFFIC,
    LOCAL_DOWNLOAD,
    THERMOMETRY_STATISTIC,
    VIS_OPERATE_MAIN,
    TIME_BAR,
    INTERCOM,
    PTZ
}
