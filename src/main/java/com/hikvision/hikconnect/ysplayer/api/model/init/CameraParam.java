package com.hikvision.hikconnect.ysplayer.api.model.init;

/**
 * Basic camera parameter. Implementations supply every value; this class holds no state of its own.
 */
public abstract class CameraParam {

    public abstract int getChannelNo();

    public abstract void setChannelNo(int channelNo);

    public abstract int getStreamType();

    public abstract String getSerialNo();

    public abstract String getAccessToken();

    public abstract String getUserName();

    public abstract String getPassword();

    public abstract Integer getDeviceType();

    public abstract boolean isEncrypted();

    public abstract boolean isSupportPtz();

    public abstract boolean isPlayback();

    public abstract boolean isLive();

    public abstract int getVideoLevel2();

    public abstract int getPlayMode();

    /**
     * Each lookup takes a time and returns the file path and the thumbnail path.
     */
    public abstract String[] getRecordNames(long time);

    public abstract String[] getFileNames(long time);

    public abstract String[] getLocalFiles(long time);

    /**
     * Null is a valid result, so callers must handle it.
     */
    public abstract PlayConvertStreamParam getConvertParam();

    public abstract void setSecretEnabled(String file, boolean enabled);

    public abstract void setCloudInfo(String file, String picture, long time);

    public abstract void setCloudRange(String file, String picture, long time, long start, long end);

    public abstract void setLocalInfo(String file, String picture, long time);

    public abstract void setMuted(String file, boolean muted);
}
