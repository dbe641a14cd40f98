package com.hikvision.hikconnect.sdk.pre.http.bean.device;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;

/**
 * A device's answer to an ISAPI request passed through the cloud.
 */
public class TransmissionResp extends BaseResp {

    public String data;
}
