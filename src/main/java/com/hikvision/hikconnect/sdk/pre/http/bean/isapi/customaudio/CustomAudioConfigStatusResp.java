package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio;

import java.util.List;

/**
 * Whether each channel of a device has a custom sound (audioStatus "0", "1" or "3").
 */
public class CustomAudioConfigStatusResp {

    public List<CustomAudioStatus> CustomAudioInfoList;

    public static class CustomAudioStatus {
        public String channelID;
        public String audioStatus;
    }
}
