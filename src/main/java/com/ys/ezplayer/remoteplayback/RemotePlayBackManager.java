/*
 * Wraps one IMediaPlayback for playback of recorded video and forwards most calls to it. It also
 * holds what that playback needs: the device, camera, channel, chosen file, handler, state and
 * abort flag. setDeviceCamera converts the raw device and camera, takes the channel from the
 * camera and passes everything down; it must run before capture or recording, which otherwise
 * throw 400001. Snapshot and recording create the target and thumbnail files first, delete both on
 * any failure, and store the paths on the camera only after success. A static weak reference keeps
 * sound open on one manager at a time.
 */
package com.ys.ezplayer.remoteplayback;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.StreamClientManager;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.sdk.AppPlaybackMasterEvent;
import com.ys.ezplayer.realplay.FECMediaPlayer;
import com.ys.ezplayer.realplay.IFECMediaPlayer;
import com.ys.ezplayer.utils.LogHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class RemotePlayBackManager {
    private static final String TAG = "RemotePlayBackManager";
    /**
     * Created in the constructor and never reassigned here, so the forwarding methods rely on it
     * being non-null.
     */
    private IMediaPlayback mMediaPlayback = null;
    private IFECMediaPlayer mFECMediaPlayer = null;
    private RemoteFileSearch mRemoteFileSearch = null;
    private DeviceParam deviceInfo;
    private CameraParam cameraInfo;
    private DeviceParam subordinateDeviceInfo;
    /**
     * Stays -1 until setDeviceCamera copies the camera's stream type into it.
     */
    private int mChannelNo = -1;
    /**
     * Only ever set to true here; nothing in this class clears it.
     */
    private boolean mAbort = false;
    private RemotePlayBackHelper.PlayState mCurrentState = RemotePlayBackHelper.PlayState.STOP_STAGE;
    private Handler mHandler = null;
    private RemotePlayBackFile mRemotePlayBackFile = null;
    private Object rawDeviceInfo;
    private boolean mIsFEC = false;

    public  void autoNext(boolean autoPlayNext) {
        mMediaPlayback.setAutoPlayNext(autoPlayNext);
    }

    public void setOpenSound(boolean open) {
        mMediaPlayback.setSoundOpen(open);
    }

    public RemotePlayBackManager(Context context, int screen) {
        this(context, screen, false);
    }

    /**
     * With FEC on, a FECMediaPlayer is created and attached to the playback; otherwise
     * getFECMediaPlayer returns null.
     */
    public RemotePlayBackManager(Context context, int screen, boolean mIsFEC) {
        mRemoteFileSearch = new RemoteFileSearch();
        this.mIsFEC = mIsFEC;
        mMediaPlayback = new MediaPlayback(context, screen);
        if (this.mIsFEC) {
            mFECMediaPlayer = new FECMediaPlayer();
            mMediaPlayback.setFECMediaPlayer(mFECMediaPlayer);
        }
    }

    public void setHcNetLogInfo(int screen) {
        mMediaPlayback.setScreenCount(screen);
    }

    public void setDeviceCamera(Object device, Object camera) {
        this.rawDeviceInfo = device;
        this.deviceInfo = GlobalHolder.convertDevice(device);
        this.cameraInfo = GlobalHolder.convertCamera(camera);
        mChannelNo = cameraInfo.getStreamType();
        // subordinateDeviceInfo is passed as it stands and may be null.
        mMediaPlayback.setDeviceCamera(deviceInfo, cameraInfo, mChannelNo, subordinateDeviceInfo);
    }

    public DeviceParam getDeviceInfo() {
        return deviceInfo;
    }

    public Object getRawDeviceInfo() {
        return rawDeviceInfo;
    }

    public CameraParam getCameraInfo() {
        return cameraInfo;
    }

    public DeviceParam getSubordinateDeviceInfo() {
        // Falls back to the main device when no subordinate device is set.
        return subordinateDeviceInfo != null ? subordinateDeviceInfo : deviceInfo;
    }

    public int getChannelNo() {
        return mChannelNo;
    }

    public void setFileInfo(RemotePlayBackFile fileInfo, List<RemoteFileInfo> listFile, List<PlayCloudFile> cloudVideoFileList) {
        // Shares the lock with getRemotePlayBackFile, so a reader sees the file that was also
        // forwarded to the playback.
        synchronized (this) {
            mRemotePlayBackFile = fileInfo;
            mMediaPlayback.setFileInfo(mRemotePlayBackFile, listFile, cloudVideoFileList);
        }
    }

    public boolean isPlayByNetSDK() {
        return mMediaPlayback.isPlayByNetSDK();
    }

    public AppPlaybackMasterEvent getPlayBackReportInfo() {
        return mMediaPlayback.getPlayBackReportInfo();
    }

    public RemotePlayBackFile getRemotePlayBackFile() {
        synchronized (this) {
            return mRemotePlayBackFile;
        }
    }

    public RemoteFileSearch getRemoteFileSearch() {
        return mRemoteFileSearch;
    }

    public void setRemoteFileSearch(RemoteFileSearch search) {
        this.mRemoteFileSearch = search;
    }

    public IMediaPlayback getPlayBack() {
        return mMediaPlayback;
    }

    public Handler getHandler() {
        return mHandler;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
        mMediaPlayback.setHandler(handler);
    }

    public RemotePlayBackHelper.PlayState getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(RemotePlayBackHelper.PlayState state) {
        mCurrentState = state;
    }

    public boolean isAbort() {
        return mAbort;
    }

    public void setAbort() {
        // The abort flag is pushed down to both the file search and the playback, so both stop
        // along with this manager.
        mAbort = true;
        mRemoteFileSearch.setAbort();
        mMediaPlayback.setAbort();
    }

    public void startPlayback() throws PlayerException {
        mMediaPlayback.start();
    }

    public boolean capture(String fileName) {

        return mMediaPlayback.capture(fileName);
    }

    public boolean adjustPlaySpeed(int speed) {
        return mMediaPlayback.adjustPlaySpeed(speed);
    }

    public boolean setNoiseCancellingLevel(int level) {
        boolean isOk = false;
        // A positive level turns noise reduction on at that level; zero or below turns it off with
        // level 0. For example, 3 gives setANRParam(true, 3) and -2 gives setANRParam(false, 0).
        if (level > 0) {
            isOk = mMediaPlayback.setANRParam(true, level);
        } else {
            isOk = mMediaPlayback.setANRParam(false, 0);
        }
        return isOk;
    }

    public int getPlaySpeed() {
        return mMediaPlayback.getPlaySpeed();
    }

    public void stopAllPlay() {
        mMediaPlayback.stop();
    }

    public void pausePlay() throws PlayerException {
        mMediaPlayback.pause();
    }

    public void resumePlay() throws PlayerException {
        mMediaPlayback.resume();
    }

    public boolean switchToHard( boolean isHard) {
        return mMediaPlayback.switchToHard(isHard);

    }

    public String capturePicture() throws PlayerException {
        if (cameraInfo == null) {
            throw new PlayerException(400001);
        }
        long now = System.currentTimeMillis();
        // Index 0 is the picture path and index 1 the thumbnail path, both without extension;
        // ".jpg" is appended below.
        String[] fileNames = cameraInfo.getRecordNames(now);
        String filePath = fileNames[0];
        if (filePath == null) {
            throw new PlayerException(400001);
        }
        String thumbPath = fileNames[1];
        if (thumbPath == null) {
            throw new PlayerException(400001);
        }
        String fileName = filePath + ".jpg";
        String thumbName = thumbPath + ".jpg";
        boolean isSuccess = true;
        File pictureFile = new File(fileName);
        // A file that already exists is reused and counts as created.
        if (!pictureFile.exists()) {
            try {
                isSuccess = pictureFile.createNewFile();
            } catch (IOException e) {
               e.printStackTrace();
                isSuccess = false;
            }
        }
        File thumbnailFile = new File(thumbName);
        if (!thumbnailFile.exists()) {
            try {
                // Thumbnail creation is tried even if the picture failed, and the && keeps an
                // earlier failure from being overwritten.
                isSuccess = thumbnailFile.createNewFile() && isSuccess;
            } catch (IOException e) {
               e.printStackTrace();
                isSuccess = false;
            }
        }
        // If either file could not be created, both are removed and 400042 is thrown, so no empty
        // files are left behind.
        if (!isSuccess) {
            deletFile(pictureFile);
            if (!thumbnailFile.delete()) {
                LogHelper.e(TAG, "thumbnailFile delete failed");
            }
            throw new PlayerException(400042);
        }
        // The playback writes into the files only once both exist; if it fails, both are deleted
        // and 400007 is thrown.
        isSuccess = mMediaPlayback.capturePicture(fileName, thumbName);
        if (!isSuccess) {
            deletFile(pictureFile);
            deletFile(thumbnailFile);
            throw new PlayerException(400007);
        }
        // The same timestamp used to build the names is recorded with the paths.
        cameraInfo.setLocalInfo(fileName, thumbName, now);
        return fileName;
    }

    private void deletFile(File pictureFile) {
        if (!pictureFile.delete()) {
            LogHelper.e(TAG, "pictureFile delete failed");
        }
    }

    public Calendar getOSDTime() {
        return mMediaPlayback.getOSDTime();
    }

    public void setPlaySurface(Object playSurface) {
        mMediaPlayback.setPlaySurface(playSurface);
    }

    /**
     * Weak, so holding the last sound owner does not keep a discarded manager alive.
     */
    private static WeakReference<RemotePlayBackManager> lastPlaySoundManagerRef;

    // Only one manager keeps sound open: the previous one is muted first.
    public void openSound() {
        if (mMediaPlayback != null) {
            // Runs on the shared play executor, which means openSound returns before sound is
            // actually on.
            GlobalHolder.getPlayExecutor().execute(() -> {
                if (lastPlaySoundManagerRef != null) {
                    RemotePlayBackManager preRealPlayManager = lastPlaySoundManagerRef.get();
                    // Skips muting when this manager already owns the sound, so a repeated call
                    // does not turn itself off.
                    if (preRealPlayManager != null && preRealPlayManager != this) {
                        preRealPlayManager.mMediaPlayback.closeSound();
                    }
                }
                // The reference moves to this manager only if opening succeeded; on failure the
                // earlier owner stays recorded even though it was muted.
                if (mMediaPlayback.openSound()) {
                    lastPlaySoundManagerRef = new WeakReference<>(this);
                }
            });
        }
    }

    public void closeSound() {
        mMediaPlayback.closeSound();
    }

    public boolean isSoundOpen() {
        return mMediaPlayback.isSoundOpen();
    }

    public long getStreamFlow() {
        return mMediaPlayback.getStreamFlow();
    }

    void setStreamFlow() {
        // Sends the current stream flow of this playback to the global traffic statistics.
        GlobalHolder.globalParam.onTrafficStatistics(getStreamFlow());
    }

    public String startRecord() throws PlayerException {
        LogHelper.d(TAG, "startRecord");
        if (cameraInfo == null) {
            throw new PlayerException(400001);
        }
        long now = System.currentTimeMillis();
        // Takes its paths from getLocalFiles rather than getRecordNames; the video gets ".mp4" and
        // the thumbnail ".jpeg".
        String[] fileNames = cameraInfo.getLocalFiles(now);
        String filePath = fileNames[0];
        if (filePath == null) {
            throw new PlayerException(400001);
        }
        String thumbPath = fileNames[1];
        if (thumbPath == null) {
            throw new PlayerException(400001);
        }
        String fileName = filePath + ".mp4";
        String thumbName = thumbPath + ".jpeg";
        boolean isSuccess = true;
        File recordFile = new File(fileName);
        if (!recordFile.exists()) {
            try {
                isSuccess = recordFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        File thumbnailFile = new File(thumbName);
        if (!thumbnailFile.exists()) {
            try {
                // As with snapshots, the thumbnail is still tried after a video file failure, and
                // that failure is kept.
                isSuccess = thumbnailFile.createNewFile() && isSuccess;
            } catch (IOException e) {
                e.printStackTrace();
                isSuccess = false;
            }
        }
        if (!isSuccess) {
            deletFile(recordFile);
            deletFile(thumbnailFile);
            throw new PlayerException(400042);
        }
        LogHelper.d(TAG, "try");
        try {
            mMediaPlayback.startRecord(fileName, thumbName);
        } catch (PlayerException e) {
            deletFile(recordFile);
            deletFile(thumbnailFile);
            throw e;
        }
        // Recording paths are stored with setCloudInfo, while snapshots use setLocalInfo.
        cameraInfo.setCloudInfo(fileName, thumbName, now);
        // Returns the thumbnail path, not the video path.
        return thumbName;
    }

    public void stopRecord() {
        LogHelper.d(TAG, "stopRecord");
        mMediaPlayback.stopRecord();
    }

    public int getPlayType() {
        return mMediaPlayback.getPlayType();
    }

    public int getStartTimeOffset() {
        return mMediaPlayback.getStartTimeOffset();
    }

    public int getStopTimeOffset() {
        return mMediaPlayback.getStopTimeOffset();
    }

    public String getSimplePlayInfo() {
        int natType = StreamClientManager.getInstance().getCurrentNatType();
        // Reads deviceInfo without a null check, so setDeviceCamera must have run. The result has
        // three lines, shaped as "net:<NAT type>|<device net type>", "stream:<play type>" and the
        // video size.
        return "net:" + natType + "|" + deviceInfo.getNetType()
                + "\nstream:" + mMediaPlayback.getPlayTypeString()
                + "\n" + mMediaPlayback.getVideoSizeString();
    }

    public void setDisplayRegion(boolean mFullScreen, RectF mRegionRatioRectF, RectF oRiginalSize) {
        mMediaPlayback.setDisplayRegion(mFullScreen, mRegionRatioRectF, oRiginalSize);
    }

    public IFECMediaPlayer getFECMediaPlayer() {
        return mFECMediaPlayer;
    }

    public int getPlayStatus() {
        return mMediaPlayback.getPlayStatus();
    }

    public void setPosInfo(boolean hasFrameInfo) {
        // true is sent as sub-type 1 and false as 0.
        mMediaPlayback.setPosInfoSubType(hasFrameInfo ? 1 : 0);
    }
}
