package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Records of automations that ran.
 */
public class LinkageRecordListResp extends BaseRespV3 {
}
