package com.hikvision.hikconnect.playui.common.source;

import com.hikvision.hikconnect.playui.common.PlaybackMode;
import com.ys.ezplayer.remoteplayback.RemoteFileSearch;

import java.util.Calendar;

import unnamed.DeviceCameraItem;

/**
 * Playback of one device channel over a time range, from its SD card or from the cloud.
 */
public class PlaybackSource extends PlaySource {

    private DeviceCameraItem deviceCamera;
    private Calendar startTime;
    private Calendar endTime;
    /** Where the play stood last; a play started again resumes here. */
    private Calendar osdTime;
    private PlaybackMode playbackMode = PlaybackMode.PLAY_BACK_FROM_SDCARD;
    private RemoteFileSearch remoteFileSearch;

    @Override
    public DeviceCameraItem getDeviceCamera() {
        return deviceCamera;
    }

    @Override
    public void setDeviceCamera(DeviceCameraItem deviceCamera) {
        this.deviceCamera = deviceCamera;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    public Calendar getEndTime() {
        return endTime;
    }

    public void setEndTime(Calendar endTime) {
        this.endTime = endTime;
    }

    /** The last play position, or the start time when nothing has played yet. */
    public Calendar getOsdTime() {
        return osdTime != null ? osdTime : startTime;
    }

    public void setOsdTime(Calendar osdTime) {
        this.osdTime = osdTime;
    }

    /** The camera chosen for the playback (the played channel may be another, see getDeviceCamera). */
    public DeviceCameraItem getCameraItem() {
        return getDeviceCamera();
    }

    /** The played channel. */
    public DeviceCameraItem deviceCamera() {
        return getDeviceCamera();
    }

    /** Where the play stands. */
    public Calendar currentTime() {
        return getOsdTime();
    }

    /** The records of the played day, once searched. */
    public RemoteFileSearch getRemoteFileSearch() {
        return remoteFileSearch;
    }

    public void setRemoteFileSearch(RemoteFileSearch remoteFileSearch) {
        this.remoteFileSearch = remoteFileSearch;
    }

    public PlaybackMode getPlaybackMode() {
        return playbackMode;
    }

    public void setPlaybackMode(PlaybackMode playbackMode) {
        this.playbackMode = playbackMode;
    }
}
