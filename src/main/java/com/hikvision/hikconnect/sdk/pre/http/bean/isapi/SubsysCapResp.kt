/*
 * A subsystem capability response that adds an optional SubSysCap to BaseResponseStatusResp. Its
 * fields give ranges (RangeResp) or options (OptionListResp) for the id, name, method, zones and
 * linkage zones.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

import com.hikvision.hikconnect.axiom2.http.bean.OptionListResp
import com.hikvision.hikconnect.axiom2.http.bean.RangeResp

class SubsysCapResp : BaseResponseStatusResp() {
    var SubSysCap: SubsysCap? = null


    class SubsysCap {
        var id: RangeResp? = null

        var publicNum: Int? = null

        var name: RangeResp? = null

        var method: OptionListResp? = null

        var enabled: Boolean? = null

        var zoneNo: RangeResp? = null

        var linkageZones: RangeResp? = null
    }
}
