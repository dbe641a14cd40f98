package unnamed;

import com.hikvision.hikconnect.sdk.cloud.CloudFile;
import com.hikvision.hikconnect.sdk.device.DeviceInfoEx;

/**
 * One cloud recording to download into the album: the file, its device and channel, where the
 * video and its cover go, and how far it got.
 */
public class DownloadTask {
    public static final int STATUS_WAITING = 0;
    public static final int STATUS_DOWNLOADING = 1;
    public static final int STATUS_COMPLETE = 3;
    public static final int STATUS_STOPPED = 4;
    public static final int STATUS_ERROR = 6;

    public CloudFile cloudFile;
    public DeviceInfoEx device;
    public int channelNo;
    /** The MP4 file the recording is saved to. */
    public String localPath;
    /** The picture file of the cover. */
    public String coverPath;
    public volatile int status = STATUS_WAITING;
    /** Bytes received so far. */
    public long completeSize;

    public DownloadTask(DeviceInfoEx device, CloudFile cloudFile, String localPath, String coverPath) {
        this.device = device;
        this.cloudFile = cloudFile;
        this.channelNo = cloudFile.getChannelNo();
        this.localPath = localPath;
        this.coverPath = coverPath;
    }

    /** Waiting or downloading. */
    public boolean isActive() {
        return status == STATUS_WAITING || status == STATUS_DOWNLOADING;
    }

    /** The same recording of the same device. */
    public boolean isSameFile(String deviceSerial, CloudFile file) {
        return device.getDeviceSerial().equals(deviceSerial) && cloudFile.getFileId().equals(file.getFileId());
    }
}
