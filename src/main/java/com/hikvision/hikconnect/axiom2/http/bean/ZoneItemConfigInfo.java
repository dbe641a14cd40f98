package com.hikvision.hikconnect.axiom2.http.bean;

/** The zone config resource: {"Zone": {...}}, read and written whole. */
public class ZoneItemConfigInfo extends BaseResponseStatusResp {
    public ZoneConfigResp Zone;
}
