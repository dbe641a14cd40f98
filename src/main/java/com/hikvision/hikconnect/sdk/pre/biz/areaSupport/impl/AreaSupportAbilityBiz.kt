/*
 * Answers whether unbinding is supported from the area abilities that GetDomainApi reports.
 */
package com.hikvision.hikconnect.sdk.pre.biz.areaSupport.impl

import com.hikvision.hikconnect.sdk.pre.biz.areaSupport.IAreaSupportAbilityBiz
import com.hikvision.hikconnect.sdk.pre.http.api.GetDomainApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import io.reactivex.Observable

class AreaSupportAbilityBiz : IAreaSupportAbilityBiz {

    override fun isSupportUnbindDevice(): Observable<Boolean> {
        // Only the unbindDevice flag of the reply is passed on. A failed request reaches the
        // subscriber as an error.
        return RetrofitFactory.getRetrofit().create(GetDomainApi::class.java)
            .getAreaAbility()
            .map { it.unbindDevice }
    }
}
