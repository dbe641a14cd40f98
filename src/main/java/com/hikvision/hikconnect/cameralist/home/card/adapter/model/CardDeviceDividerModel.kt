package com.hikvision.hikconnect.cameralist.home.card.adapter.model

/**
 * 卡片视图中设备之间的分割空行
 */
class CardDeviceDividerModel
