package com.hikvision.hikconnect.sdk.restful.bean.resp;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Details of cloud videos.
 */
public class CloudVideoUpdateDetailListResp extends BaseRespV3 {
}
