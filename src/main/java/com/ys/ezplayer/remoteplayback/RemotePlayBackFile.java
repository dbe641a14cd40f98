/*
 * Holds one playback choice made by RemoteFileSearch: start and stop times, the device file or
 * cloud file to play, and its position in the list it came from. Fields start as null or 0 and are
 * set only through the plain setters.
 */
package com.ys.ezplayer.remoteplayback;

import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;

import java.util.Calendar;

public class RemotePlayBackFile {
    private Calendar mStartTime, mStopTime;
    private RemoteFileInfo mRemoteFileInfo;
    private PlayCloudFile mCloudFile;
    //录像文件序号
    private int mIndex;

    public RemotePlayBackFile() {
        mStartTime = null;
        mStopTime = null;
        mRemoteFileInfo = null;
        mCloudFile = null;
        mIndex = 0;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    public Calendar getStartTime() {
        return mStartTime;
    }

    /**
     * Stores the caller's calendar without copying it; it may be RemoteFileSearch's shared
     * day-window object, so changing it changes that window too.
     */
    public void setStartTime(Calendar mStartTime) {
        this.mStartTime = mStartTime;
    }

    public Calendar getStopTime() {
        return mStopTime;
    }

    public void setStopTime(Calendar mStopTime) {
        this.mStopTime = mStopTime;
    }

    public RemoteFileInfo getRemoteFileInfo() {
        return mRemoteFileInfo;
    }

    public void setRemoteFileInfo(RemoteFileInfo mRemoteFileInfo) {
        this.mRemoteFileInfo = mRemoteFileInfo;
    }

    public PlayCloudFile getCloudFile() {
        return mCloudFile;
    }

    public void setCloudFile(PlayCloudFile mCloudFile) {
        this.mCloudFile = mCloudFile;
    }
}
