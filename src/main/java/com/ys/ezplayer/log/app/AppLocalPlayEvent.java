package com.ys.ezplayer.log.app;

import com.ys.ezplayer.log.PlayerEvent;

/**
 * One play over a NetSDK login handle. type: 1 LAN live, 2 LAN playback, 3 remote live, 4 remote
 * playback. resultCode 1 marks a failure with error.
 */
public class AppLocalPlayEvent extends PlayerEvent {
    public int type;
    public String sn;
    public int cn;
    public int screen;
    public int resultCode;
    public int error;
    public String resolution;
    public long startTime;
    public long costTime;

    public AppLocalPlayEvent(int type, String deviceSerial, int channelNo, int screenCount) {
        super("app_local_play");
        this.type = type;
        this.sn = deviceSerial;
        this.cn = channelNo;
        this.screen = screenCount;
        this.startTime = System.currentTimeMillis();
    }

    public void setDisplayTime(long displayTime) {
        costTime = displayTime - startTime;
    }
}
