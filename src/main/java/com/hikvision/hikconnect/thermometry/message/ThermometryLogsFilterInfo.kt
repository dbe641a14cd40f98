/*
 * Thermometry variant of the log filter. It adds device, temperature-status and mask criteria and
 * copies them, with the inherited time range, email and language, into an ExportExcelReq.
 */
package com.hikvision.hikconnect.thermometry.message

import com.hikvision.hikconnect.sdk.pre.http.bean.other.ExportExcelReq
import com.hikvision.hikconnect.sdk.pre.http.bean.thermometry.LogsFilterInfo

class ThermometryLogsFilterInfo : LogsFilterInfo() {

    var deviceSerial: String? = null

    var temperatureStatus: Int? = null

    var mask: Int? = null

    override fun getLogsType(): String {
        return "thermometry"
    }

    override fun createHTTPRequest(): ExportExcelReq {
        // Inside apply, the bare names refer to the request, so the right-hand sides are qualified
        // to read from this filter instead.
        return ExportExcelReq().apply {
            startTime = this@ThermometryLogsFilterInfo.startTime
            endTime = this@ThermometryLogsFilterInfo.endTime
            deviceSerial = this@ThermometryLogsFilterInfo.deviceSerial
            temperatureStatus = this@ThermometryLogsFilterInfo.temperatureStatus
            mask = this@ThermometryLogsFilterInfo.mask
            sendToEmail = this@ThermometryLogsFilterInfo.sendToEmail
            language = this@ThermometryLogsFilterInfo.language
        }
    }
}
