/*
 * Description of one file for remote playback: its path, size, storage id, index, a channel
 * number, and start and end calendars. The constructor leaves the path and calendars null and the
 * numbers at 0, and PlayCloudFile.copyFrom fills one in from a non-remote record.
 */
package com.hikvision.hikconnect.ysplayer.api.model.playback;

import java.util.Calendar;

public class RemoteFileInfo {
    public String  path;
    public long    size;
    public String  storageId;
    public int     index;
    public int     channelNo;
    public Calendar startTime;
    public Calendar endTime;

    public final int getIndex() {
        return this.index;
    }

    public final Calendar getStartTime() {
        return this.startTime;
    }

    public final Calendar getEndTime() {
        return this.endTime;
    }

    public RemoteFileInfo() {
        this.index = 0;
        this.startTime = null;
        this.endTime = null;
        this.path = null;
        this.size = 0L;
        this.channelNo = 0;
    }
}
