/*
 * Wraps the slim magnetic contact capability under key "SlimMagneticContactCap", with status
 * fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class SlimMagneticContactCapResp extends BaseResponseStatusResp {
    @SerializedName("SlimMagneticContactCap")
    public SlimMagneticContactCap slimMagneticContactCap;
}
