/*
 * Reply of getServerInfo; serverInfo is null when the reply leaves it out.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.config;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;
import com.hikvision.hikconnect.sdk.pre.model.config.ServerInfo;

public class ServerInfoResp extends BaseRespV3 {

    public ServerInfo serverInfo;
}
