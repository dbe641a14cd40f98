/*
 * Requests camera abilities for one account across a list of device serials.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

import java.util.ArrayList

/**
 *description ：摄像机能力集请求类
 */
class SaaSCameraAbilityRequest {
    var hcAccount: SaaSAccountInfoRequest? = null
    var deviceSerials: MutableList<String> = ArrayList()
}
