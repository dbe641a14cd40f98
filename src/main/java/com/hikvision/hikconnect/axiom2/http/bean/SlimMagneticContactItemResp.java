/*
 * One slim magnetic contact's settings under key "SlimMagneticContact", plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class SlimMagneticContactItemResp extends BaseResponseStatusResp {
    @SerializedName("SlimMagneticContact")
    public SlimMagneticContactItem slimMagneticContact;
}
