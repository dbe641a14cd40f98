/*
 * Wraps the PIR detector capability, read from key "PassiveInfraredDetectorCap", together with the
 * status fields of the base response.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PassiveInfraredDetectorCapResp extends BaseResponseStatusResp {
    @SerializedName("PassiveInfraredDetectorCap")
    public PassiveInfraredDetectorCap passiveInfraredDetectorCap;
}
