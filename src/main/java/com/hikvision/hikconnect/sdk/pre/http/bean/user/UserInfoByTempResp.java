package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * The user behind a temporary id from a share QR code.
 */
public class UserInfoByTempResp extends BaseResp {
}
