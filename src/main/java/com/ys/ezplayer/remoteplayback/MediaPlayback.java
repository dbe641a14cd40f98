/*
 * Plays back recorded video for one device channel, taking each segment either from the device's
 * file list or from a cloud file list, through an EZMediaPlayer built from an InitParam. start()
 * fills that parameter step by step (device login, cloud server address, decryption key, time
 * window), creates the player, attaches the completion listener and starts it; stop() tears it
 * down, logs the device out and sends statistics. Completion and some errors run on playExecutor:
 * the current player is stopped, getNextPlayBackFile or checkPlayNextFile picks the next segment
 * from the OSD time, and start() runs again, or a finish or failure message goes out through
 * sendMessage. The shared state is mRemotePlayBackFile, the two file lists and the retry flags,
 * with a static host-to-IP cache that expires entries after 24 hours.
 */
package com.ys.ezplayer.remoteplayback;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ez.player.EZFECMediaPlayer;
import com.ez.player.EZMediaPlayer;
import com.ez.stream.InitParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.hikvision.hikconnect.ysplayer.api.model.playback.PlayCloudFile;
import com.hikvision.hikconnect.ysplayer.api.model.playback.RemoteFileInfo;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.InitParamConverter;
import com.ys.ezplayer.common.NetworkHelper;
import com.ys.ezplayer.common.StreamClientManager;
import com.ys.ezplayer.error.PasswordErrorException;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.app.AppLocalPlayEvent;
import com.ys.ezplayer.log.sdk.AppPlaybackMasterEvent;
import com.ys.ezplayer.log.sdk.AppPlaybackSubEvent;
import com.ys.ezplayer.player.Player;
import com.ys.ezplayer.realplay.IFECMediaPlayer;
import com.ys.ezplayer.utils.CasUtils;
import com.ys.ezplayer.utils.JsonUtils;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * setDeviceCamera and setFileInfo must both be called before start(), which throws 400001 when no
 * segment is set or a player already exists. Most getters branch on whether the current segment
 * holds a device file or a cloud file.
 */
public class MediaPlayback extends Player implements IMediaPlayback {
    private static final String TAG = "MediaPlayback";

    /**
     * The segment being played. It is replaced whenever checkNextPlayFileTime accepts or rejects a
     * candidate, and getChannelNo, getDeviceID and getDeviceInfo all read it to choose between
     * device and cloud values.
     */
    private RemotePlayBackFile mRemotePlayBackFile = null;
    /**
     * Device files for the session. getNextPlayBackFile treats the first entry's start and the
     * last entry's end as the overall span and takes the first entry starting at or after a time,
     * so the list is expected in ascending time order.
     */
    private List<RemoteFileInfo> mFileList = null;
    /**
     * Cloud files for the session. The same ascending-order expectation applies, and
     * setCloudServerInfo compares the first and last entries' playSpeed.
     */
    private List<PlayCloudFile> mCloudFileList = null;
    /**
     * Stays -1 until setDeviceCamera runs and is returned by getChannelNo only while the segment
     * is a device file.
     */
    private int mChannelNo = -1;
    /**
     * Selects the stop-time offset, the label from getPlayTypeString, and whether
     * handlePlaySuccess checks the OSD time against the segment window (mode 2 only).
     */
    private int mPlayBackMode;
    private StreamClientManager mStreamClientManager;

    /**
     * Created once in the constructor and attached again to every new player by setPlayerCallback,
     * because start() builds a fresh player for each segment.
     */
    private EZMediaPlayer.OnCompletionListener mOnCompletionListener;

    public MediaPlayback(Context context, int playBackMode) {
        super(context, 2);
        mPlayBackMode = playBackMode;
        mStreamClientManager = StreamClientManager.getInstance();
        // start() stamps the start time on this event, and the finish and fail paths stamp the
        // stop time; getPlayStatistics reports a clone of it.
        mPlayBackReportInfo = new AppPlaybackMasterEvent();
        // The listener has to exist before start() attaches it, so it is built here rather than
        // lazily.
        initPlayerCallback();
    }

    @Override
    public void setAutoPlayNext(boolean auto) {
        autoNext = auto;
    }


    @Override
    public void setDeviceCamera(DeviceParam device, CameraParam camera, int channelNo, DeviceParam subDevice) {
        // The base call stores the main device and camera; the subordinate device set next is what
        // getDeviceInfo falls back to for cloud segments.
        super.setDeviceCamera(device, camera);
        subordinateDeviceInfo = subDevice;
        mChannelNo = channelNo;
        // getDeviceInfo and getChannelNo both depend on mRemotePlayBackFile, so when this runs
        // before setFileInfo the reported net type comes from the subordinate device (or the main
        // one) and the channel from the camera's stream type.
        mPlayBackReportInfo.setDnt(getDeviceInfo().getNetType());
        mPlayBackReportInfo.setSn(camera.getAccessToken());
        mPlayBackReportInfo.setCn(getChannelNo());
    }

