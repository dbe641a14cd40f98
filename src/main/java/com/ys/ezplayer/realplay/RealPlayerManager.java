/*
 * Wraps one IMediaPlayer for a live stream session, passing most calls straight to it while
 * keeping the device and camera parameters, an abort flag and a play stage. Recording and
 * snapshots take base file names from the camera parameters for the current time, create the
 * target files first, and delete them again if creation or the player call fails. Sound is shared
 * across instances through a static weak reference to the manager that last opened sound, so
 * opening sound on one instance closes it on the previous owner. setDeviceCamera must run before
 * startRecord and capturePicture, which throw 400001 without camera info, and before
 * getSimplePlayInfo, which reads the device info.
 */
package com.ys.ezplayer.realplay;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.StreamClientManager;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.sdk.AppLivePlayMasterEvent;
import com.ys.ezplayer.utils.LogHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Calendar;

/**
 * 取流会话管理器
 */
public class RealPlayerManager {

    /**
     * 日志TAG
     */
    private final static String TAG = "RealPlayerManager";

    /**
     * 播放器，实现播放
     */
    private IMediaPlayer mMediaPlayer = null;

    /**
     * FEC库
     */
    private IFECMediaPlayer mFECMediaPlayer = null;

    /**
     * 上下文环境
     */
    private Context mContext = null;

    /**
     * 停止播放的控制
     */
    private boolean mStopStatus = false;

    /**
     * 播放句柄
     */
    private Handler mHandler = null;

    /**
     * 取流状态，默认停止状态
     */
    private RealPlayerHelper.PlayStage mRealPlayStage = RealPlayerHelper.PlayStage.STOP_STAGE;

    /**
     * 设备
     */
    private DeviceParam deviceInfo;

    /**
     * 通道
     */
    private CameraParam cameraInfo;

    /**
     * 是否开启FEC
     */
    private boolean mIsFEC = false;

    /**
     * Points at the manager whose player last opened sound successfully; being weak, it does not
     * by itself keep that manager reachable. openSound sets it and stopPlay clears it, both under
     * the class lock.
     */
    static private WeakReference<RealPlayerManager> lastPlaySoundManagerRef = null;

    /**
     * 取流会话管理构造函数
     *
     * @param context 上下文环境
     */
    public RealPlayerManager(Context context) {
        // Delegates with FEC off, so no FEC player exists until enableFEC is called.
        this(context, false);
    }

    public RealPlayerManager(Context context, boolean fec) {
        LogHelper.d(TAG, "Live isFEC :" + fec);
        // Keeps the application context rather than the passed one, and builds the player from it.
        mContext = context.getApplicationContext();
        mIsFEC = fec;
        mMediaPlayer = new MediaPlayer(mContext);
        // The FEC player is created and attached only when fec is true; otherwise
        // getFECMediaPlayer returns null.
        if (mIsFEC) {
            mFECMediaPlayer = new FECMediaPlayer();
            mMediaPlayer.setFECMediaPlayer(mFECMediaPlayer);
        }
    }

    public void enableFEC() {
        LogHelper.d(TAG, "enableFEC");
        mIsFEC = true;
        // Creates and attaches a fresh FEC player on every call, replacing any earlier one in this
        // manager and in the player.
        mFECMediaPlayer = new FECMediaPlayer();
        mMediaPlayer.setFECMediaPlayer(mFECMediaPlayer);
    }

    /**
     * 设置声音开关
     *
     * @param bOpenSound true-打开，false-关闭
     */
    public void setSoundOpen(boolean bOpenSound) {
        mMediaPlayer.setSoundOpen(bOpenSound);
    }

    /**
     * 设置句柄
     *
     * @param handler 句柄
     */
    public void setHandler(Handler handler) {
        // Stored as well as forwarded, so getHandler returns the same handler the player posts to.
        mHandler = handler;
        mMediaPlayer.setHandler(mHandler);
    }

    /**
     * 获取句柄
     *
     * @return 句柄
     */
    public Handler getHandler() {
        return mHandler;
    }

    /**
     * 设置HCNetSDK2种模式下，多窗口播放个数的值
     *
     * @param playCount HCNetSDK2种模式下，多窗口播放窗口个数
     */
    public void setHcNetLogInfo(int playCount) {
        mMediaPlayer.setScreenCount(playCount);
    }

