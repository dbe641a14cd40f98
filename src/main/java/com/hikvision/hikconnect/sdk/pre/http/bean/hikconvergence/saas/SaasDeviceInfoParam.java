package com.hikvision.hikconnect.sdk.pre.http.bean.hikconvergence.saas;

import java.util.List;

/**
 * Names the devices whose policies are read.
 */
public class SaasDeviceInfoParam {
    public List<String> deviceSerials;

    public SaasDeviceInfoParam(List<String> deviceSerials) {
        this.deviceSerials = deviceSerials;
    }
}
