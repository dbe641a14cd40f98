package com.hikvision.hikconnect.devicesetting.deviceupgrade

/**
 * A request of the upgrade pages that failed, with the cloud's error code.
 */
class ExtException(val errorCode: Int, message: String?, cause: Throwable? = null) : Exception(message, cause)
