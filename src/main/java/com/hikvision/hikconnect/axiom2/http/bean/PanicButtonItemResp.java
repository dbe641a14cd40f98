/*
 * Holds one panic button's settings under JSON key "PanicButton" beside status fields. The getter
 * and setter read and replace that one field without copying it.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class PanicButtonItemResp extends BaseResponseStatusResp {
    @SerializedName("PanicButton")
    public PanicButtonItem panicButton;

    public PanicButtonItem getPanicButton() {
        return panicButton;
    }

    public void setPanicButton(PanicButtonItem panicButton) {
        this.panicButton = panicButton;
    }
}
