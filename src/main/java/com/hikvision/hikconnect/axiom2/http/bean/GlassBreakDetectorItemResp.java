/*
 * Reply holding one glass-break detector's settings under the JSON key "GlassBreakDetector".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class GlassBreakDetectorItemResp extends BaseResponseStatusResp {
    @SerializedName("GlassBreakDetector")
    public GlassBreakDetectorItem glassBreakDetector;
}
