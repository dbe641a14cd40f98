package com.hikvision.hikconnect.axiom2.http.bean;

/** What a detector's external inputs let the app set. */
public class InputCap {
    public RangeResp id;
    public OptionBooleanListResp enabled;
    public OptionListResp mode;
    public RangeResp pulseNum;
    public RangeResp timeout;
}
