/*
 * Reply listing a channel's cloud videos; videos is nullable and starts null, so callers must
 * check it.
 */
package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.cloud.CloudFile
import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * Cloud videos of a channel.
 */
class CloudVideoActListResp : BaseRespV3() {
    var videos: List<CloudFile>? = null
}
