package com.hikvision.hikconnect.flow.control.param

/**
 * Asks for the people-counting groups of the signed-in account.
 */
class RequestFlowGroupParam {
    var email: String? = ""
    var phone: String? = ""
    var userName: String? = ""
}
