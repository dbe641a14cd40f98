package com.hikconnect.lib.audioprocess;

/**
 * Stand-in for the audio processing library's audio format: codec type, sample rate (Hz), bit
 * rate (bit/s), channels and bits per sample.
 */
public class AudioParam {
    public int codecType;
    public int sampleRate;
    public int bitrate;
    public int channelNum;
    public int bitsPerSample;
}
