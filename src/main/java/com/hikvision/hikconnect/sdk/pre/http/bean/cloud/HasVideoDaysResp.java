package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * The days with cloud videos.
 */
public class HasVideoDaysResp extends BaseRespV3 {
}
