package com.hikvision.hikconnect.flow.control.bean

import java.io.Serializable

/**
 * The reply of the people-counting interfaces behind the SaaS proxy: errorCode "0" is success,
 * data holds the payload.
 */
class FlowBaseResp<T> : Serializable {
    var errorCode: String = ""
    var message: String? = null
    var data: T? = null
}
