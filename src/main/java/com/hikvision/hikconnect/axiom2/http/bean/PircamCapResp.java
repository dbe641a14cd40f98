/*
 * Wraps the PIR camera capability found under key "PircamCap", with status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PircamCapResp extends BaseResponseStatusResp {
    @SerializedName("PircamCap")
    public PircamCap pircamCap;
}
