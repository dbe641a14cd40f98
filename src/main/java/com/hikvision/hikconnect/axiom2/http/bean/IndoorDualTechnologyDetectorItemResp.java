/*
 * Reply holding one dual-technology detector's settings under the JSON key
 * "IndoorDualTechnologyDetector".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class IndoorDualTechnologyDetectorItemResp extends BaseResponseStatusResp {
    @SerializedName("IndoorDualTechnologyDetector")
    public IndoorDualTechnologyDetectorItem indoorDualTechnologyDetector;
}
