package com.mobile.streamconfig;

/** Stand-in for the stream configuration library's parameters of a channel's main and sub stream. */
public class StreamPara {
    public int mainResolution;
    public int mainBitrateType;
    public int mainVideoBitrate;
    public int mainFrameRate;
    public int subResolution;
    public int subBitrateType;
    public int subVideoBitrate;
    public int subFrameRate;
}
