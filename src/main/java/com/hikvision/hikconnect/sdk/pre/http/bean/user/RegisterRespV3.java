package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of a registration; the new account comes back logged in.
 */
public class RegisterRespV3 extends BaseRespV3 {

    public LoginRespV3.LoginSession loginSession;
}
