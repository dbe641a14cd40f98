package com.hikvision.hikconnect.sdk.pre.http.bean.isapi

/**
 * The status part of an ISAPI JSON reply: the same bean as the hub's.
 */
typealias BaseResponseStatusResp = com.hikvision.hikconnect.axiom2.http.bean.BaseResponseStatusResp