    @Override
    public int getChannelNo() {
        // Priority: a device-file segment returns mChannelNo; otherwise a set camera returns its
        // stream type; only with no camera does a cloud segment's channelNo apply; with nothing
        // set the result is 0. For example, a cloud segment with a camera whose stream type is 1
        // gives 1, not the file's channel.
        if (mRemotePlayBackFile != null && mRemotePlayBackFile.getRemoteFileInfo() != null) {
            return mChannelNo;
        } else if (cameraInfo != null) {
            return cameraInfo.getStreamType();
        } else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudFile() != null) {
            return mRemotePlayBackFile.getCloudFile().channelNo;
        }
        return 0;
    }

    @Override
    public String getDeviceID() {
        // The device serial comes from getDeviceInfo, so a cloud segment reports the subordinate
        // device's serial when one is set. The cloud file's own serial is used only when no device
        // is known, and "" when nothing is set.
        if (getDeviceInfo() != null) {
            return getDeviceInfo().getDeviceSerial();
        } else if (mRemotePlayBackFile != null && mRemotePlayBackFile.getCloudFile() != null) {
            return mRemotePlayBackFile.getCloudFile().deviceSerial;
        } else {
            return "";
        }
    }

    @Override
    public void setFileInfo(RemotePlayBackFile file, List<RemoteFileInfo> fileList, List<PlayCloudFile> cloudList) {
        // The lists are stored as given, and the segment's index is treated as a position in
        // whichever list matches its kind.
        mRemotePlayBackFile = file;
        mFileList = fileList;
        mCloudFileList = cloudList;
    }

    private void initPlayerCallback() {
        // Play status drops to 0 on every completion. Completions arriving after stop are ignored;
        // otherwise autoNext chooses between chaining to the next segment with error code 0 and
        // ending the session.
        mOnCompletionListener = new EZMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(EZMediaPlayer ezPlayer) {
                setPlayStatus(0);

                if (stopStatus) {
                    return;
                }
                if (autoNext) {
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " onCompletion");
                    playNextFile(0);
                } else {
                    playFinished();
                }
            }
        };

    }

    private void playNextFile(int errorCode) {
        // mCompleted is set before the switch so that handlePlaySuccess in mode 2 re-checks the
        // OSD time of the new segment. The work runs on playExecutor, and inside the lambda this
        // is the MediaPlayback itself, so the block shares the monitor of the synchronized start()
        // and stop() and cannot interleave with them.
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " playNextFile:" + errorCode);
        mCompleted = true;
        playExecutor.execute(() -> {
            // A stop requested while the task was queued wins, and no new segment is started.
            if (stopStatus) {
                return;
            }
            synchronized (this) {
                stop();
                // stop() must come first: start() throws 400001 while a player still exists.
                // checkPlayNextFile also replaces mRemotePlayBackFile, which start() then reads.
                if (checkPlayNextFile(errorCode)) {
                    try {
                        start();
                    } catch (PlayerException e) {
                        sendPlayFailMsg(e.getErrorCode());
                    }
                }
            }
        });
    }

    private void playFinished() {
        // Same locking and stop check as playNextFile, but the session ends with message 106 and
        // code 0 instead of moving on.
        mCompleted = true;
        playExecutor.execute(() -> {
            if (stopStatus) {
                return;
            }
            synchronized (this) {
                stop();
                sendPlayFinishMsg(0);
            }
        });
    }

    @Override
    public void handlePlaySuccess(EZMediaPlayer player) {
        // Clearing retryed lets a later 245402 error try skipping to the next segment again once
        // playback has recovered.
        retryed = false;
        // The previous status is kept before it becomes 2, so that the mode 2 check below runs
        // only on the first success of a player or after a segment switch, not on repeated success
        // callbacks.
        int oldStatus = getPlayStatus();
        setPlayStatus(2);

        setPlayType(convertPlayType());
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess client type:" + getPlayType()
                + ", mCompleted:" + mCompleted + ", playStatus:" + oldStatus);
        LogHelper.d(TAG, player.getVideoWidth() + ":" + player.getVideoHeight());

        // In mode 2, a newly started segment whose OSD time already lies outside the requested
        // window ends the session here, before speed or noise settings are applied.
        if (mPlayBackMode == 2 && (mCompleted || oldStatus != 2)) {
            boolean finished = isOSDTimeFinish();
            if (finished) {
                sendPlayFinishMsg(0);
                return;
            }
        }

        // For device playback the stored rate is re-applied to the new player; cloud playback gets
        // its speed only from sdkInitParam.iPlaybackSpeed, set in createEZMediaPlayer. A rate of 1
        // needs no call.
        if (!isPlayingCloud() && mPlaybackRate != 1) {
            adjustPlaySpeed(mPlaybackRate);
        }
        // The stored level is pushed to each new player, and a level of 0 turns noise cancelling
        // off.
        if (mNoiseCancellingLevel > 0) {
            setANRParam(true, mNoiseCancellingLevel);
        } else {
            setANRParam(false, 0);
        }

        sendMessage(104, getVideoWidth(), getVideoHeight());
        Calendar osdTime = getOSDTime();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " handlePlaySuccess:" +
                (osdTime != null ? osdTime.toString() : "start"));
        // The local play event is kept only for NetSDK playback; it gets the time of first display
        // and the resolution as width*height. Otherwise it is dropped.
        if (isPlayByNetSDK()) {
            if (appLocalPlayEvent != null) {
                appLocalPlayEvent.setDisplayTime(System.currentTimeMillis());
                appLocalPlayEvent.resolution = player.getVideoWidth() + "*" + player.getVideoHeight();
            }
        } else {
            appLocalPlayEvent = null;
        }
    }

    private boolean isOSDTimeFinish() {
        // With no player the answer is false. If the player has no OSD time yet and a handler
        // exists, the check is repeated once after 1000 ms: it sends message 106 if the segment is
        // over, or clears mCompleted otherwise. The immediate return is then false. With a time in
        // hand the answer is immediate, and a false answer also clears mCompleted.
        if (getEzMediaPlayer() == null) {
            return false;
        }
        EZMediaPlayer.EZOSDTime time = getEzMediaPlayer().getOSDTime();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish:" + time);

        if (time == null && getHandler() != null) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getEzMediaPlayer() == null || stopStatus) {
                        return;
                    }
                    EZMediaPlayer.EZOSDTime time = getEzMediaPlayer().getOSDTime();
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish:" + time);

                    if (isOSDTimeFinish(time)) {
                        sendPlayFinishMsg(0);
                    } else {
                        mCompleted = false;
                    }
                }
            }, 1000);
            return false;
        } else {
            if (time != null && isOSDTimeFinish(time)) {
                return true;
            } else {
                mCompleted = false;
                return false;
            }
        }
    }

    private boolean isOSDTimeFinish(EZMediaPlayer.EZOSDTime time) {
        // The OSD month is 1-based while Calendar.set takes 0-based months, hence time.month - 1.
        // Finished means the OSD time is more than 12000 ms before the segment start, or later
        // than stop plus the mode offset. For example, with start 10:00:00 an OSD of 09:59:40
        // gives 09:59:52 < 10:00:00, so it is finished; in mode 2 with stop 10:30:00 an OSD of
        // 10:30:03 exceeds 10:30:02, also finished.
        if (time == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(time.year, (time.month - 1), time.day, time.hour, time.min, time.sec);
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " isOSDTimeFinish:" + calendar);
        if (mRemotePlayBackFile != null && mRemotePlayBackFile.getStartTime() != null
                && mRemotePlayBackFile.getStartTime().getTimeInMillis()
                > calendar.getTimeInMillis() + getStartTimeOffset()) {
            return true;
        }
        if (mRemotePlayBackFile != null && mRemotePlayBackFile.getStopTime() != null
                && mRemotePlayBackFile.getStopTime().getTimeInMillis() + getStopTimeOffset()
                < calendar.getTimeInMillis()) {
            return true;
        }
        return false;
    }

    @Override
    public void seekCloudPlayback(Calendar calendar) throws PlayerException {
        // Seeking needs a live player (400001 otherwise) and does nothing after stop. A non-zero
        // SDK return is converted and thrown. On success the OSD time is set to the target so
        // getNextPlayTime works from the sought position.
        if (getEzMediaPlayer() == null) {
            throw new PlayerException(400001);
        }
        if(stopStatus){
            return;
        }
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " seekCloudPlayback:" + calendar);
        int ret = getEzMediaPlayer().seekCloudPlayback(CasUtils.convertCasTime(calendar));
        if (ret != 0) {
            throw new PlayerException(PlayerException.convertSdkError(ret));
        } else {
            setOSDTime(calendar);
        }
    }

    @Override
    public boolean onDetailError(int errorCode) {
        // Returning true means the error was handled here and the base class is skipped. The four
        // codes in the first group end the session as a normal finish with code 0.
        switch (errorCode) {
            case 240029:
            case 380355:
            case 380356:
            case 380357:
                sendPlayFinishMsg(0);
                return true;

            // The first 245402 skips to the next segment and passes the code on, so that if no
            // segment is left sendPlayFinishMsg can choose 105. A repeat before the next
            // successful start goes to the base handler.
            case 245402:
                if (!retryed) {
                    playNextFile(errorCode);
                    retryed = true;
                    return true;
                }
                break;

            // mSetTicketed is only ever set to true in this class, so for this object only the
            // first 380422 fetches a ticket and restarts; later ones go to the base handler.
            case 380422:
                if (!mSetTicketed) {
                    setTicket();
                    mSetTicketed = true;
                    return true;
                }
                break;

            default:
                break;
        }
        return super.onDetailError(errorCode);
    }

    @Override
    public void sendPlayFailMsg(int errorCode) {
        // Marks a NetSDK local event as failed with this code and drops it for other playback. The
        // session is then aborted, the report stop time stamped and message 105 sent. The event is
        // not submitted here; stop() submits it later.
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " mPlayBackMode:" + mPlayBackMode);
        if (isPlayByNetSDK()) {
            if (appLocalPlayEvent != null) {
                appLocalPlayEvent.resultCode = 1;
                appLocalPlayEvent.error = errorCode;
            }
        } else {
            appLocalPlayEvent = null;
        }
        setAbort();
        mPlayBackReportInfo.setStopTime();
        sendMessage(105, errorCode);
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " sendPlayFailMsg:" + errorCode);
    }

    private boolean checkPlayNextFile(int errorCode) {
        // Requires mRemotePlayBackFile to be set. A cloud segment first tries a time-based pick;
        // if none is found it moves to the next list index, for example index 2 of 5 becomes index
        // 3, starting at that file's own start with the session stop time. At index 4 of 5, or
        // with an empty list, the session finishes. A time-based pick that lands on the other kind
        // of file also finishes the session.
        boolean checked = false;
        PlayCloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
        RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
        if (cloudFile != null) {
            RemotePlayBackFile playBackFile = getNextPlayBackFile(true);
            if (playBackFile == null) {
                int index = mRemotePlayBackFile.getIndex();
                if (mCloudFileList == null || mCloudFileList.size() == 0
                        || index >= mCloudFileList.size() - 1) {
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile CloudFileList null");
                    sendPlayFinishMsg(errorCode);
                    return false;
                } else {
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile cloud index:" + (index + 1));
                    playBackFile = new RemotePlayBackFile();
                    PlayCloudFile file = mCloudFileList.get(index + 1);
                    playBackFile.setCloudFile(file);
                    playBackFile.setIndex(index + 1);
                    Calendar calendar = Utils.convertTimeMillisToCalendar(file.getStartTimeMillis());
                    playBackFile.setStartTime(calendar);
                    // The stop time is carried over unchanged, so the end of the whole session
                    // still bounds the next segment.
                    playBackFile.setStopTime(mRemotePlayBackFile.getStopTime());
                }
            } else if (playBackFile.getCloudFile() == null) {
                LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile CloudFile null");
                sendPlayFinishMsg(errorCode);
                return false;
            }
            checked = checkNextPlayFileTime(playBackFile);
        } else if (remoteFileInfo != null) {
            // Same fallback for device files: the time-based pick is preferred, then index + 1 in
            // mFileList, otherwise the session finishes with the given code.
            RemotePlayBackFile playBackFile = getNextPlayBackFile(false);
            if (playBackFile == null) {
                int index = mRemotePlayBackFile.getIndex();
                if (mFileList == null || mFileList.size() == 0
                        || index >= mFileList.size() - 1) {
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile FileList null");
                    sendPlayFinishMsg(errorCode);
                    return false;
                } else {
                    LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile file index:" + (index + 1));
                    playBackFile = new RemotePlayBackFile();
                    RemoteFileInfo file = mFileList.get(index + 1);
                    playBackFile.setRemoteFileInfo(file);
                    playBackFile.setStartTime(file.startTime);
                    playBackFile.setIndex(index + 1);
                    playBackFile.setStopTime(mRemotePlayBackFile.getStopTime());
                }
            } else if (playBackFile.getRemoteFileInfo() == null) {
                LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile RemoteFileInfo null");
                sendPlayFinishMsg(errorCode);
                return false;
            }
            checked = checkNextPlayFileTime(playBackFile);
        } else {
            // A segment with neither a cloud file nor a device file cannot be continued, so the
            // session finishes.
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkPlayNextFile File null");
            sendPlayFinishMsg(errorCode);
            return false;
        }

        return checked;
    }

    private boolean checkNextPlayFileTime(RemotePlayBackFile playBackFile) {
        // A null candidate, or one with no file of either kind, sends message 106 and leaves the
        // current segment alone. The logging below dereferences both segments' times, so their
        // start and stop times must be non-null.
        if (playBackFile == null || (playBackFile.getCloudFile() == null
                && playBackFile.getRemoteFileInfo() == null)) {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime File null");
            sendMessage(106, 0);
            return false;
        }
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime old start time:"
                + mRemotePlayBackFile.getStartTime().toString());
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime start time:"
                + playBackFile.getStartTime().toString());
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime stop time:"
                + playBackFile.getStopTime().toString());

        // The candidate is accepted only if it starts strictly later than the current segment and
        // no later than its own stop. For example, with the current start at 10:00, a candidate at
        // 10:05 with stop 11:00 passes, while a candidate at 10:00 fails.
        if (mRemotePlayBackFile.getStartTime().getTimeInMillis() < playBackFile.getStartTime().getTimeInMillis()
                && playBackFile.getStartTime().getTimeInMillis() <= playBackFile.getStopTime().getTimeInMillis()) {
            mRemotePlayBackFile = playBackFile;
            return true;
        } else {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " checkNextPlayFileTime time error");
            // On rejection the candidate still becomes the current segment before message 106 is
            // sent, so later lookups work from its times.
            mRemotePlayBackFile = playBackFile;
            sendMessage(106, 0);
            return false;
        }
    }

    private void sendPlayFinishMsg(int errorCode) {
        // Code 0 always sends 106. A non-zero code sends 105 when the next play time is unknown or
        // still at or before the session stop time, otherwise 106. For example, with stop 11:00 a
        // next time of 10:40 gives 105, while 11:00:05 gives 106. Needs a segment with a stop time
        // when the code is non-zero.
        int what = 106;
        if (errorCode != 0) {
            Calendar next = getNextPlayTime();
            if (next == null
                    || next.getTimeInMillis() <= mRemotePlayBackFile.getStopTime().getTimeInMillis()) {
                what = 105;
            }
        }
        // Every finish aborts the session, stamps the report's stop time and submits the local
        // event before the message goes out.
        setAbort();
        mPlayBackReportInfo.setStopTime();
        submitAppLocalPlayEvent();
        sendMessage(what, errorCode);
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " sendPlayFinishMsg:" + what);
    }

    private RemotePlayBackFile getNextPlayBackFile(boolean isCloudRecord) {
        // The lookup time is the OSD time plus the mode's stop offset; with no OSD time at all
        // there is nothing to look up and the result is null.
        Calendar thisTime = getNextPlayTime();
        if (thisTime == null) {
            return null;
        }
        RemotePlayBackFile playBackFile = new RemotePlayBackFile();
        PlayCloudFile oCloudFile = mRemotePlayBackFile.getCloudFile();
        RemoteFileInfo oRemoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
        Calendar stopTime = mRemotePlayBackFile.getStopTime();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " getNextPlayBackFile startTime:" + thisTime.toString());

        // The current device file is kept, restarting at the lookup time, while its end still lies
        // after that time.
        if ((oRemoteFileInfo != null && oRemoteFileInfo.endTime.getTimeInMillis() > thisTime.getTimeInMillis())) {
            playBackFile.setStartTime(thisTime);
            playBackFile.setRemoteFileInfo(oRemoteFileInfo);
            playBackFile.setStopTime(stopTime);
            playBackFile.setIndex(mRemotePlayBackFile.getIndex());
            return playBackFile;
        } else if ((oCloudFile != null && Utils.convertTimeMillisToCalendar(oCloudFile.getStartTimeMillis()).getTimeInMillis() > thisTime.getTimeInMillis())) {
            playBackFile.setStartTime(thisTime);
            playBackFile.setStopTime(stopTime);
            playBackFile.setCloudFile(oCloudFile);
            playBackFile.setIndex(mRemotePlayBackFile.getIndex());
            return playBackFile;
        } else {
            // Next comes a search for a file containing the lookup time in [start, end): the cloud
            // list first when isCloudRecord, otherwise the device list first. Each hit restarts at
            // the lookup time with that file's list index.
            if (isCloudRecord) {
                if (mCloudFileList != null && mCloudFileList.size() > 0) {
                    for (int i = 0; i < mCloudFileList.size(); i++) {
                        PlayCloudFile cloudFile = mCloudFileList.get(i);
                        Calendar startTime = Utils.convertTimeMillisToCalendar(cloudFile.getStartTimeMillis());
                        Calendar endTime = Utils.convertTimeMillisToCalendar(cloudFile.getEndTimeMillis());
                        if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                                && thisTime.getTimeInMillis() < endTime.getTimeInMillis()) {
                            playBackFile.setStartTime(thisTime);
                            playBackFile.setStopTime(stopTime);
                            playBackFile.setCloudFile(cloudFile);
                            playBackFile.setIndex(i);
                            return playBackFile;
                        }
                    }
                }

                if (mFileList != null && mFileList.size() > 0) {
                    for (int i = 0; i < mFileList.size(); i++) {
                        RemoteFileInfo remoteFileInfo = mFileList.get(i);
                        Calendar startTime = remoteFileInfo.startTime;
                        Calendar endTime = remoteFileInfo.endTime;
                        if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                                && thisTime.getTimeInMillis() < endTime.getTimeInMillis()) {
                            playBackFile.setStartTime(thisTime);
                            playBackFile.setRemoteFileInfo(remoteFileInfo);
                            playBackFile.setStopTime(stopTime);
                            playBackFile.setIndex(i);
                            return playBackFile;
                        }
                    }
                }
            } else {
                if (mFileList != null && mFileList.size() > 0) {
                    for (int i = 0; i < mFileList.size(); i++) {
                        RemoteFileInfo remoteFileInfo = mFileList.get(i);
                        Calendar startTime = remoteFileInfo.startTime;
                        Calendar endTime = remoteFileInfo.endTime;
                        if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                                && thisTime.getTimeInMillis() < endTime.getTimeInMillis()) {
                            playBackFile.setStartTime(thisTime);
                            playBackFile.setRemoteFileInfo(remoteFileInfo);
                            playBackFile.setStopTime(stopTime);
                            playBackFile.setIndex(i);
                            return playBackFile;
                        }
                    }
                }

                if (mCloudFileList != null && mCloudFileList.size() > 0) {
                    for (int i = 0; i < mCloudFileList.size(); i++) {
                        PlayCloudFile cloudFile = mCloudFileList.get(i);
                        Calendar startTime = Utils.convertTimeMillisToCalendar(cloudFile.getStartTimeMillis());
                        Calendar endTime = Utils.convertTimeMillisToCalendar(cloudFile.getEndTimeMillis());
                        if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                                && thisTime.getTimeInMillis() < endTime.getTimeInMillis()) {
                            playBackFile.setStartTime(thisTime);
                            playBackFile.setStopTime(stopTime);
                            playBackFile.setCloudFile(cloudFile);
                            playBackFile.setIndex(i);
                            return playBackFile;
                        }
                    }
                }
            }
        }

        // When no file contains the time, each list checks whether the time falls inside its
        // overall span, from the first start to the last end. Such a time lies in a gap between
        // files, so playback can jump ahead.
        boolean exitCloud = false;
        boolean exitFile = false;
        if (isCloudRecord) {
            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                Calendar startTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(0).getStartTimeMillis());
                Calendar endTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(mCloudFileList.size() - 1).getEndTimeMillis());
                if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis() && endTime.getTimeInMillis() > thisTime.getTimeInMillis()) {
                    exitCloud = true;
                }
            }
            if (mFileList != null && mFileList.size() > 0) {
                Calendar startTime = mFileList.get(0).startTime;
                Calendar endTime = mFileList.get(mFileList.size() - 1).endTime;
                if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis() && endTime.getTimeInMillis() > thisTime.getTimeInMillis()) {
                    exitFile = true;
                }
            }
        } else {
            if (mFileList != null && mFileList.size() > 0) {
                Calendar startTime = mFileList.get(0).startTime;
                Calendar endTime = mFileList.get(mFileList.size() - 1).endTime;
                if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                        && endTime.getTimeInMillis() > thisTime.getTimeInMillis()) {
                    exitFile = true;
                }
            }
            if (mCloudFileList != null && mCloudFileList.size() > 0) {
                Calendar startTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(0).getStartTimeMillis());
                Calendar endTime = Utils.convertTimeMillisToCalendar(mCloudFileList.get(mCloudFileList.size() - 1).getEndTimeMillis());
                if (startTime.getTimeInMillis() <= thisTime.getTimeInMillis()
                        && endTime.getTimeInMillis() > thisTime.getTimeInMillis()) {
                    exitCloud = true;
                }
            }
        }

        // The cloud span is tried before the device span whatever isCloudRecord says. For example,
        // files at 10:00-10:10 and 10:20-10:30 with a time of 10:12 fall in the gap, and the jump
        // is to index 1 starting at 10:20.
        if (exitCloud) {
            for (int i = 0; i < mCloudFileList.size(); i++) {
                PlayCloudFile cloudFile = mCloudFileList.get(i);
                Calendar startTime = Utils.convertTimeMillisToCalendar(cloudFile.getStartTimeMillis());
                if (thisTime.getTimeInMillis() <= startTime.getTimeInMillis()) {
                    playBackFile.setStartTime(startTime);
                    playBackFile.setCloudFile(cloudFile);
                    playBackFile.setStopTime(stopTime);
                    playBackFile.setIndex(i);
                    return playBackFile;
                }
            }
        } else if (exitFile) {
            for (int i = 0; i < mFileList.size(); i++) {
                RemoteFileInfo remoteFileInfo = mFileList.get(i);
                Calendar startTime = remoteFileInfo.startTime;
                if (thisTime.getTimeInMillis() <= startTime.getTimeInMillis()) {
                    playBackFile.setStartTime(startTime);
                    playBackFile.setRemoteFileInfo(remoteFileInfo);
                    playBackFile.setStopTime(stopTime);
                    playBackFile.setIndex(i);
                    return playBackFile;
                }
            }
        }
        // Null when the time lies outside both lists' spans or both lists are empty.
        return null;
    }

    private void setTicket() {
        // Runs on playExecutor. The ticket for this camera and stream type is stored in the global
        // map under "accessToken-streamType" when one is returned. Restart is attempted whether
        // the fetch succeeded or threw, and a failed restart reports 380422.
        playExecutor.execute(() -> {
            if (stopStatus) {
                return;
            }
            try {
                String startKey = cameraInfo.getAccessToken() + "-" + cameraInfo.getStreamType();
                String ticket = deviceInfo.getTicket(cameraInfo.getStreamType());
                if (ticket != null) {
                    GlobalHolder.getCloudPlaybackTickets().put(startKey, ticket);
                }
                try {
                    if (stopStatus) {
                        return;
                    }
                    restart();
                } catch (Exception e) {
                    e.printStackTrace();
                    sendPlayFailMsg(380422);
                }
            } catch (Exception e) {
                LogHelper.w(TAG, e);
                try {
                    if (stopStatus) {
                        return;
                    }
                    restart();
                } catch (Exception e2) {
                    e2.printStackTrace();
                    sendPlayFailMsg(380422);
                }
            }
        });
    }

    private void setPlayerCallback() {
        // Must follow setEzMediaPlayer, since the listener is attached to whatever player is
        // current.
        getEzMediaPlayer().setCompletionListener(mOnCompletionListener);
    }

    private void createEZMediaPlayer() throws Exception {
        // Throws only when the already-logged-in path fails to log in; the other login path
        // swallows its failure and continues without a NetSDK user.
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " createEZMediaPlayer mPlayBackMode:" + mPlayBackMode
                + ", LastLoginStatus:" + deviceInfo.getLastLoginStatus());
        // Cleared first so that a failure partway through does not leave the previous segment's
        // parameters in place.
        sdkInitParam = null;
        // This local may be the subordinate device. Login state is read, and the login made, through the
        // field this.deviceInfo.
        DeviceParam deviceInfo = getDeviceInfo();
        // loginID stays -1 unless a NetSDK login succeeds. isLoginedDevice records the login so
        // that stop() logs out.
        int loginID = -1;
        int iStreamSource = 2;
        if (deviceInfo != null && cameraInfo != null) {
            if (this.deviceInfo.isLoggedIn()) {
                try {
                    loginID = this.deviceInfo.loginDevice();
                    isLoginedDevice = true;
                } catch (PlayerException e) {
                    LogHelper.w(TAG, e);
                    throw e;
                }
            } else if (isLoginDevice) {
                if (this.deviceInfo.getLastLoginStatus()) {
                    try {
                        loginID = this.deviceInfo.loginDevice();
                        isLoginedDevice = true;
                    } catch (PlayerException e) {
                        e.printStackTrace();
                    }
                } else {
                    checkLoginDevice();
                }
            }
            // Source 3 is used when the segment has no device file, and 2 otherwise;
            // isPlayingCloud relies on 3.
            iStreamSource = mRemotePlayBackFile.getRemoteFileInfo() == null ? 3 : 2;
            sdkInitParam = InitParamConverter.convertStreamInitParam(getDeviceInfo(), cameraInfo, iStreamSource);
            if (loginID == -1) {
                sdkInitParam.iChannelNumber = getChannelNo();
            } else {
                LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + "Login NetSDK Success. loginID = " + loginID);
                sdkInitParam.iNetSDKUserId = loginID;
                sdkInitParam.iChannelNumber = getChannelNo();
                // With a login, the NetSDK channel is the plain channel when the device reports
                // logged in, and is otherwise looked up through findChannel with isIPChan.
                sdkInitParam.iNetSDKChannelNumber = this.deviceInfo.isLoggedIn() ? getChannelNo() : this.deviceInfo.findChannel(getChannelNo(), isIPChan);
            }
        } else {
            // Without a device or camera, a minimal parameter is built from global values and the
            // device's client session, with the literal "NULL" sent when the session is empty.
            iStreamSource = mRemotePlayBackFile.getRemoteFileInfo() == null ? 3 : 2;
            sdkInitParam = getStreamInitParam(iStreamSource);
            String streamUrl = this.deviceInfo.getClientSession();
            sdkInitParam.szClientSession = TextUtils.isEmpty(streamUrl) ? "NULL" : streamUrl;
        }
        // Speed is written last so that it overrides whatever the converter set.
        if (sdkInitParam != null) {
            sdkInitParam.iPlaybackSpeed = mPlaybackRate;
        }

    }

    private InitParam getStreamInitParam(int iStreamSource) {
        // Stream type is fixed at 1 and the channel count is filled only when a device is known.
        // The report's serial and channel are updated to the values actually sent.
        InitParam initParam = new InitParam();
        initParam.iStreamInhibit = 0;
        initParam.szHardwareCode = GlobalHolder.globalParam.getHardwareCode();
        initParam.iStreamSource = iStreamSource;
        initParam.iStreamType = 1;
        initParam.iChannelNumber = getChannelNo();
        initParam.szDevSerial = getDeviceID();
        initParam.iClnType = GlobalHolder.globalParam.getAppType();
        if (getDeviceInfo() != null) {
            initParam.iChannelCount = getDeviceInfo().getSupportChannelNum();
        }
        initParam.szLid = GlobalHolder.globalParam.getDcLogLifecycleId();
        mPlayBackReportInfo.setSn(initParam.szDevSerial);
        mPlayBackReportInfo.setCn(initParam.iChannelNumber);
        return initParam;
    }

    @Override
    public synchronized void start() throws PlayerException {
        start(null);
    }

    public synchronized void start(String secretKey) throws PlayerException {
        // Preconditions: a segment is set and no player exists (400001), and the network is
        // available (400012). A stop already in progress returns quietly instead of throwing. Any
        // exception while building the parameters becomes 9000000.
        if (mRemotePlayBackFile == null || getEzMediaPlayer() != null) {
            throw new PlayerException(400001);
        }
        if(stopStatus){
            return;
        }
        if (!NetworkHelper.getInstance().isAvailable()) {
            throw new PlayerException(400012);
        }

        mPlayBackReportInfo.setStartTime();
        LogHelper.d(TAG, () -> getDeviceID() + "/" + getChannelNo() + " startPlay start time:" + System.currentTimeMillis());
        sendMessage(102, 0);

        try {
            createEZMediaPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            throw new PlayerException(9000000);
        }

        // Has to follow createEZMediaPlayer, which produces the sdkInitParam this fills.
        setCloudServerInfo();

        if (sdkInitParam != null) {
            // getSubordinateDeviceInfo falls back to deviceInfo, so the passed-in string key is
            // used only when neither device is set. A key mismatch throws PasswordErrorException.
            if (getSubordinateDeviceInfo() != null) {
                if (!setPlayerSecretKey(getSubordinateDeviceInfo())) {
                    throw new PasswordErrorException();
                }
            } else if (!setPlayerSecretKey(secretKey)) {
                throw new PasswordErrorException();
            }
        }

        if (sdkInitParam.iNetSDKUserId >= 0) {
            // A local play event is created only when a NetSDK user id was set; its type is 2 when
            // the device reports logged in and 4 otherwise.
            appLocalPlayEvent = new AppLocalPlayEvent(getDeviceInfo().isLoggedIn() ? 2 : 4, getDeviceID(), getChannelNo(), getScreenCount());
        }

        // stopStatus is checked again between setup steps so that a stop arriving during setup
        // prevents the player from starting.
        if(stopStatus){
            return;
        }

        String startTime = CasUtils.convertCasTime(mRemotePlayBackFile.getStartTime());
        String stopTime = CasUtils.convertCasTime(mRemotePlayBackFile.getStopTime());
        sdkInitParam.szStartTime = startTime;
        sdkInitParam.szStopTime = stopTime;

        // An FEC player supplied through setFECMediaPlayer gets an EZFECMediaPlayer, which is also
        // stored as the current player; otherwise a plain EZMediaPlayer is used.
        if (fecMediaPlayer != null) {
            EZFECMediaPlayer mediaPlayer = new EZFECMediaPlayer(mStreamClientManager.getEzStreamClientManager(), sdkInitParam);
            setEzMediaPlayer(mediaPlayer);
            fecMediaPlayer.setEZFECMediaPlayer(mediaPlayer, 2);
        } else {
            setEzMediaPlayer(new EZMediaPlayer(mStreamClientManager.getEzStreamClientManager(), sdkInitParam));
        }
        setPlayerCallback();
        if(cameraInfo != null && cameraInfo.getConvertParam() != null){
            getEzMediaPlayer().setPlaybackConvert(
                    cameraInfo.getConvertParam().resolution, cameraInfo.getConvertParam().frameRate,
                    cameraInfo.getConvertParam().bitrate);
        }
        // mSecretKey holds the password chosen by setPlayerSecretKey and is applied only when
        // non-empty.
        if (!TextUtils.isEmpty(mSecretKey)) {
            getEzMediaPlayer().setSecretKey(mSecretKey);
        }

        LogHelper.d(TAG, "startTime:" + startTime + ", stopTime:" + stopTime);
        // The OSD time starts at the segment start, so next-segment lookups have a time before any
        // frame is shown.
        setOSDTime(mRemotePlayBackFile.getStartTime());
        if(stopStatus){
            return;
        }

        // Recorded just before status 1 and the SDK start, so it measures from the actual start
        // request.
        startPlayTime = SystemClock.elapsedRealtime();

        setPlayStatus(1);
        LogHelper.d(TAG, "EzMediaPlayer start play." + sdkInitParam + deviceInfo.getDeviceSerial() + "-" + cameraInfo.getSerialNo());
        setPosInfoConfig();
        getEzMediaPlayer().start();
        setMakeKeyFrame();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " startPlay done");

    }

    private void setCloudServerInfo() {
        // Only cloud segments with built parameters are touched. An empty remark triggers one
        // fetch of the file detail from the device, and on a return of 0 the refreshed remark is
        // used.
        if (mRemotePlayBackFile == null || sdkInitParam == null) {
            return;
        }
        PlayCloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
        if (cloudFile == null) {
            return;
        }
        String remark = cloudFile.remark;
        if (TextUtils.isEmpty(remark)
                && deviceInfo.fetchFileDetail(cloudFile, getChannelNo()) == 0) {
            remark = cloudFile.remark;
        }

        if (!TextUtils.isEmpty(remark)) {
            // The remark is read as host:port; any other number of colon-separated parts leaves
            // the server unset. A non-IPv4 host is resolved through getInetAddress, and the port
            // is applied only when it is all digits.
            String[] ips = remark.split(":");
            if (ips.length == 2) {
                if (!Utils.isIpV4(ips[0])) {
                    sdkInitParam.szCloudServerIP = getInetAddress(ips[0]);
                } else {
                    sdkInitParam.szCloudServerIP = ips[0];
                }

                if (TextUtils.isDigitsOnly(ips[1])) {
                    sdkInitParam.iCloudServerPort = Integer.parseInt(ips[1]);
                }
            }
        }

        // Storage version and video type come from the segment when there is no list, from the
        // only entry of a one-file list, or from the first entry when the first and last share a
        // playSpeed; otherwise the converter's values stay.
        if (mCloudFileList == null) {
            sdkInitParam.iStorageVersion = cloudFile.playSpeed;
            sdkInitParam.iVideoType = cloudFile.playbackIndex;
        } else if (mCloudFileList.size() == 1) {
            sdkInitParam.iStorageVersion = mCloudFileList.get(0).playSpeed;
            sdkInitParam.iVideoType = mCloudFileList.get(0).playbackIndex;
        } else if (mCloudFileList.get(0).playSpeed == mCloudFileList.get(mCloudFileList.size() - 1).playSpeed) {
            sdkInitParam.iStorageVersion = mCloudFileList.get(0).playSpeed;
            sdkInitParam.iVideoType = mCloudFileList.get(0).playbackIndex;
        }
    }

    /**
     * Maps a host to "ip|savedMillis". It is accessed only through the two synchronized helpers
     * below.
     */
    private static HashMap<String, String> mInetAddressMap = new HashMap<>();

    /***
     * 获取域名对应的ip地址
     *
     */
    public static String getInetAddress(String domain) {
        // Returns null for an empty domain or when no address resolves. Up to two lookups are
        // made, the first IPv4 address wins, and an IPv6 address is used only when no IPv4 address
        // appears. Results are cached for 24 hours.
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        String inetHost = domain.replace("http://", "");
        String inetHostV4 = null;

        String cacheInetHost = getCacheInetAddress(inetHost);
        if (!TextUtils.isEmpty(cacheInetHost)) {
            return cacheInetHost;
        }

        InetAddress[] inetArr = null;
        for (int i = 0; i < 2; i++) {
            try {
                inetArr = InetAddress.getAllByName(inetHost);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A failed lookup leaves inetArr as it was, so the second pass retries or reuses the
            // earlier result.
            if (inetArr == null) {
                continue;
            }
            String inetHostV6 = null;
            for (InetAddress inet : inetArr) {
                if (TextUtils.isEmpty(inet.getHostAddress())) {
                    continue;
                }
                if (inet instanceof Inet4Address) {
                    inetHostV4 = inet.getHostAddress();
                    break;
                }

                if (inetHostV6 == null) {
                    inetHostV6 = inet.getHostAddress();
                }
            }
            // falls back to the IPv6 address only when no IPv4 address was found
            if (TextUtils.isEmpty(inetHostV4) && inetHostV6 != null) {
                inetHostV4 = inetHostV6;
                break;
            }
        }

        if (!TextUtils.isEmpty(inetHostV4)) {
            cacheInetAddress(inetHost, inetHostV4);
            return inetHostV4;
        }
        return null;
    }

    /***
     * 获取ip缓存
     *
     */
    private static synchronized String getCacheInetAddress(String inetHost) {
        // Entries live for 24 * 60 * 60 * 1000 = 86,400,000 ms. For example, one saved at T and
        // read at T + 25 h is removed and null is returned. Malformed entries are removed as well.
        String value = mInetAddressMap.get(inetHost);
        if (!TextUtils.isEmpty(value)) {
            String[] values = value.split("\\|");
            if (values != null && values.length == 2) {
                try {
                    long time = Long.parseLong(values[1]);
                    if (System.currentTimeMillis() - time < 24 * 60 * 60 * 1000) {
                        return values[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        mInetAddressMap.remove(inetHost);
        return null;
    }

    /***
     * 保存ip缓存
     *
     */
    private static synchronized void cacheInetAddress(String inetHost, String inetHostV4) {
        // The value is stored with the current time, so getCacheInetAddress can judge its age.
        mInetAddressMap.put(inetHost, inetHostV4 + "|" + System.currentTimeMillis());
    }


    private boolean isPlayingCloud() {
        // True only for source 3, which createEZMediaPlayer sets when the segment has no device
        // file.
        return sdkInitParam != null && sdkInitParam.iStreamSource == 3;
    }

    /**
     * Both keys are cleared first so a key from the previous file is not reused. For a cloud file,
     * recordType 0 or no storageId needs no key. Otherwise the device password or the cloud
     * safe-mode password is used, whichever md5md5-matches storageId ignoring case. No match
     * returns false.
     */
    private boolean setPlayerSecretKey(DeviceParam deviceInfo) {
        if (deviceInfo == null || mRemotePlayBackFile == null || sdkInitParam == null) {
            return false;
        }
        mSecretKey = null;
        sdkInitParam.szPermanetkey = null;
        PlayCloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
        RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();
        if (cloudFile != null) {
            if (cloudFile.recordType == 0 || TextUtils.isEmpty(cloudFile.storageId)) {
                return true;
            }

            String devicePassword = deviceInfo.getDevicePassword();
            String startKey = Utils.md5md5(devicePassword);
            String cloudSafeModePasswd = deviceInfo.getCloudSafeModePasswd();
            String startKey1 = Utils.md5md5(cloudSafeModePasswd);

            if (!TextUtils.isEmpty(devicePassword) && startKey != null && startKey.equalsIgnoreCase(cloudFile.storageId)) {
                sdkInitParam.szPermanetkey = cloudFile.storageId;
                mSecretKey = devicePassword;
            } else if (!TextUtils.isEmpty(cloudSafeModePasswd) && startKey1 != null && startKey1.equalsIgnoreCase(cloudFile.storageId)) {
                sdkInitParam.szPermanetkey = cloudFile.storageId;
                mSecretKey = cloudSafeModePasswd;
            } else {
                return false;
            }
        } else if (remoteFileInfo != null) {
            // Device files with a non-zero channel match on the device password or the local
            // safe-mode password. Channel 0 takes its permanent key from encryptPwd when the device
            // is logged in or encrypts its video.
            if (remoteFileInfo.channelNo != 0 && !TextUtils.isEmpty(remoteFileInfo.storageId)) {
                String devicePassword = deviceInfo.getDevicePassword();
                String startKey = Utils.md5md5(devicePassword);
                String localSafeModePasswd = deviceInfo.getLocalSafeModePasswd();
                String startKey2 = Utils.md5md5(localSafeModePasswd);

                if (!TextUtils.isEmpty(devicePassword) && startKey.equalsIgnoreCase(remoteFileInfo.storageId)) {
                    sdkInitParam.szPermanetkey = remoteFileInfo.storageId;
                    mSecretKey = devicePassword;
                } else if (!TextUtils.isEmpty(localSafeModePasswd) && startKey2.equalsIgnoreCase(remoteFileInfo.storageId)) {
                    sdkInitParam.szPermanetkey = remoteFileInfo.storageId;
                    mSecretKey = localSafeModePasswd;
                } else {
                    return false;
                }
            } else if (remoteFileInfo.channelNo == 0
                    && (deviceInfo.isLoggedIn() || deviceInfo.isVideoEncrypted()) && deviceInfo.getDevicePassword() != null) {
                sdkInitParam.szPermanetkey = deviceInfo.getEncryptPwd();
                mSecretKey = deviceInfo.getDevicePassword();
            }
        }
        return true;
    }

    private boolean setPlayerSecretKey(String secretKey) {
        // Same rules as the DeviceParam overload, but checked against the caller's key. A device
        // file needs no key when its channel is 0 or it has no storageId. Otherwise the key's
        // md5md5 must equal storageId, ignoring case, or the method returns false.
        if (mRemotePlayBackFile == null || sdkInitParam == null) {
            return false;
        }
        mSecretKey = null;
        sdkInitParam.szPermanetkey = null;
        PlayCloudFile cloudFile = mRemotePlayBackFile.getCloudFile();
        RemoteFileInfo remoteFileInfo = mRemotePlayBackFile.getRemoteFileInfo();

        if (cloudFile != null) {
            if (cloudFile.recordType == 0 || TextUtils.isEmpty(cloudFile.storageId)) {
                return true;
            }

            String startKey = Utils.md5md5(secretKey);
            if (TextUtils.isEmpty(secretKey) || !startKey.equalsIgnoreCase(cloudFile.storageId)) {
                return false;
            } else {
                sdkInitParam.szPermanetkey = cloudFile.storageId;
                mSecretKey = secretKey;
            }
        } else if (remoteFileInfo != null) {
            if (remoteFileInfo.channelNo == 0 || TextUtils.isEmpty(remoteFileInfo.storageId)) {
                return true;
            }

            String startKey = Utils.md5md5(secretKey);
            if (TextUtils.isEmpty(secretKey) || !startKey.equalsIgnoreCase(remoteFileInfo.storageId)) {
                return false;
            } else {
                sdkInitParam.szPermanetkey = remoteFileInfo.storageId;
                mSecretKey = secretKey;
            }
        }
        return true;
    }

    @Override
    public synchronized void stop() {
        // A start still pending at status 1 is marked as failed with -2 before the status resets.
        // Without a player only the status changes.
        if (getPlayStatus() == 1 && appLocalPlayEvent != null) {
            appLocalPlayEvent.resultCode = 1;
            appLocalPlayEvent.error = -2;
        }
        setPlayStatus(0);
        if (getEzMediaPlayer() == null) {
            return;
        }

        Calendar time = getOSDTime();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " stopPlay:" +
                (time != null ? time.toString() : "end"));
        // Order matters: recording stops before the player does, the login made by
        // createEZMediaPlayer is released, and statistics are read before the player reference is
        // cleared.
        stopRecord();
        getEzMediaPlayer().stop();
        if (isLoginedDevice && getDeviceInfo() != null) {
            getDeviceInfo().logout();
        }
        getPlayStatistics(getEzMediaPlayer().getRootStatistics(), getEzMediaPlayer().getSubStatistics());
        setEzMediaPlayer(null);
        submitAppLocalPlayEvent();
        super.stop();
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " stopPlay release");
    }

    private void getPlayStatistics(final String root, final String[] sub) {
        // Slot 0 is reserved for the root statistics, so two sub entries give an array of 3. The
        // master event is cloned now so that later changes to it do not reach the report.
        String[] trackArr = new String[sub != null ? sub.length + 1 : 1];
        if (sub != null) {
            System.arraycopy(sub, 0, trackArr, 1, sub.length);
        }
        final AppPlaybackMasterEvent playStatistics = mPlayBackReportInfo.clone();

        GlobalHolder.getLocalExecutor().execute(() -> {
            // Runs on the local executor. It reports only when the device is not logged in and
            // root statistics exist; each sub entry is merged with a fresh sub event.
            if (!deviceInfo.isLoggedIn() && root != null) {
                playStatistics.setPbp(mPlayBackMode);
                playStatistics.setStopTime();
                String jsonTrackStatistics = JsonUtils.combineJson(playStatistics, root);
                trackArr[0] = jsonTrackStatistics;


                for (int i = 1; i < trackArr.length; i++) {
                    String jsonString = JsonUtils.combineJson(new AppPlaybackSubEvent(), trackArr[i]);
                    trackArr[i] = jsonString;
                }
                GlobalHolder.globalParam.onDcLog(trackArr);
            }
        });
    }


    @Override
    public synchronized void pause() throws PlayerException {
        // Needs a player (400001 otherwise) and is ignored after stop. Cloud playback checks the
        // SDK's return code, while device playback pauses without one.
        int ret;
        if (getEzMediaPlayer() == null) {
            throw new PlayerException(400001);
        }
        if(stopStatus){
            return;
        }
        Calendar time = getOSDTime();
        if (isPlayingCloud()) {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " pauseCloudPlayback:" +
                    (time != null ? time.toString() : "end"));
            ret = getEzMediaPlayer().pauseCloudPlayback();
            if (ret != 0) {
                throw new PlayerException(PlayerException.convertSdkError(ret));
            }
        } else {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " pause:" +
                    (time != null ? time.toString() : "end"));
            getEzMediaPlayer().pausePlayback();
        }
    }

    @Override
    public synchronized void resume() throws PlayerException {
        // Mirrors pause: the same preconditions, with the return code checked only for cloud
        // playback.
        int ret;
        if (getEzMediaPlayer() == null) {
            throw new PlayerException(400001);
        }
        if(stopStatus){
            return;
        }
        if (isPlayingCloud()) {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " resumeCloudPlayback");
            ret = getEzMediaPlayer().resumeCloudPlayback();
            if (ret != 0) {
                throw new PlayerException(PlayerException.convertSdkError(ret));
            }
        } else {
            LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " resume");
            getEzMediaPlayer().resumePlayback();
        }
    }

    @Override
    public boolean adjustPlaySpeed(int playSpeed) {
        // Without a player, or after stop, the rate is only stored and is applied at the next
        // start through the init parameter or handlePlaySuccess. Message 217 is sent on both
        // outcomes with the stored rate, which on failure is still the old one.
        if (getEzMediaPlayer() == null || stopStatus) {
            mPlaybackRate = playSpeed;
            return true;
        }
        boolean ret = getEzMediaPlayer().setPlaybackRate(playSpeed);
        if (ret) {
            mPlaybackRate = playSpeed;
            LogHelper.d(TAG, "adjustPlaySpeed success:" + mPlaybackRate);
            sendMessage(217, mPlaybackRate);
            return true;
        } else {
            LogHelper.d(TAG, "adjustPlaySpeed fail:" + mPlaybackRate);
            sendMessage(217, mPlaybackRate);
            return false;
        }
    }

    @Override
    public int getPlaySpeed() {
        return mPlaybackRate;
    }

    private Calendar getNextPlayTime() {
        // osdTime is copied into a new Calendar so that adding the offset leaves it unchanged;
        // getOSDTime is the fallback. For example, an OSD of 10:15:00 in mode 2 gives 10:15:02.
        // Null when neither is available.
        Calendar thisTime = osdTime != null ? Calendar.getInstance() : getOSDTime();
        if (osdTime != null) {
            thisTime.setTimeInMillis(osdTime.getTimeInMillis());
        }
        if (thisTime != null) {
            thisTime.add(Calendar.MILLISECOND, getStopTimeOffset());
        }
        return thisTime;
    }

    @Override
    public int getStartTimeOffset(){
        // A fixed 12000 ms tolerance before the segment start, used by isOSDTimeFinish.
        return 12000;
    }

    @Override
    public int getStopTimeOffset() {
        // Mode 1 gives 500 ms, mode 2 gives 2000 ms, mode 4 gives 0 ms and every other mode 10000
        // ms. The value shifts both the next-segment lookup time and the stop bound in
        // isOSDTimeFinish.
        int stopTimeOffset;
        switch (mPlayBackMode) {
            case 1:
                stopTimeOffset = 500;
                break;

            case 2:
                stopTimeOffset = 2000;
                break;

            case 4:
                stopTimeOffset = 0;
                break;

            default:
                stopTimeOffset = 10000;
                break;
        }

        return stopTimeOffset;
    }

    @Override
    public AppPlaybackMasterEvent getPlayBackReportInfo() {
        return mPlayBackReportInfo;
    }

    private DeviceParam getDeviceInfo(){
        // Device files always use the main device; cloud segments and the unset case use the
        // subordinate device when there is one.
        if (mRemotePlayBackFile != null && mRemotePlayBackFile.getRemoteFileInfo() != null) {
            return deviceInfo;
        }
        return getSubordinateDeviceInfo();
    }

    private DeviceParam getSubordinateDeviceInfo() {
        return subordinateDeviceInfo != null ? subordinateDeviceInfo : deviceInfo;
    }

    @Override
    public String getPlayTypeString() {
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " getPlayType:" + getPlayType());
        String msg;
        // A fixed label per mode, with one for unknown modes, is prefixed to the play-type text
        // derived from the current init parameter.
        switch (mPlayBackMode) {
            case 0:
                msg = "时间轴回放->";
                break;

            case 1:
                msg = "列表回放->";
                break;

            case 2:
                msg = "消息回放->";
                break;

            case 3:
                msg = "HC回放->";
                break;

            case 4:
                msg = "云存储回放->";
                break;

            default:
                msg = "未知->";
                break;
        }

        msg += Utils.getPlayTypeString(getPlayType(), sdkInitParam);
        return msg;
    }

    @Override
    public void setFECMediaPlayer(IFECMediaPlayer player) {
        // Takes effect at the next start(), which wraps the new player for it.
        fecMediaPlayer = player;
    }

    @Override
    public boolean setANRParam(boolean isANR, int level){
        // Without a player, or after stop, the level is only stored for handlePlaySuccess to
        // apply. When the SDK rejects it, the stored level stays unchanged.
        if (getEzMediaPlayer() == null || stopStatus) {
            LogHelper.d(TAG, "setANRParam success on stop: enable=" + isANR + ", level=" + level);
            mNoiseCancellingLevel = level;
            return true;
        }
        int ret = getEzMediaPlayer().setANRLevel(isANR, level);
        if (ret == 0) {
            mNoiseCancellingLevel = level;
            LogHelper.d(TAG, "setANRParam success: enable=" + isANR + ", level=" + level);
            return true;
        } else {
            LogHelper.d(TAG, "setANRParam fail: enable=" + isANR + ", level=" + level);
            return false;
        }
    }

    private AppPlaybackMasterEvent mPlayBackReportInfo;
    //是否需要自动播放下一个片段
    private boolean autoNext = false;

    private DeviceParam subordinateDeviceInfo;

    /**
     * Set when leaving a segment; cleared once the OSD check finds the new segment still inside
     * its window.
     */
    private boolean mCompleted = false;

    /**
     * Chosen by setPlayerSecretKey and cleared at the start of each selection, so a previous
     * segment's password never carries over.
     */
    private String mSecretKey = null;
    /**
     * Set once and never cleared in this class, so the ticket refresh happens at most once per
     * object.
     */
    private boolean mSetTicketed = false;
    /**
     * 1 means no speed change is needed; handlePlaySuccess skips adjustPlaySpeed at that value.
     */
    private int mPlaybackRate = 1;
    /**
     * 0 means noise cancelling is off, and any positive value enables it at that level.
     */
    private int mNoiseCancellingLevel = 0;
}
