package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of a request for a verification code: the token that the code must come back with, and
 * where the code went.
 */
public class RequestCodeMtRespV3 extends BaseRespV3 {

    public String smsToken;

    public GetVercodeResp.Contact contact;
}
