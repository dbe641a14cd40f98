package com.hikvision.hikconnect.sdk.pre.biz.device;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

import io.reactivex.Observable;

public interface IPyronixBiz {

    /**
     * Adds a Pyronix panel to the account under the given name.
     */
    Observable<BaseResp> addPyronixDevice(String deviceName, String deviceSerial);
}
