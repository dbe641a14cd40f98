/*
 * Reply holding one magnetic contact's settings under the JSON key "MagneticContact"; the getter
 * and setter only read and write that one field.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class MagneticContactItemResp extends BaseResponseStatusResp {
    @SerializedName("MagneticContact")
    public MagneticContactItem magneticContact;

    public MagneticContactItem getMagneticContact() {
        return magneticContact;
    }

    public void setMagneticContact(MagneticContactItem magneticContact) {
        this.magneticContact = magneticContact;
    }
}
