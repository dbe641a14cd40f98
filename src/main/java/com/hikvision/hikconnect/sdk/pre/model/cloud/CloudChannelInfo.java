package com.hikvision.hikconnect.sdk.pre.model.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseResp;
import com.hikvision.hikconnect.sdk.restful.bean.resp.CloudDeviceInfo;

/**
 * The cloud storage service of one channel of a device, as the cloud reports it.
 */
public class CloudChannelInfo extends BaseResp {

    public CloudDeviceInfo cloudDevice;
}
