package com.hikvision.hikconnect.sdk.pre.biz.domain;

import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;

import io.reactivex.Observable;

public interface IGetDomainBiz {

    /**
     * Asks the server for the area's own API domain and makes it the app's area and server.
     */
    Observable<AreaDomain> getDomain(int areaId);
}
