package com.hikvision.hikconnect.sdk.restful.model.cloudmgr;

import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * Cloud videos of a channel.
 */
public class CloudVideoActListResp extends BaseRespV3 {
    public List<CloudFile> videos;
}
