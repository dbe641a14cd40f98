/*
 * Reply carrying the glass-break capabilities under the JSON key "GlassBreakDetectorCap".
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class GlassBreakDetectorCapResp extends BaseResponseStatusResp {
    @SerializedName("GlassBreakDetectorCap")
    public GlassBreakDetectorCap glassBreakDetectorCap;
}
