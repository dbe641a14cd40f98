/*
 * Response model on BaseRespV3 carrying a cloud filter rule, null until set.
 */
package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3
import com.hikvision.hikconnect.sdk.pre.http.bean.cloud.CloudRuleInfo

public class CloudFilterRuleResp : BaseRespV3() {

    public var filterRule: CloudRuleInfo? = null
}
