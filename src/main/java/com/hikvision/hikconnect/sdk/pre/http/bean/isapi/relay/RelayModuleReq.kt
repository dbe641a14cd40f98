package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.relay

/**
 * One entry of a relay module search result (no caller reads its fields).
 */
class RelayModuleReq
