package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * Labels of a day's cloud videos.
 */
class CloudVideoLabelResp : BaseRespV3()
