package com.hikvision.hikconnect.sdk.pre.http.bean.user;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * How far the move of an account to another area has come, in percent.
 */
public class TransPercentResp extends BaseResp {
}
