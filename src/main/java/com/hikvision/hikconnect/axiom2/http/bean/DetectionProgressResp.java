package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** How a zone's walk test goes: status "testing" until the detector is triggered, then "success". */
public class DetectionProgressResp extends BaseResponseStatusResp {
    @SerializedName("DetectionProgress")
    public DetectionProgress detectionProgress;

    public static class DetectionProgress {
        public String status;
    }
}
