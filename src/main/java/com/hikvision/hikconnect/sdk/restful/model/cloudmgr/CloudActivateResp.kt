package com.hikvision.hikconnect.sdk.restful.model.cloudmgr

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3

/**
 * Reply of activating a cloud storage offer.
 */
class CloudActivateResp : BaseRespV3()
