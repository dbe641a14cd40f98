package com.hikvision.hikconnect.sdk.pre.http.bean.other;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A captcha challenge.
 */
public class GeetestResp extends BaseRespV3 {
}
