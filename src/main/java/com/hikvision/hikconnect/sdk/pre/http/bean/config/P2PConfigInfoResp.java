/*
 * Reply of getP2PConfigInfo; missing fields keep their defaults, null or 0.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.config;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.config.P2PSecret;

public class P2PConfigInfoResp extends BaseRespV3 {

    public String ticket;

    public long expireTime;

    public P2PSecret secret;
}
