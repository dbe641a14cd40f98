package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** Which walk tests a zone's detector offers. */
public class DetectionCapResp extends BaseResponseStatusResp {
    @SerializedName("DetectionCap")
    public DetectionCap detectionCap;
}
