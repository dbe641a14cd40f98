package com.mediaplayer.audio;

/** Stand-in for the player library's audio codec parameters (nBitWidth in bytes). */
public class AudioCodecParam {
    public int nCodecType;
    public int nSampleRate;
    public int nBitRate;
    public int nBitWidth;
    public int nChannel;
}
