package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Counts of trust messages.
 */
public class MessageCountResp extends BaseRespV3 {
}
