/*
 * Reply carrying one curtain detector's settings under the JSON key "CurtainInfraredDetector".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class CurtainInfraredDetectorItemResp extends BaseResponseStatusResp {
    @SerializedName("CurtainInfraredDetector")
    public CurtainInfraredDetectorItem curtainInfraredDetector;
}
