package com.hikvision.hikconnect.sdk.log

import unnamed.SystemName

/** Time in ms that the user took to accept or refuse a shared device. */
class ShareDeviceHandleEvent(val time: Long) : SystemName("app_share_handle")