    /**
     * 保存设备信息和通道信息
     *
     * @param device 设备信息
     * @param camera 通道信息
     */
    public void setDeviceCamera(Object device, Object camera) {
        // The converted parameters are kept here and reused by startRecord, capturePicture and
        // getSimplePlayInfo.
        deviceInfo = GlobalHolder.convertDevice(device);
        cameraInfo = GlobalHolder.convertCamera(camera);
        mMediaPlayer.setDeviceCamera(deviceInfo, cameraInfo);
    }

    /**
     * 获取设备信息
     *
     * @return 设备信息
     */
    public DeviceParam getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 获取通道信息
     *
     * @return 通道信息
     */
    public CameraParam getCameraInfo() {
        return cameraInfo;
    }

    /**
     * 获取播放类型
     *
     * @return 播放类型
     */
    public int getPlayType() {
        return mMediaPlayer.getPlayType();
    }

    /**
     * 获取是否是netsdk
     *
     * @return true-NetSDK播放
     */
    public boolean isPlayByNetSDK() {
        return mMediaPlayer.isPlayByNetSDK();
    }

    /**
     * 获取播放器
     *
     * @return 播放器
     */
    public IMediaPlayer getRealPlayer() {
        return this.mMediaPlayer;
    }

    /**
     * 设置停止播放状态
     */
    public void setAbort() {
        // Only this method writes mStopStatus, so once set it stays true for this instance.
        mStopStatus = true;
        mMediaPlayer.setAbort();
    }

    /**
     * 获取停止播放状态
     *
     * @return true-停止播放，false-未停止播放
     */
    public boolean getStopStatus() {
        return mStopStatus;
    }

    /**
     * 获取播放阶段
     *
     * @return 播放阶段
     */
    public RealPlayerHelper.PlayStage getRealPlayStage() {
        return mRealPlayStage;
    }

    /**
     * 设置播放阶段
     *
     * @param realPlayStage 播放阶段
     */
    public void setRealPlayStage(RealPlayerHelper.PlayStage realPlayStage) {
        // The stage is only stored here, starting at STOP_STAGE; callers drive its changes.
        mRealPlayStage = realPlayStage;
    }

    /**
     * 启动播放
     */
    public void startRealPlay() throws PlayerException {
        mMediaPlayer.start();
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        //释放原先打开的声音锁
        synchronized (RealPlayerManager.class) {
            // Clears the shared sound owner only when it is this instance, so stopping one manager
            // never drops another manager's ownership; sound itself is not closed here.
            if (lastPlaySoundManagerRef != null && lastPlaySoundManagerRef.get() != null) {
                if (lastPlaySoundManagerRef.get() == this) {
                    lastPlaySoundManagerRef.clear();
                    lastPlaySoundManagerRef = null;
                }
            }
        }
        mMediaPlayer.stop();
    }

    /**
     * 开始录放
     *
     * @return 录像文件路径和图片文件路径
     */
    public String[] startRecord() throws PlayerException {
        if (cameraInfo == null) {
            throw new PlayerException(400001);
        }

        long time = System.currentTimeMillis();
        // The same timestamp is later passed to setCloudInfo; index 0 is the record base name and
        // index 1 the picture base name.
        String[] fileNames = cameraInfo.getLocalFiles(time);
        String strRecordFile = fileNames[0];
        if (strRecordFile == null) {
            throw new PlayerException(400001);
        }

        String strPictureFile = fileNames[1];
        if (strPictureFile == null) {
            throw new PlayerException(400001);
        }

        // For example, base names "a" and "b" become "a.mp4" and "b.jpeg".
        strRecordFile += ".mp4";
        strPictureFile += ".jpeg";
        boolean bCheckFile = true;
        // Despite its name, pictureFile refers to the .mp4 record file.
        File pictureFile = new File(strRecordFile);
        // Both files are attempted even if the first fails; any IOException only clears bCheckFile
        // so the cleanup below runs once.
        if (!pictureFile.exists()) {
            try {
                //创建文件
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                bCheckFile = false;
            }
        }

        File thumbnailFile = new File(strPictureFile);
        if (!thumbnailFile.exists()) {
            try {
                //创建文件
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                bCheckFile = false;
            }
        }

        // Both paths are deleted before throwing 400042; a delete of a file that was never created
        // just logs an error.
        if (!bCheckFile) {
            if (!pictureFile.delete()) {
                LogHelper.e(TAG, "pictureFile.delete fail");
            }

            if (!thumbnailFile.delete()) {
                LogHelper.e(TAG, "thumbnailFile.delete fail");
            }

            throw new PlayerException(400042);
        }

        // If the player rejects the recording, the pre-created files are removed and the original
        // exception is rethrown unchanged.
        try {
            mMediaPlayer.startRecord(strRecordFile, strPictureFile);
        } catch (PlayerException e) {
            if (!pictureFile.delete()) {
                LogHelper.e(TAG, "pictureFile.delete fail");
            }

            if (!thumbnailFile.delete()) {
                LogHelper.e(TAG, "thumbnailFile.delete fail");
            }

            throw e;
        }

        // Camera info is updated only after the player accepted the recording; the returned paths
        // include the extensions.
        cameraInfo.setCloudInfo(strRecordFile, strPictureFile, time);
        return new String[]{strRecordFile, strPictureFile};
    }

