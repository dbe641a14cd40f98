package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import java.util.List;

/**
 * Names the cloud boxes whose channels are asked for.
 */
public class CloudBoxChannelReq {

    public List<String> deviceSerials;

    public CloudBoxChannelReq(List<String> deviceSerials) {
        this.deviceSerials = deviceSerials;
    }
}
