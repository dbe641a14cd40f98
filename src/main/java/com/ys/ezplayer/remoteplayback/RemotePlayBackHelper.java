/*
 * Runs playback operations for a RemotePlayBackManager as tasks on one shared executor and reports
 * the results to the manager's Handler as message codes. The single instance is created lazily.
 * The time-range start task waits for pending stops, searches the day's record files, picks and
 * clips a file, checks the password, fills in cloud file details and starts playback. The
 * file-based start task skips the search and the waiting. Pause and resume take a lock per access
 * token. Stop marks the manager aborted on the caller's thread and tears it down on the executor,
 * and the PlayState on each manager decides which task may act next.
 */
package com.ys.ezplayer.remoteplayback;

import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ez.stream.LogUtil;
import com.ez.stream.MD5Util;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.NetworkHelper;
import com.ys.ezplayer.error.PasswordErrorException;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class RemotePlayBackHelper {
    private static final String TAG = "RemotePlayBackHelper";

    /**
     * Created lazily by getInstance, which is synchronized, so concurrent first calls still create
     * one instance.
     */
    private static RemotePlayBackHelper mRemotePlayHelper;

    /**
     * Every task below runs on this executor, which is taken from GlobalHolder once at
     * construction; whether tasks run one at a time depends on that executor.
     */
    private Executor playExecutor = null;
    /**
     * Keyed by camera access token and only touched inside getRemoteLock under its own monitor;
     * nothing in this class removes entries.
     */
    private HashMap<String, Lock> mLockHashMap = null;

    /**
     * Managers whose stop task is still tearing down. Stop tasks add and remove themselves. Start
     * tasks poll the list for up to ten seconds and then clear it.
     */
    private List<RemotePlayBackManager> stoppingManagerList = null;

    private RemotePlayBackHelper() {

        playExecutor = GlobalHolder.getPlayExecutor();
        mLockHashMap = new HashMap<>();
        // Wrapped as a synchronized list because stop and start tasks add, remove, size and clear
        // it from executor threads.
        stoppingManagerList = Collections.synchronizedList(new ArrayList<RemotePlayBackManager>());
    }

    public static synchronized RemotePlayBackHelper getInstance() {
        if (mRemotePlayHelper == null) {
            mRemotePlayHelper = new RemotePlayBackHelper();
        }
        return mRemotePlayHelper;
    }

    /**
     * Queues setDisplayRegion on the executor with no state check and no reply message; a null
     * manager is ignored.
     */
    public void setDisplayRegionTask(final RemotePlayBackManager playBackManager, final boolean enable, final RectF original, final RectF current) {

        if (playBackManager == null) {
            return;
        }

        Runnable task = new Runnable() {

            @Override
            public void run() {
                playBackManager.setDisplayRegion(enable, original, current);
            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "setDisplayRegionTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Captures on the executor and replies through the manager's handler: 108 with the string from
     * capturePicture in obj, or 109 with the PlayerException code in arg1.
     */
    public void capturePictureTask(final RemotePlayBackManager playBackManager) {

        if (playBackManager == null) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    String captureUrl = playBackManager.capturePicture();
                    // The handler is read when the task runs, so a capture that finishes after
                    // stopRemotePlayBackTask has cleared it sends nothing.
                    sendMessage(playBackManager.getHandler(), 108, captureUrl);
                } catch (PlayerException e) {
                    sendMessage(playBackManager.getHandler(), 109, e.getErrorCode());
                }
            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "capturePictureTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Queues stopRecord with no state check and no reply message.
     */
    public void stopRecordTask(final RemotePlayBackManager playBackManager) {

        Runnable task = new Runnable() {

            @Override
            public void run() {
                playBackManager.stopRecord();
            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "stopRecordTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Records on the executor: 110 with the string from startRecord in obj, or 111 with the
     * PlayerException code in arg1.
     */
    public void startRecordTask(final RemotePlayBackManager playBackManager) {

        Runnable task = new Runnable() {

            @Override
            public void run() {
                try {
                    String recordFile = playBackManager.startRecord();
                    sendMessage(playBackManager.getHandler(), 110, recordFile);
                } catch (PlayerException e) {
                    sendMessage(playBackManager.getHandler(), 111, e.getErrorCode());
                }
            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "startRecordTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Resumes only a manager that is paused and not aborted. The check and the resume run under
     * the access-token lock that pause also takes, so a pause and a resume for the same token
     * cannot interleave.
     */
    public void resumeRemotePlayBackTask(final RemotePlayBackManager playBackManager) {

        Runnable task = new Runnable() {

            @Override
            public void run() {

                // Managers with the same access token share one fair lock, so waiting pause and
                // resume tasks get it in the order they asked.
                Lock remoteLock = getRemoteLock(playBackManager.getCameraInfo().getAccessToken());

                remoteLock.lock();

                try {

                    // The state is checked inside the lock, so it reflects any pause that finished
                    // first; any state but PAUSED_STAGE, such as PLAYING_STAGE after a second
                    // resume, makes the task a silent no-op.
                    if (playBackManager.getCurrentState() != PlayState.PAUSED_STAGE) {
                        return;
                    }

                    //判断是否已经终止
                    if (playBackManager.isAbort()) {
                        return;
                    }

                    try {
                        playBackManager.resumePlay();
                        // The state changes only after resumePlay returns; on PlayerException it
                        // stays PAUSED_STAGE and 105 carries the error code in arg1.
                        playBackManager.setCurrentState(PlayState.PLAYING_STAGE);

                        sendMessage(playBackManager.getHandler(), 104, 0);
                    } catch (PlayerException e) {
                        sendMessage(playBackManager.getHandler(), 105, e.getErrorCode());
                    }

                } finally {
                    // Released in finally so the early returns inside the try also free the lock.
                    remoteLock.unlock();
                }

            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "resumeRemotePlayBackTask: " + playBackManager + " executorService.submit");

    }

    public void pauseRemotePlayBackTask(final RemotePlayBackManager playBackManager) {

        if (playBackManager == null) {
            return;
        }

        //先将远程回放静音
        playBackManager.closeSound();

        // The sound is closed on the caller's thread before queuing, so playback is muted even if
        // the task later finds the manager not playing and does nothing.
        Runnable task = new Runnable() {

            @Override
            public void run() {

                Lock remoteLock = getRemoteLock(playBackManager.getCameraInfo().getAccessToken());

                remoteLock.lock();

                try {

                    // Only PLAYING_STAGE can pause; a start task still in PLAY_STAGE is left
                    // alone.
                    if (playBackManager.getCurrentState() != PlayState.PLAYING_STAGE) {
                        return;
                    }

                    //判断是否已经终止
                    if (playBackManager.isAbort()) {
                        return;
                    }

                    try {
                        playBackManager.pausePlay();
                        // On success 121 is sent; a failure sends 105, the same code as a failed
                        // resume, and leaves the state at PLAYING_STAGE.
                        playBackManager.setCurrentState(PlayState.PAUSED_STAGE);

                        sendMessage(playBackManager.getHandler(), 121, 0);
                    } catch (PlayerException e) {
                        sendMessage(playBackManager.getHandler(), 105, e.getErrorCode());
                    }

                } finally {
                    remoteLock.unlock();
                }

            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "pauseRemotePlayBackTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Stopping is split in two. The abort flag, the removal of the handler and the report's stop
     * time are set at once on the caller's thread, and the slow teardown runs on the executor. A
     * null or already aborted manager returns at once, so a second stop call does nothing.
     */
    public void stopRemotePlayBackTask(final RemotePlayBackManager playBackManager) {

        if (playBackManager == null || playBackManager.isAbort()) {
            LogHelper.d(TAG, "stopRemotePlayBackTask has been stoped:" + playBackManager);
            return;
        }

        //abort标记
        playBackManager.setAbort();
        // With the handler cleared, every later sendMessage for this manager, including those from
        // a start task still running, is dropped, so the caller gets no messages after stopping.
        playBackManager.setHandler(null);
        playBackManager.getPlayBackReportInfo().setStopTime();

        Runnable task = new Runnable() {

            @Override
            public void run() {

                // Registered before waiting, so a start task queued in the meantime waits for this
                // teardown.
                stoppingManagerList.add(playBackManager);

                LogHelper.d(TAG, " stopRemotePlayBackTask: " + playBackManager + " Thread start!");

                //最多等50秒钟停止
                for (int i = 0; playBackManager.getCurrentState() == PlayState.PLAY_STAGE && i < 100; ++i) {


                    // While a start task holds PLAY_STAGE this polls every 500 ms; it waits 100
                    // rounds at most and then tears down anyway.
                    LogHelper.d(TAG, "stopRemotePlayBackTask: " + playBackManager + " waiting");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }


                // EXIT_STAGE means another stop task is already tearing down; this task returns
                // without touching stoppingManagerList.
                if (playBackManager.getCurrentState() == PlayState.EXIT_STAGE) {
                    LogHelper.d(TAG, " stopRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                // Set before stopAllPlay, so a start task sees EXIT_STAGE and returns, and pause
                // or resume find the wrong state and do nothing during teardown.
                playBackManager.setCurrentState(PlayState.EXIT_STAGE);

                LogHelper.d(TAG, "stopRemotePlayBackTask: " + playBackManager + " stopAllPlay");

                try {
                    // Stream flow is recorded only on a mobile network; any exception is printed
                    // and the teardown goes on.
                    if (NetworkHelper.getInstance().isMobile()) {
                        playBackManager.setStreamFlow();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Exceptions are swallowed so the state still reaches STOP_STAGE and the
                    // manager leaves the stopping list.
                    playBackManager.stopAllPlay();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                LogHelper.d(TAG, "stopRemotePlayBackTask: " + playBackManager + " stopAllPlay Finish");

                // STOP_STAGE lets a later start task for this manager pass its state check.
                playBackManager.setCurrentState(PlayState.STOP_STAGE);

                stoppingManagerList.remove(playBackManager);

                LogHelper.d(TAG, " stopRemotePlayBackTask: " + playBackManager + " Thread exit!");

            }
        };

        playExecutor.execute(task);

        LogHelper.d(TAG, "stopRemotePlayBackTask: " + playBackManager + " executorService.submit");
    }

    /**
     * Cloud variant of the time-range start: searchRemoteFile then searches cloud files only.
     */
    public void startCloudPlaybackTask(RemotePlayBackManager manager, String password, Calendar start, Calendar end) {
        startRemotePlayBackTask(manager, password, start, end, true);
    }

    public void startRemotePlayBackTask(final RemotePlayBackManager playBackManager, String password, final Calendar start, final Calendar end) {
        startRemotePlayBackTask(playBackManager, password, start, end, false);
    }

    /**
     * Time-range playback on the executor. After the state check, every failed exit sets
     * STOP_STAGE. Most send one of 212, 213, 106, 112 or 105, while abort exits send nothing. On
     * the success path 211 follows the search, 101 comes before starting and 103 after it.
     */
    public void startRemotePlayBackTask(final RemotePlayBackManager playBackManager, final String password, final Calendar start, final Calendar end, final boolean playbackCloud) {

        if (playBackManager == null) {
            return;
        }
        Runnable task = new Runnable() {

            @Override
            public void run() {

                // A manager that is starting, playing or being torn down is left alone, so a
                // repeated start does nothing; other states, such as STOP_STAGE or PAUSED_STAGE,
                // go on.
                if (playBackManager.getCurrentState() == PlayState.PLAY_STAGE
                        || playBackManager.getCurrentState() == PlayState.PLAYING_STAGE
                        || playBackManager.getCurrentState() == PlayState.EXIT_STAGE) {

                    return;
                }

                LogHelper.d(TAG, "stoppingManagerList.size(): " + stoppingManagerList.size());

                // Waits up to 20 × 500 ms = 10 s for the stop tasks of any manager to finish, then
                // clears the list either way so a slow stop cannot hold back later starts.
                for (int i = 0; stoppingManagerList.size() > 0 && i < 20; ++i) {
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " waiting");
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                stoppingManagerList.clear();

                // The report flag is 1 when a non-empty password was given and 0 for null or
                // empty.
                playBackManager.getPlayBackReportInfo().setVc(TextUtils.isEmpty(password) ? 0 : 1);

                //设置状态 正在启动线程
                playBackManager.setCurrentState(PlayState.PLAY_STAGE);

                // The abort check after setting PLAY_STAGE catches a stop issued while this task
                // was queued; that stop's wait loop then sees STOP_STAGE and stops waiting.
                LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread start!");

                //判断是否已经终止
                if (playBackManager.isAbort()) {
                    //设置状态 线程退出
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                RemoteFileSearch remoteSearchInfo = null;

                // The subordinate device's parameters are used for the password check below;
                // searchRemoteFile reads getDeviceInfo instead.
                DeviceParam deviceParam = playBackManager.getSubordinateDeviceInfo();
                // The elapsed search time is a long, so it goes to the Object overload of
                // sendMessage and reaches 211 as a Long in obj, not in arg1.
                long searchStart = System.currentTimeMillis();

                remoteSearchInfo = playBackManager.getRemoteFileSearch();

                // A cached search is reused only when it is done and found record files; otherwise
                // the current day is searched again.
                if (!remoteSearchInfo.getSearchDone() || !remoteSearchInfo.hasRecordFile()) {
                    try {
                        // A false result, from abort or a failed net SDK search, ends the task
                        // with STOP_STAGE and no message.
                        if (!searchRemoteFile(playBackManager, remoteSearchInfo.getCurrentDayStart(),
                                remoteSearchInfo.getCurrentDayEnd(), password, playbackCloud)) {
                            playBackManager.setCurrentState(PlayState.STOP_STAGE);
                            return;
                        }

                        //更新搜索完成标志
                        remoteSearchInfo.setSearchDone(true);
                        LogHelper.d(TAG, "search succeed");
                    } catch (PlayerException e) {
                        // Search exceptions are tolerated when cloud files were already found, so
                        // playback can go on with them; otherwise 212 is sent with the
                        // PlayerException code, or 0 for other exceptions.
                        if (!remoteSearchInfo.hasCloudFile()) {
                            playBackManager.setCurrentState(PlayState.STOP_STAGE);
                            sendMessage(playBackManager.getHandler(), 212, e.getErrorCode());
                            LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                            return;
                        }
                    } catch (Exception e) {
                        if (!remoteSearchInfo.hasCloudFile()) {
                            playBackManager.setCurrentState(PlayState.STOP_STAGE);
                            sendMessage(playBackManager.getHandler(), 212, 0);
                            return;
                        }
                    }
                }

                // A stop can arrive during the search, so abort is checked again before any file
                // is picked.
                if (playBackManager.isAbort()) {
                    //设置状态 线程退出
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                // Still no record files after searching ends with 213 and arg1 0.
                if (!remoteSearchInfo.hasRecordFile()) {

                    LogHelper.d(TAG, "search has no record file");
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    sendMessage(playBackManager.getHandler(), 213, 0);
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                // 获取本地或者云下载
                RemotePlayBackFile remoteFile = buildPlayBackFile(remoteSearchInfo, start, end);

                //更新录像信息
                playBackManager.setFileInfo(remoteFile, remoteSearchInfo.getFileList(), remoteSearchInfo.getCloudFileList());

                //发送搜索成功的消息
                sendMessage(playBackManager.getHandler(), 211, System.currentTimeMillis() - searchStart);


                //时间段不足一秒时不回放
                if (start != null && end != null && start.getTimeInMillis() + 1000 > end.getTimeInMillis()) {
                    // A range shorter than one second ends with 106 after 211 was already sent;
                    // for example start 10:00:00.500 and end 10:00:01.400 gives 10:00:01.500 >
                    // 10:00:01.400.
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    sendMessage(playBackManager.getHandler(), 106, 0);
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                //剩余可回放时长不足时停止
                if (remoteFile.getStartTime().getTimeInMillis() + playBackManager.getStopTimeOffset()
                        > remoteFile.getStopTime().getTimeInMillis()) {

                    // Uses the clipped file times. With start 10:00:00, stop 10:00:05 and an
                    // offset of 10000 ms, 10:00:10 is past the stop time, so the task ends. It
                    // sends 106 when no end was given and 213 when one was, both with arg1 -1.
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    sendMessage(playBackManager.getHandler(), end == null ? 106 : 213, -1);
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                // The password check and the 112 message use the local file info and fall back to
                // the cloud file when it is null.
                RemoteFileInfo fileInfo = remoteFile.getRemoteFileInfo();
                PlayCloudFile cloudFile = remoteFile.getCloudFile();

                //判断文件密码是否正确
                if (!checkPassword(deviceParam, password, fileInfo, cloudFile)) {
                    //设置状态 线程退出
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);

                    //发送消息密码错误消息好让上层做处理
                    sendMessage(playBackManager.getHandler(), 112, (null != fileInfo ? fileInfo : cloudFile));
                    LogHelper.d(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                    return;
                }

                //无本地文件信息时补全云文件详情
                if (null == fileInfo && null != cloudFile) {
                    // Only a cloud file without local info gets its details fetched; a
                    // PlayBackException brings the message code and arg1 to send.
                    try {
                        fixCouldFileDetail(remoteFile.getCloudFile(), playBackManager);
                    } catch (PlayBackException e) {
                        playBackManager.setCurrentState(PlayState.STOP_STAGE);
                        sendMessage(playBackManager.getHandler(), e.messageWhat, e.errorCode);
                        return;
                    }
                }

                //发送启动成功的消息
                sendMessage(playBackManager.getHandler(), 101, 0);

                //开启回放
                try {
                    // Failures while starting are mapped: PasswordErrorException to 112 with the
                    // file in obj, PlayerException to 105 with its code, and anything else to 105
                    // with 0.
                    playBackManager.startPlayback();

                    LogHelper.d(TAG, "play success");
                    //设置回放启动成功
                    playBackManager.setCurrentState(PlayState.PLAYING_STAGE);

                    // 103 is skipped when getPlayStatus returns 2; the state is PLAYING_STAGE
                    // either way.
                    if (playBackManager.getPlayBack().getPlayStatus() != 2) {
                        //开始回放成功
                        sendMessage(playBackManager.getHandler(), 103, 0);
                    }

                } catch (PasswordErrorException e) {
                    //设置状态 线程退出
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);

                    //发送消息密码错误消息好让上层做处理
                    sendMessage(playBackManager.getHandler(), 112, (null != fileInfo ? fileInfo : cloudFile));
                    return;
                } catch (PlayerException e) {
                    e.printStackTrace();
                    //设置状态 线程退出
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    sendMessage(playBackManager.getHandler(), 105, e.getErrorCode());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    //设置状态 线程退出 状态转为 停止
                    playBackManager.setCurrentState(PlayState.STOP_STAGE);
                    sendMessage(playBackManager.getHandler(), 105, 0);
                    return;
                }
            }
        };

        playExecutor.execute(task);
    }

    /**
     * The callback runs on an executor thread with the result of adjustPlaySpeed, not on the
     * caller's thread.
     */
    public void adjustPlaySpeed(final RemotePlayBackManager playBackManager, final int speed, final OperationCallback callback) {

        if (playBackManager == null) {
            return;
        }

        Runnable task = new Runnable() {
            @Override
            public void run() {
                callback.onOperateFinish(playBackManager.adjustPlaySpeed(speed));
            }
        };

        playExecutor.execute(task);
        LogHelper.d(TAG, playBackManager + " executorService.submit");
    }

    /**
     * Receives the Boolean result of an operation run on the executor.
     */
    public interface OperationCallback {
        void onOperateFinish(Boolean isSuccess);

    }

    // 播放阶段 线程状态枚举
    public enum PlayState {
        /**
         * The tasks move through these states: start goes to PLAY_STAGE and then PLAYING_STAGE,
         * pause and resume switch between PLAYING_STAGE and PAUSED_STAGE, stop passes through
         * EXIT_STAGE to STOP_STAGE, and failures set STOP_STAGE.
         */
        PLAY_STAGE,       // 开始播放
        PLAYING_STAGE,    // 播放开始
        STOP_STAGE,       // 播放停止
        PAUSED_STAGE,     // 播放暂停
        EXIT_STAGE        // 线程退出
    }

    /**
     * The fair lock that pause and resume share for one access token, created on first use.
     */
    private Lock getRemoteLock(String accessToken) {
        // Get and create happen under the map's monitor, so two tasks asking for a new token at
        // the same time get the same lock.
        synchronized (mLockHashMap) {
            Lock remoteLock = mLockHashMap.get(accessToken);
            if (remoteLock == null) {
                remoteLock = new ReentrantLock(true);
                mLockHashMap.put(accessToken, remoteLock);
            }
            return remoteLock;
        }
    }

    /**
     * Compares Utils.md5md5 of a candidate code with the file's storageId and, on a match, caches
     * the code on the DeviceParam. Branches are tried in order: net SDK login, a local file with a
     * nonzero channel and a storageId, a local file on channel 0 of an encrypted device, and a
     * cloud file with a nonzero recordType and a storageId.
     */
    private boolean checkPassword(DeviceParam dev, String userVerifyCode, RemoteFileInfo fileInfo, PlayCloudFile cloudFile) {
        // Devices reached through the net SDK skip verification. The given code, or the stored net
        // SDK password when none is given, becomes the device password, and the check always passes.
        boolean disDevPwd = dev.isLoggedIn();
        // Set true when a branch accepts; only the local-file branch reads it to decide failure.
        boolean isPwdIll = false;
        if (disDevPwd) {//免认证
            if (null != userVerifyCode) {//手动传过来的验证码
                dev.setDevicePassword(userVerifyCode);//缓存验证码
                dev.setVerifyCode(userVerifyCode);//缓存验证码
            } else {
                dev.setDevicePassword(dev.getVerifyCode());
            }
            //同步到全局设备参数列表中
            DeviceParam param = GlobalHolder.globalParam.getDeviceInfo(dev.getDeviceSerial());
            if (null != param && null != dev.getDevicePassword() && !TextUtils.isEmpty(dev.getDevicePassword())) {
                param.setDevicePassword(dev.getDevicePassword());
                param.setAuthKey(dev.getDevicePassword());
            }
            isPwdIll = true;
        } else if ((null != fileInfo && fileInfo.channelNo != 0) && !TextUtils.isEmpty(fileInfo.storageId)) {
            //本地搜索
            String wrapUserVerifyCode = (null != userVerifyCode ? userVerifyCode : dev.getDevicePassword());
            // Two candidates are compared with storageId in turn: first the given code, or the
            // cached device password, and then the local safe-mode password.
            String wrapUserVerifyCodeMD5 = Utils.md5md5(wrapUserVerifyCode);
            String deviceUserVerifyCode = dev.getLocalSafeModePasswd();//设备验证码
            String deviceUserVerifyCodeMD5 = Utils.md5md5(deviceUserVerifyCode);//设备验证码MD5
            String targetUserVerifyCodeMD5 = fileInfo.storageId;//目标 验证码MD5

            if (!TextUtils.isEmpty(wrapUserVerifyCode)
                    && wrapUserVerifyCodeMD5.equalsIgnoreCase(targetUserVerifyCodeMD5)//用户输入验证码匹配
                    ) {
                // On a match, the code becomes device password and auth key only if it differs
                // from the cached password and hashes to getEncryptPwd. Otherwise, a code that was
                // passed in is kept as the client session.
                if (null != dev.getEncryptPwd()
                        && !wrapUserVerifyCode.equalsIgnoreCase(dev.getDevicePassword())
                        && dev.getEncryptPwd().equals(Utils.md5md5(wrapUserVerifyCode))) {
                    dev.setDevicePassword(wrapUserVerifyCode);
                    dev.setAuthKey(wrapUserVerifyCode);
                } else if (null != userVerifyCode) {
                    dev.setClientSession(wrapUserVerifyCode);
                }
                isPwdIll = true;
            } else if (!TextUtils.isEmpty(deviceUserVerifyCode) && deviceUserVerifyCodeMD5.equalsIgnoreCase(targetUserVerifyCodeMD5)) {//设备密码匹配
                // A match on the safe-mode password updates password and auth key only when that
                // password also hashes to getEncryptPwd.
                if (null != dev.getEncryptPwd() && dev.getEncryptPwd().equals(Utils.md5md5(deviceUserVerifyCode))) {
                    dev.setDevicePassword(deviceUserVerifyCode);
                    dev.setAuthKey(deviceUserVerifyCode);
                }
                isPwdIll = true;
            }

            if (!isPwdIll) {
                return false;
            }
        } else if (null != fileInfo && fileInfo.channelNo == 0 && dev.isVideoEncrypted()) {
            // Channel 0 on an encrypted device compares no storageId: the code must be non-empty
            // and hash to getEncryptPwd, or the check fails.
            String wrapUserVerifyCode = (null != userVerifyCode ? userVerifyCode : dev.getDevicePassword());
            if (null != wrapUserVerifyCode && !"".equals(wrapUserVerifyCode) && null != dev.getEncryptPwd()
                    && dev.getEncryptPwd().equals(Utils.md5md5(wrapUserVerifyCode))) {
                dev.setDevicePassword(wrapUserVerifyCode);
                dev.setAuthKey(wrapUserVerifyCode);
            } else {
                return false;
            }
        } else if ((null != cloudFile && cloudFile.recordType != 0) && !TextUtils.isEmpty(cloudFile.storageId)) {
            //云检索文件密码校验
            String wrapUserVerifyCode = (null != userVerifyCode ? userVerifyCode : dev.getDevicePassword());
            // Cloud files are tried in this order: the given or cached code, then the configured
            // cloud code, then a code looked up by the file's storageId. Each success sets the
            // cloud verify code. The device password changes only when the configured code
            // matches the stored hash.
            String wrapUserVerifyCodeMd5 = Utils.md5md5(wrapUserVerifyCode);//密码md5
            String deviceUserVerifyCode = dev.getCloudSafeModePasswd();
            String deviceUserVerifyCodeMD5 = Utils.md5md5(deviceUserVerifyCode);//配置密码md5
            String fileUserVerifyCode = cloudFile.storageId;
            if (!TextUtils.isEmpty(wrapUserVerifyCode) && null != wrapUserVerifyCode && null != wrapUserVerifyCodeMd5 && wrapUserVerifyCodeMd5.equalsIgnoreCase(fileUserVerifyCode)) {//用户输入密码匹配文件密码
                dev.setCloudSafeModePasswd(wrapUserVerifyCode);
                // The configured cloud code handed to tryVerifyAndSaveDevicePassword was read
                // before setCloudSafeModePasswd, so it is not the user code that just matched.
                tryVerifyAndSaveDevicePassword(dev, deviceUserVerifyCode);//无则忽略
                dev.saveCloudPlayPassword(wrapUserVerifyCode);                //备份一个配置编码
            } else if (null != deviceUserVerifyCode && null != deviceUserVerifyCodeMD5
                    && !TextUtils.isEmpty(deviceUserVerifyCode) && deviceUserVerifyCodeMD5.equalsIgnoreCase(fileUserVerifyCode)) {//配置密码匹配文件密码
                dev.setCloudSafeModePasswd(deviceUserVerifyCode);
                tryVerifyAndSaveDevicePassword(dev, deviceUserVerifyCode);//无则忽略
                dev.saveCloudPlayPassword(deviceUserVerifyCode);//备份一个配置编码
            } else {
                // The last attempt is the code that getCloudPlayPassword returns for this file's
                // storageId; if that is empty, the check fails.
                String deviceRealCode = dev.getCloudPlayPassword(cloudFile.storageId);
                if (!TextUtils.isEmpty(deviceRealCode)) {
                    dev.setCloudSafeModePasswd(deviceRealCode);//设置真实密码
                    tryVerifyAndSaveDevicePassword(dev, deviceUserVerifyCode);
                } else {
                    return false;
                }
            }
        }

        // A file that matches no branch passes without a check, for example a local file on
        // channel 0 of a device that is not encrypted, with no cloud file.
        return true;
    }

    /**
     * A null code does nothing. Only a code that differs from the cached one and matches the
     * stored hash becomes the device password.
     */
    private void tryVerifyAndSaveDevicePassword(DeviceParam dev, String verifyCode) {
        if (null == verifyCode) {
            return;
        }
        if (verifyCode.equals(dev.getDevicePassword())) {
            return;
        }

        if (null != dev.getEncryptPwd() && dev.getEncryptPwd().equals(Utils.md5md5(verifyCode))) {
            dev.setDevicePassword(verifyCode);
        }
    }


    /**
     * Used when there are no subordinate device parameters. The given code alone must match
     * storageId after MD5Util.getMD5String is applied twice, compared without case, and nothing is
     * cached.
     */
    private boolean checkPassword(String userVerifyCode, RemoteFileInfo fileInfo, PlayCloudFile cloudFile) {
        if ((null != fileInfo && fileInfo.channelNo != 0) && !TextUtils.isEmpty(fileInfo.storageId)) {
            //本地搜索
            String curCode = null;
            if (!TextUtils.isEmpty(userVerifyCode)) {
                curCode = MD5Util.getMD5String(MD5Util.getMD5String(userVerifyCode.getBytes()));
            }
            String destCode = fileInfo.storageId;
            // curCode is null only when the code is empty, and the isEmpty test short-circuits
            // first, so equalsIgnoreCase is never called on null.
            boolean isVerifyCode = !TextUtils.isEmpty(userVerifyCode) && curCode.equalsIgnoreCase(destCode);//比较是否相同
            if (!isVerifyCode) {
                return false;
            }
        } else if ((null != cloudFile && cloudFile.recordType != 0) && !TextUtils.isEmpty(cloudFile.storageId)) {
            //云检索文件密码校验
            String curCode = null;
            if (!TextUtils.isEmpty(userVerifyCode)) {
                curCode = MD5Util.getMD5String(MD5Util.getMD5String(userVerifyCode.getBytes()));
            }
            String destCode = cloudFile.storageId;
            boolean isVerifyCode = !TextUtils.isEmpty(userVerifyCode) && curCode.equalsIgnoreCase(destCode);//比较是否相同
            if (!isVerifyCode) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false only on abort or when the net SDK search says so. Exceptions from the search
     * methods reach the start task, which accepts them if cloud files exist.
     */
    private boolean searchRemoteFile(RemotePlayBackManager playBackManager, Calendar dayStart, Calendar dayEnd, String password, boolean playbackCloud) throws Exception {
        LogHelper.d(TAG, "searchFile  pwd->" + (TextUtils.isEmpty(password) ? "" : "******"));

        if (playBackManager.isAbort()) {
            return false;
        }

        // The subordinate device's local IP is passed to searchFileNew as its type argument.
        String type = playBackManager.getSubordinateDeviceInfo().getLocalDeviceIp();
        int channelNo = playBackManager.getChannelNo();
        DeviceParam deviceParam = playBackManager.getDeviceInfo();

        RemoteFileSearch remoteFileSearch = playBackManager.getRemoteFileSearch();

        if (playbackCloud) {
            // Cloud search runs only for devices not logged in through the net SDK and with
            // getCloudPlayable() equal to 1; otherwise nothing is searched and the result depends
            // only on abort.
            boolean authIntelligent = !deviceParam.isLoggedIn() && deviceParam.getCloudPlayable() == 1;
            if (authIntelligent) {
                remoteFileSearch.searchCloudFiles(dayStart, dayEnd, deviceParam, channelNo);
                LogHelper.d(TAG, "cloud size->" + remoteFileSearch.getCloudFileList().size());
            }

            return !playBackManager.isAbort();
        }

        //直连设备使用NetSDK搜索
        if (deviceParam.isLoggedIn()) {
            // The net SDK result is returned as it is, so a failed search ends the start task
            // without a message.
            return remoteFileSearch.searchFileNetSDK(deviceParam, playBackManager.getChannelNo(),
                    dayStart, dayEnd);
        } else {
            LogHelper.d(TAG, "search by cas");
            // The result of searchFileNew is not checked here; the start task judges it later by
            // hasRecordFile.
            remoteFileSearch.searchFileNew(deviceParam, channelNo, dayStart, dayEnd, type);
        }

        return true;
    }


    /**
     * File-based starts take the start time given or, in the overloads without one, the current
     * playback file's start time, or null when there is no file yet.
     */
    public void startCloudPlayBackTask(RemotePlayBackManager manager, String password, final PlayCloudFile cloudFile, final Calendar start) {
        startFilePlayBackTask(manager, password, null, cloudFile, start);
    }

    public void startLocalPlayBackTask(RemotePlayBackManager manager, String password, final RemoteFileInfo fileInfo, final Calendar start) {
        startFilePlayBackTask(manager, password, fileInfo, null, start);
    }

    public void startCloudPlayBackTask(RemotePlayBackManager manager, String password, final PlayCloudFile cloudFile) {
        RemotePlayBackFile playBackFile = manager.getRemotePlayBackFile();
        startFilePlayBackTask(manager, password, null, cloudFile, null != playBackFile ? playBackFile.getStartTime() : null);
    }

    public void startLocalPlayBackTask(RemotePlayBackManager manager, String password, final RemoteFileInfo fileInfo) {
        RemotePlayBackFile playBackFile = manager.getRemotePlayBackFile();
        startFilePlayBackTask(manager, password, fileInfo, null, null != playBackFile ? playBackFile.getStartTime() : null);
    }

    //回放核心逻辑
    private void startFilePlayBackTask(RemotePlayBackManager playBackManager, String password, final RemoteFileInfo fileInfo, PlayCloudFile cloudFile, Calendar startTime) {
        if (playBackManager == null) {
            return;
        }

        // Same state guard, report flag and abort handling as the time-range task, but it neither
        // waits on stoppingManagerList nor searches: it plays the file it was given.
        Runnable task = () -> {

            if (playBackManager.getCurrentState() == PlayState.PLAY_STAGE
                    || playBackManager.getCurrentState() == PlayState.PLAYING_STAGE
                    || playBackManager.getCurrentState() == PlayState.EXIT_STAGE) {

                return;
            }

            playBackManager.getPlayBackReportInfo().setVc(TextUtils.isEmpty(password) ? 0 : 1);

            //设置状态 正在启动线程
            playBackManager.setCurrentState(PlayState.PLAY_STAGE);

            LogHelper.d(TAG, "startFilePlayBackTask: " + playBackManager + " Thread start!");

            // 判断是否已经终止
            if (playBackManager.isAbort()) {
                //设置状态 线程退出
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                LogHelper.d(TAG, "startFilePlayBackTask: " + playBackManager + " Thread exist!");
                return;
            }

            DeviceParam deviceParam = playBackManager.getSubordinateDeviceInfo();

            //获取回放文件
            RemotePlayBackFile playBackFile = buildPlayBackFile(fileInfo, cloudFile, startTime);

            // The file lists are null because no search was made.
            playBackManager.setFileInfo(playBackFile, null, null);

            try {
                // Details are fetched before the password check here; fixCouldFileDetail does
                // nothing for a null cloud file or one whose remark is already set.
                fixCouldFileDetail(playBackFile.getCloudFile(), playBackManager);
            } catch (PlayBackException e) {
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                sendMessage(playBackManager.getHandler(), e.messageWhat, e.errorCode);
                return;
            }

            //判断文件密码是否正确
            boolean check = deviceParam != null ? checkPassword(deviceParam, password, fileInfo, cloudFile) : checkPassword(password, fileInfo, cloudFile);
            // Without subordinate device parameters the simpler check was used, which caches no
            // code.
            if (!check) {
                //设置状态 线程退出
                playBackManager.setCurrentState(PlayState.STOP_STAGE);

                //发送消息密码错误消息好让上层做处理
                sendMessage(playBackManager.getHandler(), 112, null != fileInfo ? fileInfo : cloudFile);
                LogUtil.e(TAG, "startFilePlayBackTask: " + playBackManager + " Thread exist!");
                return;
            }
            // A playback surface that is not valid ends with 213 and arg1 -1, before 101 is sent.
            if (!playBackManager.getPlayBack().isSurfaceValid()) {
                //设置状态 线程退出
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                //发送播放失败消息
                sendMessage(playBackManager.getHandler(), 213, -1);
                LogUtil.e(TAG, "startRemotePlayBackTask: " + playBackManager + " Thread exist!");
                return;
            }

            // Unlike the time-range task, 101 carries the cloud file in obj, which is null for
            // local files.
            sendMessage(playBackManager.getHandler(), 101, 0, cloudFile);

            //开启回放
            try {
                IMediaPlayback playBack = playBackManager.getPlayBack();

                // With device parameters the playback starts through start(); without them a
                // MediaPlayback is started with the password.
                if (deviceParam != null) {
                    playBack.start();
                } else if (playBack instanceof MediaPlayback) {
                    ((MediaPlayback) playBack).start(password);
                }

                LogHelper.d(TAG, "play succeed");

                //设置回放启动成功
                playBackManager.setCurrentState(PlayState.PLAYING_STAGE);
                if (playBack.getPlayStatus() != 2) {
                    //发送启动播放成功消息
                    sendMessage(playBackManager.getHandler(), 103, 0);
                }
            } catch (PasswordErrorException e) {
                //设置状态 线程退出
                playBackManager.setCurrentState(PlayState.STOP_STAGE);

                //发送消息密码错误消息好让上层做处理
                sendMessage(playBackManager.getHandler(), 112, null != fileInfo ? fileInfo : cloudFile);
            } catch (PlayerException e) {
                e.printStackTrace();
                //设置状态 线程退出
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                sendMessage(playBackManager.getHandler(), 105, e.getErrorCode());
            } catch (Exception e) {
                e.printStackTrace();
                //设置状态 线程退出 状态转为 停止
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                sendMessage(playBackManager.getHandler(), 105, 0);
            }
        };

        playExecutor.execute(task);
    }

    /**
     * Gets the channel from the manager when subordinate device parameters exist, otherwise from
     * cloudFile.fileType, and the type from the device's local IP.
     */
    private void fixCouldFileDetail(PlayCloudFile cloudFile, RemotePlayBackManager playBackManager) throws PlayBackException {
        DeviceParam param = playBackManager.getSubordinateDeviceInfo();

        String type = null;
        if (null != param) {
            type = param.getLocalDeviceIp();
        }
        int channelNo = 0;
        if (null != param) {
            channelNo = playBackManager.getChannelNo();
        } else if (null != cloudFile) {
            channelNo = cloudFile.fileType;
        }
        //补充回放文件信息
        PlayCloudFile plCloudFile = cloudFile;
        // Details are fetched only when remark is empty. A fetchFileDetail result of 0 is success; -1
        // maps to 213 with arg1 0, and any other value to 212 with that value in arg1. The state
        // is set to STOP_STAGE before the throw. Without device parameters none can be fetched,
        // which counts as -1.
        if (null != plCloudFile && TextUtils.isEmpty(plCloudFile.remark)) {
            int result = null != param ? param.fetchFileDetail(plCloudFile, channelNo) : -1;
            if (result != 0) {
                playBackManager.setCurrentState(PlayState.STOP_STAGE);
                LogUtil.e(TAG, "startFilePlayBackTask: " + playBackManager + " Thread exist!");
                if (result == -1) {
                    throw new PlayBackException("Get cloud file detail failed.", 213, 0);
                } else {
                    throw new PlayBackException("Get cloud file detail failed.", 212, result);
                }
            }
        }
    }

    /**
     * An unchecked exception that carries a handler message code and an arg1 value; both start
     * tasks catch it and send these two fields.
     */
    class PlayBackException extends RuntimeException {

        private int messageWhat;
        private int errorCode;

        public PlayBackException(String message, int messageWhat, int errorCode) {
            super(message);
            this.messageWhat = messageWhat;
            this.errorCode = errorCode;
        }
    }

    //回放文件设置
    private RemotePlayBackFile buildPlayBackFile(RemoteFileSearch remoteFileSearch, Calendar start, Calendar end) {

        // Picks the file covering start, up to end or the day's end when end is null, or the first
        // file when start is null. The file is then clipped to the range: a file from 10:00 to
        // 11:00 with start 09:30 and end 10:20 plays from 10:00 to 10:20.
        RemotePlayBackFile playBackFile;

        if (start != null) {

            playBackFile = remoteFileSearch.getRemotePlayBackFile(start, end != null ? end : remoteFileSearch.getCurrentDayEnd());
        } else {
            playBackFile = remoteFileSearch.getFirstRemotePlaybackFile();
        }

        //手动调整起点时间
        Calendar newStart = start == null || start.getTimeInMillis() < playBackFile.getStartTime().getTimeInMillis() ? playBackFile.getStartTime() : start;
        //手动调整终点时间
        Calendar newEnd = end == null || end.getTimeInMillis() > playBackFile.getStopTime().getTimeInMillis() ? playBackFile.getStopTime() : end;

        playBackFile.setStartTime(newStart);
        playBackFile.setStopTime(newEnd);

        return playBackFile;
    }

    //设备回放文件设置
    private RemotePlayBackFile buildPlayBackFile(RemoteFileInfo fileInfo, PlayCloudFile cloudFile, Calendar startTime) {

        // A new file object each call; when both inputs are null its times are not set here.
        RemotePlayBackFile playBackFile = new RemotePlayBackFile();

        playBackFile.setRemoteFileInfo(fileInfo);
        playBackFile.setCloudFile(cloudFile);

        if (fileInfo != null) {
            // A local file plays from the given start, or from its own start, to its own end; a
            // given start is not clipped to the file.
            playBackFile.setStartTime(startTime == null ? fileInfo.startTime : startTime);
            playBackFile.setStopTime(fileInfo.endTime);

        } else if (cloudFile != null) {

            if (startTime != null) {
                playBackFile.setStartTime(startTime);
            } else {
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(cloudFile.getStartTimeMillis());
                playBackFile.setStartTime(start);
            }

            // A cloud file always ends at getEndTimeMillis, and it starts at the given time or at
            // getStartTimeMillis.
            Calendar stop = Calendar.getInstance();
            stop.setTimeInMillis(cloudFile.getEndTimeMillis());
            playBackFile.setStopTime(stop);
        }

        return playBackFile;
    }

    /**
     * All three overloads drop the message when the handler is null, which is how
     * stopRemotePlayBackTask silences a manager. The overload follows the argument type: an int
     * goes to arg1, and any other value, including a long boxed to Long, goes to obj.
     */
    private void sendMessage(Handler mHandler, int msgType, int result) {
        if (mHandler != null) {

            Message msg = Message.obtain();

            msg.what = msgType;
            msg.arg1 = result;

            mHandler.sendMessage(msg);
        }
    }

    /**
     * Sets both arg1 and obj; the file-based start uses it to send 101 with the cloud file.
     */
    private void sendMessage(Handler handler, int msgType, int result, Object object) {
        if (handler != null) {

            Message msg = Message.obtain();

            msg.what = msgType;
            msg.arg1 = result;
            msg.obj = object;

            handler.sendMessage(msg);
        }
    }

    private void sendMessage(Handler mHandler, int msgType, Object result) {
        if (mHandler != null) {

            Message msg = Message.obtain();

            msg.what = msgType;
            msg.obj = result;

            mHandler.sendMessage(msg);
        }
    }
}
