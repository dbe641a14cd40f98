package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A page of a site's cameras.
 */
public class SiteDeviceListResp extends BaseRespV3 {
}
