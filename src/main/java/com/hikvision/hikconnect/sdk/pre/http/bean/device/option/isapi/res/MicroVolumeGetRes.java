package com.hikvision.hikconnect.sdk.pre.http.bean.device.option.isapi.res;

/**
 * A device's microphone volume (no caller reads its fields).
 */
public class MicroVolumeGetRes {
}