    /**
     * 停止录放
     */
    public void stopRecord() {
        mMediaPlayer.stopRecord();
    }

    /**
     * 获取声音开关
     *
     * @return true-打开，false-关闭
     */
    public boolean isSoundOpen() {
        return this.mMediaPlayer.isSoundOpen();
    }

    /**
     * 开启声音
     */
    public void openSound() {
        // Runs on the shared play executor, so this returns before sound is actually switched. The
        // previous owner is read without the lock and closed first; if this player's openSound
        // then fails, the old owner stays silenced and the reference is left unchanged.
        GlobalHolder.getPlayExecutor().execute(() -> {
            //释放原先打开的声音锁
            WeakReference<RealPlayerManager> lastRef = lastPlaySoundManagerRef;
            if (null != lastRef) {
                RealPlayerManager lastPlayManager = lastRef.get();
                if (lastPlayManager != null && lastPlayManager != RealPlayerManager.this) {
                    // Reaches into the other instance's player directly to close its sound.
                    lastPlayManager.mMediaPlayer.closeSound();
                }
            }
            if (mMediaPlayer.openSound()) {
                synchronized (RealPlayerManager.class) {
                    lastPlaySoundManagerRef = new WeakReference<>(RealPlayerManager.this);
                }
            }
        });
    }

    /**
     * 关闭声音
     */
    public void closeSound() {
        // Does not clear the shared owner reference; only stopPlay or a later openSound changes
        // it.
        GlobalHolder.getPlayExecutor().execute(() -> mMediaPlayer.closeSound());
    }

    /**
     * 获取简单的播放信息
     *
     * @return 播放信息
     */
    public String getSimplePlayInfo() {
        // Produces three lines, e.g. "net:<nat type>|<device net type>", "stream:<play type>",
        // then the video size string.
        return "net:" + StreamClientManager.getInstance().getCurrentNatType() + "|" + deviceInfo.getNetType()
                + "\nstream:" + mMediaPlayer.getPlayTypeString()
                + "\n" + mMediaPlayer.getVideoSizeString();
    }

    /**
     * 截图
     *
     * @return 截图路径
     */
    public String capturePicture() throws PlayerException {
        if (cameraInfo == null) {
            throw new PlayerException(400001);
        }

        // Hardware decoding is rejected with 400037 before any file is created.
        if (mMediaPlayer.isHard()) {
            throw new PlayerException(400037);
        }

        long time = System.currentTimeMillis();
        // Uses getRecordNames rather than getLocalFiles; index 0 is the picture base and index 1
        // the thumbnail base, and both get ".jpg" below.
        String[] fileNames = cameraInfo.getRecordNames(time);
        String strPictureFile = fileNames[0];
        if (strPictureFile == null) {
            throw new PlayerException(400001);
        }

        String strThumbnailFile = fileNames[1];
        if (strThumbnailFile == null) {
            throw new PlayerException(400001);
        }

        strPictureFile += ".jpg";
        strThumbnailFile += ".jpg";
        boolean bCheckFile = true;
        File pictureFile = new File(strPictureFile);
        if (!pictureFile.exists()) {
            try {
                //创建文件
                pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                bCheckFile = false;
            }
        }

        File thumbnailFile = new File(strThumbnailFile);
        if (!thumbnailFile.exists()) {
            try {
                //创建文件
                thumbnailFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                bCheckFile = false;
            }
        }

        // Same cleanup as in startRecord: both paths are deleted, then 400042 is thrown.
        if (!bCheckFile) {
            if (!pictureFile.delete()) {
                LogHelper.e(TAG, "pictureFile.delete fail");
            }

            if (!thumbnailFile.delete()) {
                LogHelper.e(TAG, "thumbnailFile.delete fail");
            }

            throw new PlayerException(400042);
        }

        // The player reports failure by returning false, which is mapped to 400007 after removing
        // both files.
        if (!mMediaPlayer.capturePicture(strPictureFile, strThumbnailFile)) {
            if (!pictureFile.delete()) {
                LogHelper.e(TAG, "pictureFile.delete fail");
            }

            if (!thumbnailFile.delete()) {
                LogHelper.e(TAG, "thumbnailFile.delete fail");
            }

            throw new PlayerException(400007);
        }

        // Only the full picture path is returned; the thumbnail path is recorded through
        // setLocalInfo with the same timestamp.
        cameraInfo.setLocalInfo(strPictureFile, strThumbnailFile, time);
        return strPictureFile;
    }

