package com.hikvision.hikconnect.attendance.list.adapter.model

/** The divider row after each device card. */
class CardDeviceDividerModel
