package com.hikvision.hikconnect.sdk.deviceability;

/** The stream that a camera converts its video to for playing on the phone. */
public class ConvertStreamPara {

    public int resolution;
    public int frameRate;
    public int bitRate;
}
