package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * Names the devices whose policies are read.
 */
class SaasDeviceInfoParam(var deviceSerials: List<String>?)
