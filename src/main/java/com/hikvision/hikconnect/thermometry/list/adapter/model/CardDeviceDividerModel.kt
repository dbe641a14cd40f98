package com.hikvision.hikconnect.thermometry.list.adapter.model

/**
 * 设备卡片之间的分隔行
 */
class CardDeviceDividerModel
