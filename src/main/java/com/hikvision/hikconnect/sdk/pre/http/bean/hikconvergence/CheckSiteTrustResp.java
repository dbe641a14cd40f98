package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Whether a site is trusted.
 */
public class CheckSiteTrustResp extends BaseRespV3 {
}
