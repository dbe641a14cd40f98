/*
 * Reply carrying dual-technology detector capabilities under the JSON key
 * "IndoorDualTechnologyDetectorCap".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class IndoorDualTechnologyDetectorCapResp extends BaseResponseStatusResp {
    @SerializedName("IndoorDualTechnologyDetectorCap")
    public IndoorDualTechnologyDetectorCap indoorDualTechnologyDetectorCap;
}
