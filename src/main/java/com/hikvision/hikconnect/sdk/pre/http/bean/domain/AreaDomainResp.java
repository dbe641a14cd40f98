/*
 * Reply of getAreaDomain; areaDomain is null when the reply lacks it.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.domain;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.config.AreaDomain;

public class AreaDomainResp extends BaseRespV3 {

    public AreaDomain areaDomain;
}
