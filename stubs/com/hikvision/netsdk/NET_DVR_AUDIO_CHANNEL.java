package com.hikvision.netsdk;

/** Stand-in for the device SDK's audio channel selector. */
public class NET_DVR_AUDIO_CHANNEL {
    public int dwChannelNum;
}
