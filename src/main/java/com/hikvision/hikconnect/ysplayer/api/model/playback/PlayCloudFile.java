/*
 * Playback record for one recorded file that keeps its start and end times in three forms: the raw
 * "yyyy-MM-dd HH:mm:ss" text, a compact "yyyyMMddHHmmss" text and epoch milliseconds. setStartTime
 * and setEndTime parse the raw text, store the compact form and derive milliseconds from it, with
 * -1 meaning unknown. getStartTimeMillis and getEndTimeMillis recompute the value lazily when it
 * is -1 but the compact text exists. compareTo orders files by start milliseconds, and copyFrom
 * copies another record, building that record's RemoteFileInfo when it is not remote.
 */
package com.hikvision.hikconnect.ysplayer.api.model.playback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class PlayCloudFile implements Comparable {
    /**
     * Compact yyyyMMddHHmmss form of endTime; it is null when endTime is null, empty or cannot be
     * parsed.
     */
    private String endTimeFormatted;
    public String  channelName;
    public int     channelNo;
    public String  cloudId;
    public String  deviceSerial;
    public String  downloadUrl;
    /**
     * Stays -1 while unknown; otherwise it is derived from endTimeFormatted in the default time
     * zone.
     */
    public long    endTimeMillis;
    public int     fileIndex;
    public String  fileName;
    public long    fileSize;
    public int     fileType;
    public String  localPath;
    public String  remark;
    public int     streamType;
    public String  thumbnailUrl;
    private String startTimeFormatted;
    public int     playbackIndex;
    public int     playSpeed;
    public int     recordType;
    /**
     * Starts as true; copyFrom builds a RemoteFileInfo only for source files where this is false.
     */
    public boolean remote;
    /**
     * -1 means unset, and copyFrom keeps its own value when the source's value is -1.
     */
    private int    remoteIndex;
    /**
     * null means unset, and copyFrom keeps its own value when the source's value is null.
     */
    private String remoteUrl;
    public String  startTime;
    public long    startTimeMillis;
    public String  endTime;
    public int     status;
    public String  storageId;
    public String  storageType;
    private boolean     selected;
    private RemoteFileInfo remoteFileInfo;

    // A cloud recording's own fields, carried to and from the stored CloudFile.
    public String  key;
    public String  checksum;
    public String  seqId;
    public int     cloudType;
    public String  coverPic;
    public String  createTime;
    public int     crypt;
    public long    startTimeLong;
    public long    stopTimeLong;
    public String  startTimeStr;
    public String  stopTimeStr;
    public String  ownerId;
    public int     locked;
    public int     videoLong;
    public boolean isCloud;
    public String  streamUrl;
    public int     storageVersion;
    public int     videoType;

    /**
     * Sorts ascending by startTimeMillis: a start of 1000 against 2000 gives -1, and equal starts
     * give 0. A null argument gives -1. The field is read directly, so a start still at -1 is
     * compared as -1 without the lazy recompute in getStartTimeMillis.
     */
    @Override
    public int compareTo(Object o) {
        PlayCloudFile file2 = (PlayCloudFile) o;
        if (this == file2) {
            return 0;
        }
        if (file2 == null || this.startTimeMillis < file2.startTimeMillis) {
            return -1;
        }
        if (this.startTimeMillis == file2.startTimeMillis) {
            return 0;
        }
        return 1;
    }

    /**
     * -1 marks the time, playback and remote index values as unset; a new file starts as remote,
     * with no RemoteFileInfo and a playSpeed of 1.
     */
    public PlayCloudFile() {
        this.selected = false;
        this.recordType = 0;
        this.playSpeed = 1;
        this.playbackIndex = -1;
        this.remote = true;
        this.startTimeMillis = -1;
        this.endTimeMillis = -1;
        this.remoteIndex = -1;
        this.remoteUrl = null;
        this.remoteFileInfo = null;
    }

    private void setStartTimeFormatted(String value) {
        this.startTimeFormatted = value;
        // Milliseconds are kept in step with the compact text, and a null text resets them to -1.
        this.startTimeMillis = value == null ? -1 : toCalendar(this.startTimeFormatted).getTimeInMillis();
    }

    private void setEndTimeFormatted(String value) {
        this.endTimeFormatted = value;
        this.endTimeMillis = value == null ? -1 : toCalendar(this.endTimeFormatted).getTimeInMillis();
    }

    public final void setStartTime(String value) {
        this.startTime = value;
        // The raw text is reformatted from the yyyy-MM-dd HH:mm:ss pattern into the 14-digit
        // yyyyMMddHHmmss pattern before milliseconds are derived; empty or unparsable text gives
        // null and so -1.
        this.setStartTimeFormatted(formatDate(value, "yyyyMMddHHmmss"));
    }

    public final void setEndTime(String value) {
        this.endTime = value;
        this.setEndTimeFormatted(formatDate(value, "yyyyMMddHHmmss"));
    }

    private static String formatDate(String time, String format) {
        // Input must match yyyy-MM-dd HH:mm:ss; null, empty or unmatched text returns null instead
        // of throwing.
        Date date = parseDate(time, "yyyy-MM-dd HH:mm:ss");
        if (date == null) {
            return null;
        }
        // Locale.US keeps the output digits the same whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        return simpleDateFormat.format(date);
    }

    private static Date parseDate(String value, String format) {
        try {
            if (value == null || value.isEmpty()) {
                return null;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
            return simpleDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void copyFrom(PlayCloudFile file) {
        this.fileName = file.fileName;
        this.deviceSerial = file.deviceSerial;
        this.channelName = file.channelName;
        this.fileType = file.fileType;
        this.fileIndex = file.fileIndex;
        this.localPath = file.localPath;
        // Copying through the private setters recomputes milliseconds, which the lines below then
        // overwrite with the source's getters, and those getters run their lazy recompute on the
        // source.
        setStartTimeFormatted(file.startTimeFormatted);
        setEndTimeFormatted(file.endTimeFormatted);
        this.fileSize = file.fileSize;
        this.downloadUrl = file.downloadUrl;
        this.channelNo = file.channelNo;
        this.storageId = file.storageId;
        this.storageType = file.storageType;
        this.remark = file.remark;
        this.cloudId = file.cloudId;
        this.thumbnailUrl = file.thumbnailUrl;
        this.streamType = file.streamType;
        this.recordType = file.recordType;
        this.status = file.status;
        this.remote = file.remote;
        this.startTimeMillis = file.getStartTimeMillis();
        this.endTimeMillis = file.getEndTimeMillis();
        // The remote index and URL are copied only when the source has them set, so this record
        // keeps its own values when the source's are unset.
        if (file.remoteIndex != -1) {
            this.remoteIndex = file.remoteIndex;
        }
        if (file.remoteUrl != null) {
            this.remoteUrl = file.remoteUrl;
        }
        // For a non-remote source, the RemoteFileInfo is built once on the source itself and then
        // shared by reference, so afterwards both records point to the same object.
        if (!file.remote) {
            if (file.remoteFileInfo == null) {
                file.remoteFileInfo = new RemoteFileInfo();
                file.remoteFileInfo.path = file.localPath;
                file.remoteFileInfo.size = file.fileSize;
                file.remoteFileInfo.index = file.fileIndex;
                // The start and end calendars come from the source's compact time texts.
                file.remoteFileInfo.startTime = toCalendar(file.startTimeFormatted);
                file.remoteFileInfo.endTime = toCalendar(file.endTimeFormatted);
                file.remoteFileInfo.channelNo = file.recordType;
                file.remoteFileInfo.storageId = file.storageId;
            }
            this.remoteFileInfo = file.remoteFileInfo;
        }
        this.playSpeed = file.playSpeed;
        this.playbackIndex = file.playbackIndex;
        // The raw times are set last, which recomputes the compact text and milliseconds from the
        // source's raw strings and replaces the values copied above; a source with a null
        // startTime leaves this record's start at -1.
        this.setEndTime(file.endTime);
        this.setStartTime(file.startTime);
    }

    /**
     * Parses the compact yyyyMMddHHmmss text into a Calendar in the default time zone; a parse
     * failure is only printed.
     */
    private static Calendar toCalendar(String value) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        Date startDate = null;
        try {
            startDate = simpleDateFormat.parse(value);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        return calendar;
    }

    /**
     * Returns the cloud field startTimeLong, not startTimeMillis; the two are set separately.
     */
    public long getStartTime() {
        return startTimeLong;
    }

    public long getStopTime() {
        return stopTimeLong;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setStopTimeStr(String stopTimeStr) {
        this.stopTimeStr = stopTimeStr;
    }

    public final long getStartTimeMillis() {
        // The value is parsed and cached only when it is still -1 and the compact text exists.
        if (this.startTimeMillis == -1L && this.startTimeFormatted != null) {
            this.startTimeMillis = toCalendar(this.startTimeFormatted).getTimeInMillis();
        }

        return this.startTimeMillis;
    }

    public final long getEndTimeMillis() {
        if (this.endTimeMillis == -1L && this.endTimeFormatted != null) {
            this.endTimeMillis = toCalendar(this.endTimeFormatted).getTimeInMillis();
        }

        return this.endTimeMillis;
    }
}
