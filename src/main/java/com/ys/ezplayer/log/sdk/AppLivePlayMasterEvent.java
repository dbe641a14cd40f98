/*
 * Collects a live view's fields through setters for the app_video_preview report. Nothing here
 * reads them back, so they leave only through serialization. The three timing setters read the
 * clock themselves instead of taking a value.
 */
package com.ys.ezplayer.log.sdk;

import com.ys.ezplayer.log.PlayerEvent;

/**
 * Report of one live view, merged with the stream library's statistics when the play stops.
 * Times are wall-clock milliseconds; 0 means not set.
 */
public class AppLivePlayMasterEvent extends PlayerEvent implements Cloneable {
    private int dnt;
    private String sn;
    private int cn;
    private int videoLevel;
    private long userStartTime;
    private long startTime;
    private long stopTime;
    /**
     * Reported as 1 unless setUserExit changes it.
     */
    private int userExit = 1;
    private int netStatus;
    private int pm;
    private int pw;
    private int vc;

    public AppLivePlayMasterEvent() {
        super("app_video_preview");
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

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public void setUserStartTime() {
        userStartTime = System.currentTimeMillis();
    }

    /**
     * Clearing stopTime means a restarted play does not keep the stop time of the previous one.
     */
    public void setStartTime() {
        startTime = System.currentTimeMillis();
        stopTime = 0;
    }

    public void setStopTime() {
        stopTime = System.currentTimeMillis();
    }

    public void setUserExit(int userExit) {
        this.userExit = userExit;
    }

    public void setNetStatus(int netStatus) {
        this.netStatus = netStatus;
    }

    public void setPm(int pm) {
        this.pm = pm;
    }

    public void setPw(int pw) {
        this.pw = pw;
    }

    public void setVc(int vc) {
        this.vc = vc;
    }

    @Override
    public AppLivePlayMasterEvent clone() {
        try {
            // A shallow copy is independent here, since every field, including the inherited
            // systemName, is a primitive or a String. Later setter calls on either object leave
            // the other unchanged.
            return (AppLivePlayMasterEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
