package com.hikvision.hikconnect.sdk.pre.http.bean.share;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

public class ShareCountResp extends BaseRespV3 {

    /** Shares received and not yet answered. */
    public int count;

    /** Requests for the user's devices not yet answered. */
    public int requestCount;
}
