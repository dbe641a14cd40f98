package com.hikvision.hikconnect.axiom2.http.bean;

/** What the hub lets the app set on a repeater (the "RepeaterCap" object). */
public class RepeaterCapResp extends BaseResponseStatusResp {
    public RangeResp name;
    public OptionNumberListResp heartBeatInterval;
}
