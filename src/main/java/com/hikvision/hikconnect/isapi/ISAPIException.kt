package com.hikvision.hikconnect.isapi

import com.hikvision.hikconnect.sdk.exception.BaseException

/**
 * An ISAPI request that got no usable answer from the device: the way to it failed (no network,
 * the cloud refused the pass-through, the device is offline) or its reply could not be read.
 * errorCode is the failing layer's code, e.g. the cloud's meta code.
 */
class ISAPIException(message: String?, errorCode: Int, cause: Throwable? = null) : BaseException(message, errorCode) {
    init {
        if (cause != null) {
            initCause(cause)
        }
    }
}
