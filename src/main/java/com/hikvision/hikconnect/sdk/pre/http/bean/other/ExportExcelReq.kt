package com.hikvision.hikconnect.sdk.pre.http.bean.other

/**
 * Asks the cloud to mail the logs of a time range, filtered, as an Excel file.
 */
class ExportExcelReq {
    var startTime: String? = null
    var endTime: String? = null
    var sendToEmail: String? = null
    var language: String? = null

    /** passenger flow logs: the people-counting group */
    var groupId: String? = null

    /** temperature logs: the device, the temperature state (0 abnormal) and the mask state */
    var deviceSerial: String? = null
    var temperatureStatus: Int? = null
    var mask: Int? = null
}
