package com.hikvision.hikconnect.devicesetting.cloud

/**
 * Where a row stands in its channel's group on the cloud plan page: the channel's header, one of
 * its plans, or its recording switch. The ordinal is the row's view type.
 */
enum class ViewType {
    Top,
    Center,
    Bottom
}
