package com.hikvision.hikconnect.sdk.restful.model.cloudmgr;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Cloud videos of a channel.
 */
public class CloudVideoActListResp extends BaseRespV3 {
}
