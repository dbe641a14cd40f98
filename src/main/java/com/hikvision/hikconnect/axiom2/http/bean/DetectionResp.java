package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** The answer to starting a walk test: how long (seconds) the test runs. */
public class DetectionResp extends BaseResponseStatusResp {
    @SerializedName("DetectionResult")
    public Result result;

    public static class Result {
        public Integer detectionTime;
    }
}
