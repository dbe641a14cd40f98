package com.hikvision.netsdk;

/** Stand-in for the device SDK's two-way audio compression structure. */
public class NET_DVR_COMPRESSION_AUDIO {
    public byte byAudioEncType;
    public byte byAudioSamplingRate;
    public byte byAudioBitRate;
}
