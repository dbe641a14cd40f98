package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

/**
 * The hub's security capabilities (no caller reads its fields).
 */
class SecurityCapResp : BaseResponseStatusResp()
