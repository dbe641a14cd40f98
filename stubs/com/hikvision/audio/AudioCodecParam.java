package com.hikvision.audio;

/**
 * Stand-in for the audio engine's codec parameters. nCodecType: 0 PCM, 1 G711A, 2 G711U, 3 G722,
 * 4 G726, 5 MPEG2, 6 AAC, 7 G723, 8 G729, 9 OPUS, 10 AAC_LD; nBitWidth in bytes.
 */
public class AudioCodecParam {
    public int nCodecType;
    public int nSampleRate;
    public int nBitRate;
    public int nBitWidth;
    public int nChannel;
}
