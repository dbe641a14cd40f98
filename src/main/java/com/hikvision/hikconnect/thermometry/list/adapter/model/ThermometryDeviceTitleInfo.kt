package com.hikvision.hikconnect.thermometry.list.adapter.model

/**
 * 测温设备列表的标题行
 */
class ThermometryDeviceTitleInfo
