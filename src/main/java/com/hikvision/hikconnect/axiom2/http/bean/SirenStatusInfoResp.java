package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

/** One siren's configuration, read by its id. */
public class SirenStatusInfoResp extends BaseResponseStatusResp {
    @SerializedName("Siren")
    public SirenInfo sirenInfo;
}
