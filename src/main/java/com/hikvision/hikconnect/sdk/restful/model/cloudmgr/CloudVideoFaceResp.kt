package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * Faces detected in a channel's cloud videos.
 */
class CloudVideoFaceResp : BaseRespV3()
