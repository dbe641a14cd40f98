package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * Cloud videos added on a day.
 */
class CloudVideoUpdateListResp : BaseRespV3()
