package com.hikvision.hikconnect.attendance.list.adapter.model

/** The row that offers to load the device list again after a failure. */
class ReloadModel
