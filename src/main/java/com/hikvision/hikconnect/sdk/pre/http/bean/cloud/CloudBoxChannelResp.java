package com.hikvision.hikconnect.sdk.pre.http.bean.cloud;

import com.hikvision.hikconnect.sdk.pre.http.bean.BaseRespSaaS;

import java.util.List;

/**
 * The channels of a cloud box: which camera of which device each one records, and how the
 * recordings are encrypted ("channel" or "box").
 */
public class CloudBoxChannelResp extends BaseRespSaaS {

    public Data data;

    public static class Data {
        public List<BoxChannel> channelList;
    }

    public static class BoxChannel {
        public String boxSerial;
        public int boxChannelld;
        public String accessDeviceSerial;
        public int accessChannelNum;
        public String encryptionMethod;
    }
}
