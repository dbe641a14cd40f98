package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * Settings the server keeps for the user, by name.
 */
public class UserConfigResp extends BaseResp {
}
