/*
 * Reply whose JSON key "CurtainInfraredDetectorCap" Gson maps onto a lower-case field through
 * SerializedName.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class CurtainInfraredDetectorCapResp extends BaseResponseStatusResp {
    @SerializedName("CurtainInfraredDetectorCap")
    public CurtainInfraredDetectorCap curtainInfraredDetectorCap;
}
