package com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res

/**
 * A device's status answer to an ISAPI setting request: statusCode 1 is success.
 */
class NormalIsapiRes {
    var statusCode = 0
}
