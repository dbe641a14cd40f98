package com.hikvision.hikconnect.attendance.event

/** A door's state changed on the operate panel: the attendance device list redraws from its store. */
class RefreshAttendanceDevicePageEvent
