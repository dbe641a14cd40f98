/*
 * Export filter for passenger-flow logs: createHTTPRequest copies the inherited times, email and
 * language fields plus the optional groupId into an ExportExcelReq.
 */
package com.hikvision.hikconnect.flow.control.report

import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.LogsFilterInfo

class PassengerFlowLogsFilterInfo : LogsFilterInfo() {
    internal var groupId: String? = null

    override fun createHTTPRequest(): ExportExcelReq {
        val req = ExportExcelReq()
        req.startTime = startTime
        req.endTime = endTime
        req.groupId = groupId
        req.sendToEmail = sendToEmail
        req.language = language
        return req
    }

    override fun getLogsType(): String {
        return "passenger/flow"
    }
}
