package com.hikvision.hikconnect.sdk.filesmgt;

import android.net.Uri;

import java.io.File;

/**
 * A picture or video of the album. type is 0 for a picture, 1 for a video and 2 for a video
 * still in the cloud; fileType is what the album does with it (2: it must be downloaded first).
 * The album's records are served by ImageProvider at Table.CONTENT_URI.
 */
public class Image {

    public static final String AUTHORITY = "com.hikvision.hikconnect.image";

    /** The album table and its columns. */
    public static final class Table {
        public static final String NAME = "image";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + NAME);
        public static final String ID = "_id";
        public static final String CAMERA_ID = "cameraID";
        public static final String DEVICE_ID = "deviceID";
        public static final String CHANNEL_NO = "channelNo";
        public static final String OSD_TIME = "osdTime";
        public static final String TYPE = "type";
        public static final String FILE_PATH = "filePath";
        public static final String THUMB_PATH = "thumbPath";
        public static final String USER = "user";

        private Table() {
        }
    }

    /** The album's address, under the name that the app's start uses. */
    public interface Columns {
        Uri contentUri = Table.CONTENT_URI;
    }

    public int type;
    public int fileType;
    public String deviceId;
    public int channelNo;
    public String filePath;
    public String thumbnailPath;
    public String bigImagePath;
    public boolean isSelected;
    public boolean checked;
    public boolean deleted;
    private int downloadStatus;
    /** The album group (day) that the file is listed under. */
    public String groupName;

    /** The file is gone from the phone. */
    public boolean isRemoved() {
        return filePath == null || !new File(filePath).exists();
    }

    public String getGroupName() {
        return groupName;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    /** 1 while the video downloads. */
    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
