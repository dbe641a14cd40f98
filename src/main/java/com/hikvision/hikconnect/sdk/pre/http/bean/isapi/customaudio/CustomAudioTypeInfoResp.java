package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio;

import java.util.List;

/**
 * The sound formats each channel of a device takes.
 */
public class CustomAudioTypeInfoResp {

    public List<CustomAudioTypeInfoItem> CustomAudioTypeInfoList;

    public static class CustomAudioTypeInfoItem {
        public CustomAudioTypeInfo CustomAudioTypeInfo;
    }

    /** One channel's format: codecs, rates, sample size, channels and the largest file (KiB). */
    public static class CustomAudioTypeInfo {
        public String channelID;
        public List<String> audioType;
        public String bitRate;
        public String samplingRate;
        public String samplingBits;
        public String AudioChannelNum;
        public String AudioFileMaxCapacity;
    }
}
