/*
 * Wraps the panic button capability, read from key "PanicButtonCap", with the status fields; the
 * getter returns it as parsed, possibly null.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PanicButtonCapResp extends BaseResponseStatusResp {
    @SerializedName("PanicButtonCap")
    public PanicButtonCap panicButtonCap;

    public PanicButtonCap getPanicButtonCap() {
        return panicButtonCap;
    }
}
