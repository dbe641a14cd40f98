package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A site's trust information.
 */
public class SiteInfoResp extends BaseRespV3 {
}
