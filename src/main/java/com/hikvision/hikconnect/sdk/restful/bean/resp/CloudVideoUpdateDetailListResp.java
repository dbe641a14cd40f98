/*
 * Reply of cloud video details: the BaseRespV3 fields plus videos, which stays null until set.
 */
package com.hikvision.hikconnect.sdk.restful.bean.resp;

import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

import java.util.List;

/**
 * Details of cloud videos.
 */
public class CloudVideoUpdateDetailListResp extends BaseRespV3 {
    public List<CloudFile> videos;
}
