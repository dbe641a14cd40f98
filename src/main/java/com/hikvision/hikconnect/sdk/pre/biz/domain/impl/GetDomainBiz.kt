package com.hikvision.hikconnect.sdk.pre.biz.domain.impl

import com.hikvision.hikconnect.sdk.data.constant.ServerAddressManager
import com.hikvision.hikconnect.sdk.pre.biz.domain.IGetDomainBiz
import com.hikvision.hikconnect.sdk.pre.http.api.GetDomainApi
import com.hikvision.hikconnect.sdk.pre.http.core.RetrofitFactory
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain
import io.reactivex.Observable
import unnamed.AccountInfo

class GetDomainBiz : IGetDomainBiz {

    /**
     * The server from the settings knows every area's server. The area becomes the account's area,
     * and its API domain the server that ServerAddressManager names after its next reset.
     */
    override fun getDomain(areaId: Int): Observable<AreaDomain> {
        return RetrofitFactory.getDefaultRetrofit().create(GetDomainApi::class.java)
            .getAreaDomain(areaId)
            .map { resp ->
                val areaDomain = resp.areaDomain
                ServerAddressManager.DomainEnum.putDomain(areaId, areaDomain.apiDomain)
                ServerAddressManager.setAreaDomain(areaDomain.apiDomain)
                AccountInfo.setLoginArea(areaDomain)
                areaDomain
            }
    }
}
