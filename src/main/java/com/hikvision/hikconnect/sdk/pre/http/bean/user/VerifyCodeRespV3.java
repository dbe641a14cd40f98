package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of a request for, or a check of, a verification code.
 */
public class VerifyCodeRespV3 extends BaseRespV3 {

    public String smsToken;

    public GetVercodeResp.Contact contact;

    /** What a code is for; its name is sent as the bizType. */
    public enum VercodeTypeEnum {
        USER_REGISTRATION,
        USER_DELETE,
        RESET_PASSWORD,
        LOGIN
    }
}
