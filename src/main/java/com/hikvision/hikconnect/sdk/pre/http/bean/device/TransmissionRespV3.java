package com.hikvision.hikconnect.sdk.pre.http.bean.device;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A device's answer to a request passed through the cloud, from the v3 interfaces.
 */
public class TransmissionRespV3 extends BaseRespV3 {

    public String data;
}
