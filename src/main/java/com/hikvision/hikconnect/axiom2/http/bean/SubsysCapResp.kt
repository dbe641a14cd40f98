/*
 * Response for a subsystem's parameter capabilities. It adds a SubsysCap block of ranges and
 * options to the shared response status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean

/**
 * 分区参数配置能力
 */

class SubsysCapResp: BaseResponseStatusResp() {
    var SubSysCap: SubsysCap? = null

    class SubsysCap {
        var id: RangeResp? = null
        var enabled: Boolean? = null
        var isNotSupportLinkageZonesCfg: Boolean? = null
        var publicNum: Int? = null
        var linkageZones: RangeResp? = null
        var zoneNo: RangeResp? = null
        var name: RangeResp? = null
        var method: OptionListResp? = null
    }
}
