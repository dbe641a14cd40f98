package com.hikvision.hikconnect.flow.control.group.model

/**
 * The alarm report card on top of the group list, with the latest alarm's summary.
 */
class FlowGroupReportModel {
    var reportText: String = ""
}
