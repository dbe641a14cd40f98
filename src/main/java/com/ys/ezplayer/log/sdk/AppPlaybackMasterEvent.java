/*
 * Gathers one playback's fields for the app_video_playback report through setters only.
 * setStartTime and setStopTime stamp the clock themselves.
 */
package com.ys.ezplayer.log.sdk;

import com.ys.ezplayer.log.PlayerEvent;

/**
 * Report of one playback, merged with the stream library's statistics when the play stops.
 * pbp is the playback mode.
 */
public class AppPlaybackMasterEvent extends PlayerEvent implements Cloneable {
    private int dnt;
    private String sn;
    private int cn;
    private int pbp;
    private int vc;
    private long startTime;
    private long stopTime;

    public AppPlaybackMasterEvent() {
        super("app_video_playback");
    }

    public void setDnt(int dnt) {
        this.dnt = dnt;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setCn(int cn) {
        this.cn = cn;
    }

    public void setPbp(int pbp) {
        this.pbp = pbp;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    /**
     * Example: start at 1000, stop at 5000, start at 9000 leaves startTime 9000 and stopTime 0
     * until the next stop.
     */
    public void setStartTime() {
        startTime = System.currentTimeMillis();
        stopTime = 0;
    }

    public void setStopTime() {
        stopTime = System.currentTimeMillis();
    }

    @Override
    public AppPlaybackMasterEvent clone() {
        try {
            // A shallow copy is enough, since every field, including the inherited systemName, is
            // a primitive or an immutable String.
            return (AppPlaybackMasterEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
