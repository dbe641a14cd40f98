/*
 * One PIR camera's settings under key "Pircam", plus the status fields.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PircamItemResp extends BaseResponseStatusResp {
    @SerializedName("Pircam")
    public PircamItem pircam;
}
