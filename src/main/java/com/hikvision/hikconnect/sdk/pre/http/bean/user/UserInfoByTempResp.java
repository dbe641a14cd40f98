package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * The user behind a temporary id from a share QR code.
 */
public class UserInfoByTempResp extends BaseResp {

    /** The user's name, shown to whoever shares devices to the user. */
    public String username;
}
