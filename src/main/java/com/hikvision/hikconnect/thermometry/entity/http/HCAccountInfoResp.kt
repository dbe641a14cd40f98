/*
 * Response whose nullable data wraps the list of DeviceAccount entries, extending BaseRespSaaS.
 */
package com.hikvision.hikconnect.thermometry.entity.http

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.thermometry.entity.NoArgConstructor

@NoArgConstructor
data class HCAccountInfoResp(
    var data: HCAccountInfo?
) : BaseRespSaaS()
