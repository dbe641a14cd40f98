/*
 * Runs live-play start and stop, picture capture, recording, quality switching, voice talk and
 * display-region changes for RealPlayerManager and VoiceTalkManager objects on the shared play
 * executor. Results go back as Message objects with integer what codes to each manager's Handler.
 * Live-play start and stop move the manager through PlayStage values and hold a per-serial
 * ReentrantLock, so start and stop tasks for cameras with the same serial number do not overlap
 * when camera info is present. The stop methods call setAbort() on the calling thread before
 * queuing, and a start task rechecks getStopStatus() around startRealPlay() so it can back out.
 * Voice talk keeps its own stage, and its stop task waits for a pending start to leave PLAY_STAGE
 * before tearing down.
 */
package com.ys.ezplayer.realplay;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.NetworkHelper;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;
import com.ys.ezplayer.voicetalk.VoiceTalkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 视频播放相关逻辑，开启、关闭、录屏、截图、录像、对讲等
 */
public class RealPlayerHelper {
    private static final String TAG = "RealPlayerHelper";

    /**
     * Lazily created by getInstance() and then shared by all callers.
     */
    private static RealPlayerHelper mRealPlayerHelper = null;
    /**
     * One lock per camera serial number, guarded by the monitor of this instance. Entries are
     * added on first use and never removed. HashMap accepts a null key, so cameras whose serial is
     * null share a single lock.
     */
    private Map<String, ReentrantLock> locks = new HashMap<>();

    private RealPlayerHelper() {}

