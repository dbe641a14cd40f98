package com.hikvision.hikconnect.sdk.restful.bean.req;

import java.util.List;

/**
 * Names the cloud videos to read or delete: the channel's videos with the file ids.
 */
public class CloudDetailBean {
    public String deviceSerial;
    public int channelNo;
    public List<String> fileIds;

    public CloudDetailBean(String deviceSerial, int channelNo, List<String> fileIds) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
        this.fileIds = fileIds;
    }
}
