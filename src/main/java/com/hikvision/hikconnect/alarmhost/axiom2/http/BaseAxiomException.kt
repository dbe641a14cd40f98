package com.hikvision.hikconnect.alarmhost.axiom2.http

import com.hikvision.hikconnect.axiom2.http.bean.StatusListItem
import com.hikvision.hikconnect.sdk.exception.BaseException

/**
 * The hub answered, but refused the request: its ISAPI status (statusCode other than 1),
 * with errorCode as the hub's error code (see ErrorHandler) and, for a batch request, the status
 * of each entry.
 */
class BaseAxiomException(
    errorCode: Int,
    val statusCode: Int,
    val subStatusCode: String?,
    val msg: String?,
    val additionalErr: AdditionalErr? = null
) : BaseException(msg, errorCode) {

    class AdditionalErr {
        var StatusList: List<StatusListItem>? = null
    }
}
