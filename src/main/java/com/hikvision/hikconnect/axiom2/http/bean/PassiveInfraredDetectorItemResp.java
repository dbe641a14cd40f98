/*
 * One PIR detector's settings under key "PassiveInfraredDetector", plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PassiveInfraredDetectorItemResp extends BaseResponseStatusResp {
    @SerializedName("PassiveInfraredDetector")
    public PassiveInfraredDetectorItem passiveInfraredDetector;
}
