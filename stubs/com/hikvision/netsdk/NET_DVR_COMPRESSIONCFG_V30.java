package com.hikvision.netsdk;

/** Stand-in for the device SDK's per-channel compression (stream) configuration structure. */
public class NET_DVR_COMPRESSIONCFG_V30 extends NET_DVR_CONFIG {

    /** One stream's compression parameters. */
    public static class NET_DVR_COMPRESSION_INFO_V30 {
        public byte byStreamType;
        public byte byResolution;
        public byte byBitrateType;
        public byte byPicQuality;
        public int dwVideoBitrate;
        public int dwVideoFrameRate;
        public byte byVideoEncType;
    }

    /** Main stream. */
    public NET_DVR_COMPRESSION_INFO_V30 struNormHighRecordPara = new NET_DVR_COMPRESSION_INFO_V30();
    /** Sub (network) stream. */
    public NET_DVR_COMPRESSION_INFO_V30 struNetPara = new NET_DVR_COMPRESSION_INFO_V30();
}
