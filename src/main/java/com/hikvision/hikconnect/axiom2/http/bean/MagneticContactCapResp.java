/*
 * Reply carrying the magnetic contact's capabilities under the JSON key "MagneticContactCap", read
 * through a plain getter.
 */
package com.hikvision.hikconnect.axiom2.http.bean;

import com.google.gson.annotations.SerializedName;

public class MagneticContactCapResp extends BaseResponseStatusResp {
    @SerializedName("MagneticContactCap")
    public MagneticContactCap magneticContactCap;

    public MagneticContactCap getMagneticContactCap() {
        return magneticContactCap;
    }
}
