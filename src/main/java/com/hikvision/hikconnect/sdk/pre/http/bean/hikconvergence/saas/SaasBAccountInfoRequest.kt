package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * Names the attendance device asked about.
 */
class SaasBAccountInfoRequest(var deviceSerial: String?)
