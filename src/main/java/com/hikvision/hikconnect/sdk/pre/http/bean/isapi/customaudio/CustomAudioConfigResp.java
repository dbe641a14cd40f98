package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio;

import java.util.List;

/**
 * A device's answer to setting custom sounds, per sound: its channels and their status.
 */
public class CustomAudioConfigResp {

    public List<Result> CustomAudioResult;

    public static class Result {
        public List<String> channels;
        public String channelStatus;
    }
}
