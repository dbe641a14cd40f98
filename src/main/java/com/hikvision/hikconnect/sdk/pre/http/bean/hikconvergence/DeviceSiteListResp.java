package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The sites a device is trusted to.
 */
public class DeviceSiteListResp extends BaseRespV3 {
}
