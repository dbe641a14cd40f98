package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * Reply of deleting cloud videos.
 */
public class DeleteCloudFileResp extends BaseRespV3 {
}
