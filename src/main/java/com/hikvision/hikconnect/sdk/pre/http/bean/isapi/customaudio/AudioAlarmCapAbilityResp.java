/*
 * Holds one nested AudioAlarmCap object with two boolean capability flags, each false until set.
 */
package com.hikvision.hikconnect.sdk.pre.http.bean.isapi.customaudio;

/**
 * A device's alarm sound capabilities.
 */
public class AudioAlarmCapAbilityResp {

    public AudioAlarmCap AudioAlarmCap;

    public static class AudioAlarmCap {
        public boolean isSupportCustomAudio;
        public boolean isSupportAudioURLWithHTTPS;
    }
}
