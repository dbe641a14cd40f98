package com.hikvision.hikconnect.sdk.pre.http.api;

import com.hikvision.hikconnect.sdk.pre.http.bean.domain.AreaAbilityResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.domain.AreaDomainResp;
import com.hikvision.hikconnect.sdk.pre.http.bean.domain.DefaultCountryTelephoneCodeRespV2;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The areas (regions) of the cloud and their servers.
 */
public interface GetDomainApi {

    /**
     * The country that the server places the client in, with its telephone code.
     */
    @GET("v3/areas/country/telephoneCode/v2")
    Observable<DefaultCountryTelephoneCodeRespV2> getCountryTelephoneCodeV2();

    /**
     * The API and web domains of an area's own server.
     */
    @GET("v3/areas/domain")
    Observable<AreaDomainResp> getAreaDomain(@Query("areaId") int areaId);

    /**
     * What the server of this area allows.
     */
    @GET("v3/areas/ability")
    Observable<AreaAbilityResp> getAreaAbility();
}
