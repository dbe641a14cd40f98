package com.hikvision.hikconnect.sdk.pre.biz.areaSupport;

import io.reactivex.Observable;

public interface IAreaSupportAbilityBiz {

    /**
     * Whether the app may unbind devices from their owner in the chosen area.
     */
    Observable<Boolean> isSupportUnbindDevice();
}
