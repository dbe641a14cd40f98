package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom sounds to set: each with its name, the address the device fetches it from and the
 * channels that use it.
 */
public class CustomAudioConfigRequest {

    public List<CustomAudioConfigReqParam> CustomAudioInfoList = new ArrayList<>();

    public static class CustomAudioConfigReqParam {
        public String customAudioName;
        public String customAudioURL;
        public List<Integer> channels;
        /** Whether the sound was prepared on the phone; not sent. */
        public transient Boolean localProcessStatus;
    }
}
