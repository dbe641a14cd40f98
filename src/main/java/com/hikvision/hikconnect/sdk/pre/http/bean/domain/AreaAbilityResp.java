package com.hikvision.hikconnect.sdk.pre.http.bean.domain;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class AreaAbilityResp extends BaseRespV3 {

    /** Devices may be unbound from their owner through the app. */
    public boolean unbindDevice;
}
