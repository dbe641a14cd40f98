package com.hikvision.hikconnect.sdk.eventbus

/** A device's online status changed; status 1 or 2 means online. */
class UpdateCameraAdapterEvent(val deviceSerial: String?, val status: Int)
