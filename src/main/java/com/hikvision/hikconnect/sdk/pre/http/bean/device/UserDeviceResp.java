package com.hikvision.hikconnect.sdk.pre.http.bean.device;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespV3;

/**
 * A device's answer to an ISAPI request passed through the cloud: the ISAPI reply, XML or JSON.
 */
public class UserDeviceResp extends BaseRespV3 {

    public String data;
}
