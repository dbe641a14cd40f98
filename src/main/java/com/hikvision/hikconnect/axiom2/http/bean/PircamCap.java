package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** What a PIR camera detector lets the app set. */
public class PircamCap extends BaseDetectorCap {
    public OptionListResp picColorResolution;
    public RangeResp picNum;
    public OptionNumberListResp triggerTime;
    @SerializedName("LEDEnable")
    public OptionBooleanListResp lEDEnable;
    public RangeResp triggerNum;
}
