package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas

/**
 * Names the site whose ARC information is read or deleted.
 */
class ArcInfoRequest(var siteId: String?)
