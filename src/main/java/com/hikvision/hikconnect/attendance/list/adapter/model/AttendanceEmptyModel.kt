package com.hikvision.hikconnect.attendance.list.adapter.model

/** The row shown when the attendance system gives no device (no permission). */
class AttendanceEmptyModel
