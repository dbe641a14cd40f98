package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

/**
 * Names the attendance device asked about.
 */
public class SaasBAccountInfoRequest {

    public String deviceSerial;

    public SaasBAccountInfoRequest(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }
}
