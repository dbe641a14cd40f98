/*
 * Response whose nullable data carries the per-channel subscription status. The shared fields come
 * from BaseRespSaaS.
 */
package com.hikvision.hikconnect.thermometry.entity.http

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS
import com.hikvision.hikconnect.thermometry.entity.NoArgConstructor

@NoArgConstructor
class AlarmSubscribeStatusResp(
    var data: AlarmSubscribeStatus?
) : BaseRespSaaS()