    /**
     * 监控点取图
     *
     * @param pictureFile 图片保存文件路径
     * @return 是否取图成功
     */
    public boolean capture(String pictureFile) {
        // Unlike capturePicture, no file is prepared or cleaned up and no camera info is updated.
        return mMediaPlayer.capture(pictureFile);
    }

    /**
     * 获取osd时间
     *
     * @return osd时间
     */
    public Calendar getOSDTime() {
        return mMediaPlayer.getOSDTime();
    }

    /**
     * 设置播放容器
     *
     * @param surface 播放容器
     */
    public void setPlaySurface(Object surface) {
        mMediaPlayer.setPlaySurface(surface);
    }

    /**
     * 获取流量
     *
     * @return 流量
     */
    public long getStreamFlow() {
        return mMediaPlayer.getStreamFlow();
    }

    /**
     * 上报流量统计
     */
    void setStreamFlow() {
        // Package-private; reports the player's current flow count to the global traffic
        // statistics hook.
        GlobalHolder.globalParam.onTrafficStatistics(getStreamFlow());
    }

    /**
     * 是否全屏切换
     *
     * @param isFullScreen 是否全屏
     * @param scalePlayRect 缩放显示区域
     * @param scaleCutRect 缩放裁剪区域
     */
    public void setDisplayRegion(boolean isFullScreen, RectF scalePlayRect, RectF scaleCutRect) {
        mMediaPlayer.setDisplayRegion(isFullScreen, scalePlayRect, scaleCutRect);
    }

    /**
     * 获取播放上报信息
     */
    public AppLivePlayMasterEvent getRealPlayReportInfo() {
        return mMediaPlayer.getRealPlayReportInfo();
    }

    /**
     * 设置播放模式和播放窗口
     *
     * @param playMode 播放模式
     * @param playWindowMode 播放窗口模式
     */
    public void setPlayModeAndWindow(int playMode, int playWindowMode) {
        LogHelper.d(TAG, "playMode : " + playMode + ", PlayWindow : " + playWindowMode);
        mMediaPlayer.setPlayModeAndWindow(playMode, playWindowMode);
    }

    /**
     * 获取FEC播放器对象
     *
     * @return FEC播放器对象
     */
    public IFECMediaPlayer getFECMediaPlayer() {
        return mFECMediaPlayer;
    }

    /**
     * 硬解设置
     *
     * @param isHard 是否硬解
     */
    public void switchToHard(boolean isHard) {
        mMediaPlayer.switchToHard(isHard);
    }

    /**
     * 是否硬解
     *
     * @return 是否硬解
     */
    public boolean isHard() {
        return mMediaPlayer.isHard();
    }

    /**
     * 获取播放状态
     *
     * @return 播放状态
     */
    public int getPlayStatus() {
        return mMediaPlayer.getPlayStatus();
    }

    public boolean setNoiseCancellingLevel(int anrLevel) {
        // A positive level enables noise cancelling at that level, e.g. 3 gives (true, 3); zero or
        // negative disables it with level 0.
        if (anrLevel > 0) {
            return mMediaPlayer.setANRParam(true, anrLevel);
        } else {
            return mMediaPlayer.setANRParam(false, 0);
        }
    }

    public void setPosInfo(boolean posEnable) {
        // Maps the flag to the sub type the player expects: true to 1, false to 0.
        mMediaPlayer.setPosInfoSubType(posEnable ? 1 : 0);
    }

    public void setPosInfoOverlayFontPath(String fontPath) {
        mMediaPlayer.setPosInfoOverlayFontPath(fontPath);
    }

    public void clearToken() {
        // Clears tokens in the StreamClientManager singleton, which getSimplePlayInfo also
        // queries, so the effect is not limited to this manager.
        StreamClientManager.getInstance().clearTokens();
    }
}