    /**
     * Synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized RealPlayerHelper getInstance() {
        if (mRealPlayerHelper == null) {
            mRealPlayerHelper = new RealPlayerHelper();
        }
        return mRealPlayerHelper;
    }

    /**
     * Finds or creates the serial's lock while holding the monitor of this, but acquires it only
     * after leaving that block. A thread waiting on one serial therefore does not stop other
     * threads from reaching their own locks. The caller receives the lock already held and must
     * unlock it, which the task methods do in finally.
     */
    private ReentrantLock lock(CameraParam cameraInfo) {
        ReentrantLock lock;
        synchronized (this) {
            String key = cameraInfo.getSerialNo();
            lock = locks.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(key, lock);
            }
        }
        lock.lock();
        return lock;
    }

    /**
     * 播放状态
     */
    public enum PlayStage {
        /**
         * In this class PLAY_STAGE marks a start in progress, PLAYING_STAGE a successful start,
         * EXIT_STAGE a stop in progress and STOP_STAGE a finished stop or a failed start.
         */
        PLAY_STAGE, PLAYING_STAGE, STOP_STAGE, EXIT_STAGE
    }

    /**
     * Every task queued by this class runs on this executor, never on the caller thread.
     */
    private Executor playExecutor = GlobalHolder.getPlayExecutor();

    private Object setDisplayRegionLock = new Object();

    /**
     * 开启播放
     *
     * @param realPlayMgr RealPlayerManager
     * @param password    newPassword/authKey
     */
    public void startRealPlayTask(final RealPlayerManager realPlayMgr, final String password) {
        // A null manager returns without posting any message.
        if (realPlayMgr == null) return;

        // Recorded on the calling thread, before the task waits in the executor.
        realPlayMgr.getRealPlayReportInfo().setUserStartTime();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // A start is dropped when another start is running, playback is already up, or a
                // stop is tearing down. Any other stage, such as STOP_STAGE, proceeds.
                if (realPlayMgr.getRealPlayStage() == PlayStage.PLAY_STAGE ||
                        realPlayMgr.getRealPlayStage() == PlayStage.PLAYING_STAGE ||
                        realPlayMgr.getRealPlayStage() == PlayStage.EXIT_STAGE) {
                    return;
                }

                // The report gets 1 for a non-empty password, otherwise 0.
                realPlayMgr.getRealPlayReportInfo().setVc(TextUtils.isEmpty(password) ? 0 : 1);

                DeviceParam deviceInfo = realPlayMgr.getDeviceInfo();
                CameraParam cameraInfo = realPlayMgr.getCameraInfo();

                // PLAY_STAGE is set before the checks, so a second start queued meanwhile returns
                // at the stage gate.
                realPlayMgr.setRealPlayStage(PlayStage.PLAY_STAGE);

                // On an encrypted device with a key that does not match, checkRealPlay has already
                // posted 112 and set STOP_STAGE.
                if (!checkRealPlay(realPlayMgr, password)) {
                    realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                    LogHelper.i(TAG, (deviceInfo != null ? deviceInfo.getDeviceSerial() : null) + " startRealPlayTask: " + realPlayMgr + " Thread exist!");
                    return;
                }

                //停止采集状态、停止播放状态
                if (realPlayMgr.getStopStatus()) {
                    realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                    LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " startRealPlayTask: " + realPlayMgr + " Thread exist!");
                    return;
                }

                // 101 is posted before the lock is taken, so the handler receives it even while
                // another task on the same serial still holds the lock.
                sendMessage(realPlayMgr.getHandler(), 101, 0, 0);

                // Without camera info no lock is taken, and this start is not serialized against
                // stop tasks.
                ReentrantLock lock = null;
                if (cameraInfo != null) {
                    lock = lock(cameraInfo);
                }
                long beginTime = System.currentTimeMillis();
                try {
                    if (cameraInfo != null) {
                        LogHelper.d(TAG, deviceInfo.getDeviceSerial() + "_" + cameraInfo.getStreamType() + " play");
                    }

                    realPlayMgr.startRealPlay();

                    // If a stop was requested while startRealPlay() ran, the stage falls back to
                    // STOP_STAGE and nothing more is posted. The queued stop task, blocked on this
                    // lock until finally, then performs the teardown.
                    if (realPlayMgr.getStopStatus()) {
                        realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                        LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " startRealPlayTask: " + realPlayMgr + " Thread exist!");
                        return;
                    }

                    // PLAYING_STAGE is set only after the stop recheck has passed.
                    realPlayMgr.setRealPlayStage(PlayStage.PLAYING_STAGE);

                    //视频尚未处于播放状态时通知界面
                    if (realPlayMgr.getRealPlayer().getPlayStatus() != 2) {
                        sendMessage(realPlayMgr.getHandler(), 103, 0, 0);
                    }
                } catch (PlayerException e) {
                    // Both failure paths set STOP_STAGE and post 105. A PlayerException puts its
                    // error code in arg1, and any other exception sends 0.
                    e.printStackTrace();
                    realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                    sendMessage(realPlayMgr.getHandler(), 105, e.getErrorCode(), 0);

                    LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " startRealPlayTask: " + realPlayMgr + " Thread exist!");
                } catch (Exception e) {
                    e.printStackTrace();
                    realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                    sendMessage(realPlayMgr.getHandler(), 105, 0, 0);

                    LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " startRealPlayTask: " + realPlayMgr + " Thread exist!");
                } finally {
                    // Runs on every path, including the early return after the stop recheck, so
                    // the serial's lock is always released.
                    if (lock != null) {
                        lock.unlock();
                    }
                }
            }
        };
        playExecutor.execute(task);
    }

    /**
     * Returns false only when device info is null or an encrypted device's key fails the digest
     * check. Otherwise it returns true after writing the chosen password into the device
     * parameters.
     */
    private boolean checkRealPlay(final RealPlayerManager realPlayMgr, final String password) {
        DeviceParam deviceInfo = realPlayMgr.getDeviceInfo();
        if (deviceInfo == null) return false;

        // A logged-in device returns true without the encryption check.
        if (deviceInfo.isLoggedIn()) {
            // A non-null password is used as both device password and verify code. Without one, the
            // verify code becomes the device password.
            if (password != null) {
                deviceInfo.setDevicePassword(password);
                deviceInfo.setVerifyCode(password);
            } else {
                deviceInfo.setDevicePassword(deviceInfo.getVerifyCode());
            }

            DeviceParam deviceInfo1 = GlobalHolder.globalParam.getDeviceInfo(deviceInfo.getDeviceSerial());
            // The device password is copied into the global entry with the same serial, as its
            // device password and auth key.
            if (deviceInfo1 != null && !TextUtils.isEmpty(deviceInfo.getDevicePassword())) {
                deviceInfo1.setDevicePassword(deviceInfo.getDevicePassword());
                deviceInfo1.setAuthKey(deviceInfo.getDevicePassword());
            }

            return true;
        }

        if (deviceInfo.isVideoEncrypted()) {
            // An explicit password wins over the stored one. For example, with password null and
            // stored password "abc", authKey is "abc".
            String authKey = (password != null) ? password : deviceInfo.getDevicePassword();

            // The key must be non-empty, and its md5md5 digest must equal the device encryptPwd value.
            // Otherwise 112 is sent and the stage becomes STOP_STAGE.
            if (authKey == null || "".equals(authKey) || null == deviceInfo.getEncryptPwd() || !deviceInfo.getEncryptPwd().equals(Utils.md5md5(authKey))) {
                sendMessage(realPlayMgr.getHandler(), 112, 0, 0);
                realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                LogHelper.i(TAG, "checkRealPlay: " + realPlayMgr + " Thread exist!");
                return false;
            }

            // After a match, both the device password and the auth key hold the key that passed
            // the check.
            deviceInfo.setDevicePassword(authKey);
            deviceInfo.setAuthKey(authKey);
        }
        return true;
    }

    /**
     * 结束播放
     *
     * @param realPlayMgr RealPlayerManager
     * @param flag        0 时清除回调 Handler
     */
    public void stopRealPlayTask(final RealPlayerManager realPlayMgr, final int flag) {
        // Returns at once for a null manager or one already reporting stopped, so repeated stop
        // calls queue only one task.
        if (realPlayMgr == null || realPlayMgr.getStopStatus()) {
            LogHelper.i(TAG, "stopRealPlayTask has been stoped: " + realPlayMgr);
            return;
        }

        realPlayMgr.getRealPlayReportInfo().setStopTime();

        // With flag 0 the handler is cleared before the task is queued, and sendMessage drops any
        // message sent to a null handler.
        if (flag == 0) {
            realPlayMgr.setHandler(null);
        }

        // Set on the calling thread so that a start task already inside startRealPlay() sees the
        // stop at its getStopStatus() recheck.
        realPlayMgr.setAbort();
        Runnable task = new Runnable() {
            @Override
            public void run() {
                DeviceParam deviceInfo = realPlayMgr.getDeviceInfo();
                CameraParam cameraInfo = realPlayMgr.getCameraInfo();
                if (cameraInfo != null)
                    LogHelper.i(TAG, deviceInfo.getDeviceSerial() + "_" + cameraInfo.getStreamType() + " stopRealPlayTask: " + realPlayMgr + " Thread start!");

                ReentrantLock lock = null;
                if (cameraInfo != null) {
                    lock = lock(cameraInfo);
                }
                try {
                    // EXIT_STAGE means another stop task already ran teardown. The return still
                    // unlocks through finally.
                    if (realPlayMgr.getRealPlayStage() == PlayStage.EXIT_STAGE) {
                        LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " stopRealPlayTask: " + realPlayMgr + " Thread exist!");
                        return;
                    }

                    // Set while holding the lock. A start task queued later returns at its first
                    // stage check.
                    realPlayMgr.setRealPlayStage(PlayStage.EXIT_STAGE);

                    if (cameraInfo != null) {
                        LogHelper.i(TAG, deviceInfo.getDeviceSerial() + "_" + cameraInfo.getStreamType() + " stopRealPlayTask: " + realPlayMgr + " stop all!");
                    }

                    try {
                        // Stream flow is recorded only on a mobile network. A failure there is
                        // swallowed so stopPlay() still runs.
                        if (NetworkHelper.getInstance().isMobile()) {
                            realPlayMgr.setStreamFlow();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A failure in stopPlay() is swallowed, and the stage still ends at
                    // STOP_STAGE.
                    try {
                        realPlayMgr.stopPlay();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    realPlayMgr.setRealPlayStage(PlayStage.STOP_STAGE);
                    if (cameraInfo != null) {
                        LogHelper.i(TAG, deviceInfo.getDeviceSerial() + "_" + cameraInfo.getStreamType() + " stopRealPlayTask: " + realPlayMgr + " Thread exist!");
                    }
                } finally {
                    if (lock != null) {
                        lock.unlock();
                    }
                }
            }
        };
        playExecutor.execute(task);
    }

    /**
     * 截图
     *
     * @param realPlayMgr
     */
    public void capturePictureTask(final RealPlayerManager realPlayMgr) {
        // On success, 108 carries the picture path in obj with arg1 0. A PlayerException posts 109
        // with its error code in arg1 and a null obj.
        if (realPlayMgr == null) return;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogHelper.i(TAG, "capturePictureTask: " + realPlayMgr + " Thread start!");
                try {
                    String picUrl = realPlayMgr.capturePicture();
                    sendMessage(realPlayMgr.getHandler(), 108, 0, picUrl);
                } catch (PlayerException e) {
                    sendMessage(realPlayMgr.getHandler(), 109, e.getErrorCode(), null);
                }
                LogHelper.i(TAG, "capturePictureTask: " + realPlayMgr + " Thread exist!");
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "executorService.submit");
    }

    /**
     * 录屏
     *
     * @param realPlayMgr
     */
    public void startRecordTask(final RealPlayerManager realPlayMgr) {
        // On success, 110 carries element 1 of the array returned by startRecord() in obj. A
        // PlayerException posts 111 with its error code.
        if (realPlayMgr == null) return;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogHelper.i(TAG, "startRecordTask: " + realPlayMgr + " Thread start!");
                try {
                    String[] fileStr = realPlayMgr.startRecord();
                    sendMessage(realPlayMgr.getHandler(), 110, 0, fileStr[1]);
                } catch (PlayerException e) {
                    sendMessage(realPlayMgr.getHandler(), 111, e.getErrorCode());
                }
                LogHelper.i(TAG, "startRecordTask: " + realPlayMgr + " Thread exist!");
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "startRecordTask executorService.submit");
    }

    /**
     * 停止录屏
     *
     * @param realPlayMgr
     */
    public void stopRecordTask(final RealPlayerManager realPlayMgr) {
        // Only stopRecord() runs here, and no message is posted.
        if (realPlayMgr == null) return;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                LogHelper.i(TAG, "stopRecordTask: " + realPlayMgr + " Thread start!");
                realPlayMgr.stopRecord();
                LogHelper.i(TAG, "stopRecordTask: " + realPlayMgr + " Thread exist!");
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "stopRecordTask executorService.submit");
    }


    /**
     * 切换清晰度
     *
     * @param deviceParam
     * @param cameraInfo
     * @param handler
     * @param videoModel
     */
    public void setVideoModeTask(final DeviceParam deviceParam, final CameraParam cameraInfo, final Handler handler, final int videoModel) {
        // Takes no per-serial lock. A null handler is allowed, because sendMessage drops messages
        // for a null handler.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                CameraParam delegate = GlobalHolder.convertCamera(cameraInfo);
                // When the camera cannot be converted, 115 is posted with 400001 and nothing else
                // runs.
                if (delegate == null) {
                    sendMessage(handler, 115, 400001);
                    return;
                }

                LogHelper.i(TAG, "setVideoModeTask: " + delegate + " Thread start!");

                try {
                    // The device is called only when the requested mode differs from
                    // getVideoLevel2(). An equal mode just posts 114 with that mode.
                    if (videoModel != delegate.getVideoLevel2()) {
                        deviceParam.setQualityMode(delegate.getSerialNo(), videoModel);
                        delegate.setChannelNo(videoModel); //update level
                    }

                    sendMessage(handler, 114, videoModel);
                } catch (PlayerException e) {
                    // Error code 99995 follows the success path: the channel is updated and 114 is
                    // posted. Other PlayerException codes post 115 with the code, and any other
                    // exception posts 115 with -1.
                    if (e.getErrorCode() == 99995) {
                        delegate.setChannelNo(videoModel);
                        sendMessage(handler, 114, videoModel);
                    } else {
                        sendMessage(handler, 115, e.getErrorCode());
                    }
                } catch (Exception e) {
                    sendMessage(handler, 115, -1);
                }

                LogHelper.i(TAG, "setVideoModeTask: " + delegate + " Thread exist!");
            }
        };

        playExecutor.execute(task);
        LogHelper.i(TAG, "executorService.submit");
    }

    /**
     * Same as the two-argument form with no players to switch.
     */
    public void startVoiceTalkTask(final VoiceTalkManager voiceTalkManager) {
        startVoiceTalkTask(voiceTalkManager, null);
    }

    /**
     * 开始语音对讲
     *
     * @param voiceTalkManager
     * @param clearRealPlayers 是否需要硬解码，不需要时null
     */
    public void startVoiceTalkTask(final VoiceTalkManager voiceTalkManager, final RealPlayerManager[] clearRealPlayers) {
        // A null manager returns without posting anything.
        if (voiceTalkManager == null)
            return;

        DeviceParam deviceInfo = voiceTalkManager.getDeviceInfo();

        // This is checked on the caller thread. A device whose serial is already talking gets 117
        // with 400025, and no task is queued.
        if (GlobalHolder.getTalkStates().contains(deviceInfo.getDeviceSerial())) {
            LogHelper.i(TAG, deviceInfo.getDeviceSerial() + " startVoiceTalkTask: " + voiceTalkManager + " isVoiceTalking");
            sendMessage(voiceTalkManager.getHandler(), 117, 400025, 0);
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {

                // Sets the priority of the executor thread that is running this task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);

                // Uses the same stage gate as live play, so only a stopped talk can start.
                if (voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAY_STAGE ||
                        voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAYING_STAGE ||
                        voiceTalkManager.getVoiceTalkStage() == PlayStage.EXIT_STAGE)
                    return;

                voiceTalkManager.setVoiceTalkStage(PlayStage.PLAY_STAGE);

                LogHelper.i(TAG, "startVoiceTalkTask: " + voiceTalkManager + " Thread start!");

                //停止采集状态、停止播放状态
                if (voiceTalkManager.getStopStatus()) {
                    voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
                    LogHelper.i(TAG, "startVoiceTalkTask: " + voiceTalkManager + " Thread exist!");
                    return;
                }

                try {
                    voiceTalkManager.startVoiceTalk();
                    // PLAYING_STAGE is set before 116 is posted. The listed players are switched
                    // to hard decoding only after the talk has started, and null entries are
                    // skipped.
                    voiceTalkManager.setVoiceTalkStage(PlayStage.PLAYING_STAGE);
                    sendMessage(voiceTalkManager.getHandler(), 116, 0);
                    if (clearRealPlayers != null) {
                        for (RealPlayerManager r : clearRealPlayers) {
                            if (r != null) {
                                r.switchToHard(true);
                            }
                        }
                    }
                } catch (PlayerException e) {
                    // A failed start sets STOP_STAGE and posts 117. A PlayerException puts its
                    // error code in arg1, and any other exception sends 0.
                    voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
                    sendMessage(voiceTalkManager.getHandler(), 117, e.getErrorCode(), 0);
                } catch (Exception e) {
                    voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);
                    sendMessage(voiceTalkManager.getHandler(), 117, 0, 0);
                }

                LogHelper.i(TAG, "startVoiceTalkTask: " + voiceTalkManager + " Thread exist!");
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "" + deviceInfo.getDeviceSerial() + " startVoiceTalkTask executorService.submit");
    }

    /**
     * Same as the three-argument form with no players and no callback.
     */
    public void stopVoiceTalkTask(final VoiceTalkManager voiceTalkManager) {
        stopVoiceTalkTask(voiceTalkManager, null, null);
    }

    /**
     * Same as the three-argument form with no players to switch back.
     */
    public void stopVoiceTalkTask(final VoiceTalkManager voiceTalkManager, final Runnable onStopVoiceFinished) {
        stopVoiceTalkTask(voiceTalkManager, null, onStopVoiceFinished);
    }

    /**
     * 结束语音对讲
     *
     * @param voiceTalkManager
     * @param clearRealPlayers
     */
    public void stopVoiceTalkTask(final VoiceTalkManager voiceTalkManager, final RealPlayerManager[] clearRealPlayers, final Runnable onStopVoiceFinished) {
        // Returns for a null manager or one already reporting stopped, so repeated calls queue
        // only one task.
        if (voiceTalkManager == null || voiceTalkManager.getStopStatus()) {
            LogHelper.i(TAG, "stopVoiceTalkTask has been stoped: " + voiceTalkManager);
            return;
        }

        // Both calls run on the calling thread, so a start task still queued sees getStopStatus()
        // before it calls startVoiceTalk().
        voiceTalkManager.setAbort();
        voiceTalkManager.setVoiceTalkStatus(false);
        Runnable task = new Runnable() {
            @Override
            public void run() {

                LogHelper.i(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " Thread start!");

                //等待启动阶段结束，最多等待 50 次
                int times = 0;
                // Polls every 500 ms for at most 50 rounds, up to about 25 seconds. An interrupt
                // is logged and still counts as a round. After the last round teardown goes ahead
                // even if the stage is still PLAY_STAGE.
                while (voiceTalkManager.getVoiceTalkStage() == PlayStage.PLAY_STAGE && times < 50) {
                    LogHelper.i(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " waiting");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    times++;
                }

                // EXIT_STAGE means another stop task is already tearing down this talk.
                if (voiceTalkManager.getVoiceTalkStage() == PlayStage.EXIT_STAGE) {
                    LogHelper.i(TAG, "stopVoiceTalkTask: alreadly stop" + voiceTalkManager + " Thread exist!");
                    return;
                }

                voiceTalkManager.setVoiceTalkStage(PlayStage.EXIT_STAGE);

                try {
                    voiceTalkManager.stopVoiceTalk();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                voiceTalkManager.setVoiceTalkStage(PlayStage.STOP_STAGE);

                // The callback runs on the main thread. It is posted after the stage reaches
                // STOP_STAGE and before 118 is sent.
                if (onStopVoiceFinished != null) {
                    new Handler(Looper.getMainLooper()).post(onStopVoiceFinished);
                }

                sendMessage(voiceTalkManager.getHandler(), 118, 0);

                // Players return to software decoding only after 118 has been posted, and null
                // entries are skipped.
                if (clearRealPlayers != null) {
                    for (RealPlayerManager r : clearRealPlayers) {
                        if (r != null) {
                            r.switchToHard(false);
                        }
                    }
                }
                LogHelper.i(TAG, "stopVoiceTalkTask: " + voiceTalkManager + " Thread exist!");
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "stopVoiceTalkTask executorService.submit");
    }

    /**
     * Takes no lock and checks no stage. It only moves the setDisplayRegion() call onto the play
     * executor.
     */
    public void setDisplayRegionTask(final RealPlayerManager realPlayMgr, final boolean isFullScreen, final RectF srcRect, final RectF rect) {
        if (realPlayMgr == null) return;
        Runnable task = new Runnable() {
            @Override
            public void run() {
                realPlayMgr.setDisplayRegion(isFullScreen, srcRect, rect);
            }
        };
        playExecutor.execute(task);
        LogHelper.i(TAG, "setDisplayRegionTask: " + realPlayMgr + " executorService.submit");
    }

    /**
     * The overloads default arg2 to 0 and obj to null. For example, sendMessage(h, 117, 400025, 0)
     * takes the int arg2 form because the literal 0 needs no boxing, while a String or null last
     * argument takes the Object form.
     */
    private void sendMessage(Handler mHandler, int what, int arg1) {
        sendMessage(mHandler, what, arg1, 0);
    }

    private void sendMessage(Handler mHandler, int what, int arg1, Object obj) {
        sendMessage(mHandler, what, arg1, 0, obj);
    }

    private void sendMessage(Handler handler, int what, int arg1, int arg2) {
        sendMessage(handler, what, arg1, arg2, null);
    }

    /**
     * A null handler is logged with its what code and the message is dropped. Otherwise a pooled
     * Message is filled and queued on the handler's looper.
     */
    private void sendMessage(Handler mHandler, int what, int arg1, int arg2, Object obj) {
        if (mHandler == null) {
            LogHelper.e(TAG, "sendMessage handler is null:" + what);
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.obj = obj;
        mHandler.sendMessage(msg);
    }
}
