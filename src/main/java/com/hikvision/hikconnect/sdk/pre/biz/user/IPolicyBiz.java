package com.hikvision.hikconnect.sdk.pre.biz.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import io.reactivex.Observable;

public interface IPolicyBiz {

    /**
     * Records that the user agreed to the current privacy policy.
     */
    Observable<BaseRespV3> agreePolicy();
}
