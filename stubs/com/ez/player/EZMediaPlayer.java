/*
 * Simulates a play's lifecycle with no media, driven by one shared daemon scheduler thread.
 * start() only marks the player STARTING and queues open() there, so stop() before it runs makes
 * open() return quietly. open() finds the device by NetSDK session when iNetSDKUserId is 0 or
 * more, or else by serial (mapping the logical channel past the analog ones onto the digital
 * range). It then checks the channel and secret key, sets PLAYING, and reports the route and then
 * success outside the lock. A failure sets STOPPED and posts onError to the same thread. Playback
 * time is osdBase plus elapsed wall time times rate; pause, seek and rate changes rebase it and
 * reschedule completion after (stopTime − shown time) / rate, so at rate 4 with 60 s left the
 * completion fires after 15 s.
 */
package com.ez.player;

import com.ez.stream.EZStreamClientManager;
import com.ez.stream.InitParam;
import com.hikvision.netsdk.SimulatedDevice;
import com.hikvision.netsdk.SimulatedDevices;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the stream library's media player. It decodes and shows nothing: it opens the
 * play on a simulated device of {@link SimulatedDevices} (LAN session, or through the cloud over
 * the first path its parameters allow), reports the path, success, failure and stop to its listeners,
 * and keeps the play state: pause, rate, seek and the on-screen time of a playback, which ends in
 * a completion when it reaches the stop time.
 */
public class EZMediaPlayer {

    public enum MediaInfo {
        MEDIA_INFO_PLAY_SUCCESS,
        MEDIA_INFO_PLAY_STOP,
        MEDIA_INFO_NEED_TOKENS,
        MEDIA_INFO_SWITCH_TO_DIRECT_INNER,
        MEDIA_INFO_SWITCH_TO_DIRECT_OUTER,
        MEDIA_INFO_SWITCH_TO_DIRECT_REVERSE,
        MEDIA_INFO_SWITCH_TO_P2P,
        MEDIA_INFO_SWITCH_TO_PRIVATE_STREAM
    }

    public enum MediaError {
        MEDIA_ERROR_OUTOF_MEMORY,
        MEDIA_ERROR_TIMEOUT,
        MEDIA_ERROR_SECRET_KEY,
        MEDIA_ERROR_UNKNOWN
    }

    /** Detail codes of the failures this player reports. */
    public static final int ERROR_DEVICE_NOT_EXIST = 2001;
    public static final int ERROR_DEVICE_OFFLINE = 2002;
    public static final int ERROR_CHANNEL = 2003;
    public static final int ERROR_LAN_SESSION = 2004;
    public static final int ERROR_NO_PATH = 2005;
    public static final int ERROR_SECRET_KEY = 2006;
    public static final int ERROR_STATE = 2007;
    public static final int ERROR_PARAMETER = 2008;

    public static class EZOSDTime {
        public int year;
        public int month;
        public int day;
        public int hour;
        public int min;
        public int sec;
    }

    public interface OnCompletionListener {
        void onCompletion(EZMediaPlayer player);
    }

    public interface OnInfoListener {
        void onInfo(EZMediaPlayer player, MediaInfo info);
    }

    public interface OnErrorListener {
        void onError(EZMediaPlayer player, MediaError error, int detailErrorCode);
    }

    private static final int IDLE = 0;
    private static final int STARTING = 1;
    private static final int PLAYING = 2;
    private static final int STOPPED = 3;

    static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ezplayer");
        thread.setDaemon(true);
        return thread;
    });

    protected final EZStreamClientManager clientManager;
    protected final InitParam initParam;

    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    private int state = IDLE;
    private boolean paused;
    private boolean hard;
    private boolean sound;
    private String recordFile;
    private boolean usesPreconnect;
    private String secretKey;
    private int rate = 1;
    private int anrLevel;
    private boolean anr;
    private int videoWidth;
    private int videoHeight;
    private long[] displayRegion = {-1, -1, -1, -1};
    private int convertResolution;
    private int convertFrameRate;
    private int convertBitRate;
    private String path;
    private int result = -1;
    private long startedAt;
    private long osdBase;
    private long osdBaseRealtime;
    private long stopTime;
    private ScheduledFuture<?> completion;

    public EZMediaPlayer(EZStreamClientManager clientManager, InitParam initParam) {
        this.clientManager = clientManager;
        this.initParam = initParam;
    }

    public synchronized void setCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public synchronized void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public synchronized void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public synchronized void setSecretKey(String key) {
        secretKey = key;
    }

    public synchronized void setHard(boolean hard) {
        this.hard = hard;
    }

    public synchronized boolean isHard() {
        return hard;
    }

    public synchronized void setPlaybackConvert(int resolution, int frameRate, int bitRate) {
        convertResolution = resolution;
        convertFrameRate = frameRate;
        convertBitRate = bitRate;
    }

    /** Opens the play; the outcome reaches the listeners on the player's thread. */
    public synchronized int start() {
        if (state == STARTING || state == PLAYING) {
            return ERROR_STATE;
        }
        state = STARTING;
        startedAt = System.currentTimeMillis();
        scheduler.execute(this::open);
        return 0;
    }

    private void open() {
        SimulatedDevice device;
        int channel;
        MediaInfo route;
        synchronized (this) {
            if (state != STARTING) {
                return;
            }
            if (initParam.iNetSDKUserId >= 0) {
                SimulatedDevices.Session session = SimulatedDevices.session(initParam.iNetSDKUserId);
                if (session == null) {
                    failOpen(MediaError.MEDIA_ERROR_UNKNOWN, ERROR_LAN_SESSION);
                    return;
                }
                device = session.device;
                channel = initParam.iNetSDKChannelNumber;
                route = MediaInfo.MEDIA_INFO_SWITCH_TO_DIRECT_INNER;
                path = "app_video_preview_direct";
            } else {
                device = SimulatedDevices.findBySerial(initParam.szDevSerial);
                if (device == null) {
                    failOpen(MediaError.MEDIA_ERROR_UNKNOWN, ERROR_DEVICE_NOT_EXIST);
                    return;
                }
                if (!device.isOnline()) {
                    failOpen(MediaError.MEDIA_ERROR_UNKNOWN, ERROR_DEVICE_OFFLINE);
                    return;
                }
                int logical = initParam.iChannelNumber;
                channel = logical <= device.analogChannels
                        ? device.startChannel + logical - 1
                        : device.startDigitalChannel + logical - device.analogChannels - 1;
                route = cloudRoute(device);
                if (route == null) {
                    failOpen(MediaError.MEDIA_ERROR_UNKNOWN, ERROR_NO_PATH);
                    return;
                }
            }
            if (initParam.iNetSDKUserId < 0 && initParam.iChannelNumber < 1 || !device.hasChannel(channel)) {
                failOpen(MediaError.MEDIA_ERROR_UNKNOWN, ERROR_CHANNEL);
                return;
            }
            if (device.streamEncrypted && (secretKey == null || !secretKey.equals(device.verifyCode))) {
                failOpen(MediaError.MEDIA_ERROR_SECRET_KEY, ERROR_SECRET_KEY);
                return;
            }
            long begin = parseTime(initParam.szStartTime);
            stopTime = parseTime(initParam.szStopTime);
            osdBase = begin > 0 ? begin : System.currentTimeMillis();
            osdBaseRealtime = System.currentTimeMillis();
            rate = initParam.iPlaybackSpeed == 0 ? 1 : initParam.iPlaybackSpeed;
            paused = false;
            videoWidth = device.videoWidth;
            videoHeight = device.videoHeight;
            result = 0;
            state = PLAYING;
            scheduleCompletion();
        }
        notifyInfo(route);
        notifyInfo(MediaInfo.MEDIA_INFO_PLAY_SUCCESS);
    }

    /** The first cloud path not inhibited: a preconnect, P2P, or the relay server. */
    private MediaInfo cloudRoute(SimulatedDevice device) {
        int preconnect = clientManager == null ? EZStreamClientManager.CLIENT_NONE
                : clientManager.usePreconnect(initParam.szDevSerial);
        usesPreconnect = preconnect != EZStreamClientManager.CLIENT_NONE;
        if (preconnect == EZStreamClientManager.CLIENT_DIRECT || ((initParam.iStreamInhibit & 1) == 0
                && device.address != null && device.address.equals(initParam.szDevLocalIP))) {
            path = "app_video_preview_direct";
            return MediaInfo.MEDIA_INFO_SWITCH_TO_DIRECT_INNER;
        }
        if (preconnect == EZStreamClientManager.CLIENT_P2P || ((initParam.iStreamInhibit & 4) == 0 && initParam.iP2PVersion > 0)) {
            path = "app_video_preview_p2p";
            return MediaInfo.MEDIA_INFO_SWITCH_TO_P2P;
        }
        if ((initParam.iStreamInhibit & 16) == 0) {
            path = "app_video_preview_vtdu";
            return MediaInfo.MEDIA_INFO_SWITCH_TO_PRIVATE_STREAM;
        }
        return null;
    }

    private void failOpen(MediaError error, int detail) {
        result = detail;
        state = STOPPED;
        OnErrorListener listener = errorListener;
        if (listener != null) {
            scheduler.execute(() -> listener.onError(this, error, detail));
        }
    }

    private void notifyInfo(MediaInfo info) {
        OnInfoListener listener;
        synchronized (this) {
            listener = state == PLAYING ? infoListener : null;
        }
        if (listener != null) {
            listener.onInfo(this, info);
        }
    }

    /** Ends the play; a play that had started reports the stop to the info listener. */
    public int stop() {
        OnInfoListener listener;
        synchronized (this) {
            if (state == IDLE || state == STOPPED) {
                state = STOPPED;
                return ERROR_STATE;
            }
            listener = state == PLAYING ? infoListener : null;
            state = STOPPED;
            recordFile = null;
            cancelCompletion();
            if (usesPreconnect && clientManager != null) {
                clientManager.releasePreconnect(initParam.szDevSerial);
                usesPreconnect = false;
            }
        }
        if (listener != null) {
            listener.onInfo(this, MediaInfo.MEDIA_INFO_PLAY_STOP);
        }
        return 0;
    }

    public synchronized boolean isPlaying() {
        return state == PLAYING && !paused;
    }

    public synchronized int pausePlayback() {
        if (state != PLAYING || paused) {
            return ERROR_STATE;
        }
        osdBase = osdNow();
        osdBaseRealtime = System.currentTimeMillis();
        paused = true;
        cancelCompletion();
        return 0;
    }

    public synchronized int resumePlayback() {
        if (state != PLAYING || !paused) {
            return ERROR_STATE;
        }
        osdBaseRealtime = System.currentTimeMillis();
        paused = false;
        scheduleCompletion();
        return 0;
    }

    public int pauseCloudPlayback() {
        return pausePlayback();
    }

    public int resumeCloudPlayback() {
        return resumePlayback();
    }

    /** Moves a playback to a time given as yyyyMMddTHHmmssZ. */
    public synchronized int seekCloudPlayback(String time) {
        long target = parseTime(time);
        if (state != PLAYING) {
            return ERROR_STATE;
        }
        if (target <= 0) {
            return ERROR_PARAMETER;
        }
        osdBase = target;
        osdBaseRealtime = System.currentTimeMillis();
        cancelCompletion();
        scheduleCompletion();
        return 0;
    }

    public synchronized boolean setPlaybackRate(int newRate) {
        if (state != PLAYING || newRate <= 0) {
            return false;
        }
        osdBase = osdNow();
        osdBaseRealtime = System.currentTimeMillis();
        rate = newRate;
        cancelCompletion();
        scheduleCompletion();
        return true;
    }

    public synchronized int setANRLevel(boolean enable, int level) {
        if (level < 0) {
            return ERROR_PARAMETER;
        }
        anr = enable;
        anrLevel = level;
        return 0;
    }

    /** The time shown by the current frame, or null when nothing is playing. */
    public synchronized EZOSDTime getOSDTime() {
        if (state != PLAYING) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(osdNow());
        EZOSDTime time = new EZOSDTime();
        time.year = calendar.get(Calendar.YEAR);
        time.month = calendar.get(Calendar.MONTH) + 1;
        time.day = calendar.get(Calendar.DAY_OF_MONTH);
        time.hour = calendar.get(Calendar.HOUR_OF_DAY);
        time.min = calendar.get(Calendar.MINUTE);
        time.sec = calendar.get(Calendar.SECOND);
        return time;
    }

    public synchronized int getVideoWidth() {
        return state == PLAYING ? videoWidth : 0;
    }

    public synchronized int getVideoHeight() {
        return state == PLAYING ? videoHeight : 0;
    }

    /** Shows part of the picture; all -1 shows the whole picture again. */
    public synchronized boolean setDisplayRegion(long left, long top, long right, long bottom) {
        if (state != PLAYING || (left >= 0 && (right <= left || bottom <= top))) {
            return false;
        }
        displayRegion = new long[]{left, top, right, bottom};
        return true;
    }

    public synchronized int refreshPlay() {
        return state == PLAYING ? 0 : ERROR_STATE;
    }

    /** Sound of the play on or off; the stand-in has no audio to play. */
    public synchronized int openSound() {
        if (state != PLAYING) {
            return ERROR_STATE;
        }
        sound = true;
        return 0;
    }

    public synchronized int closeSound() {
        sound = false;
        return 0;
    }

    public synchronized boolean isSoundOpen() {
        return sound;
    }

    /** Takes a picture of the current frame into the file; no frame is decoded, so none is written. */
    public synchronized int capturePicture(String file) {
        if (state != PLAYING || file == null) {
            return ERROR_STATE;
        }
        return 0;
    }

    /** Records the stream into the file from now on; no media flows, so nothing is written. */
    public synchronized int startLocalRecord(String file) {
        if (state != PLAYING || file == null || recordFile != null) {
            return ERROR_STATE;
        }
        recordFile = file;
        return 0;
    }

    public synchronized int stopLocalRecord() {
        if (recordFile == null) {
            return ERROR_STATE;
        }
        recordFile = null;
        return 0;
    }

    /** Bytes received by the play so far; no media flows. */
    public synchronized long getStreamFlow() {
        return 0;
    }

    /** The play's statistics as JSON, or null before a start. */
    public synchronized String getRootStatistics() {
        if (state == IDLE) {
            return null;
        }
        try {
            return new JSONObject().put("sn", initParam.szDevSerial).put("cn", initParam.iChannelNumber)
                    .put("r", result).put("st", startedAt).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** One JSON entry for the path the play went over. */
    public synchronized String[] getSubStatistics() {
        if (path == null) {
            return null;
        }
        try {
            return new String[]{new JSONObject().put("systemName", path).put("via", 0).put("r", result).toString()};
        } catch (JSONException e) {
            return null;
        }
    }

    private long osdNow() {
        if (paused) {
            return osdBase;
        }
        return osdBase + (System.currentTimeMillis() - osdBaseRealtime) * rate;
    }

    private void scheduleCompletion() {
        if (stopTime <= 0 || paused || state != PLAYING) {
            return;
        }
        long delay = Math.max(0, (stopTime - osdNow()) / rate);
        completion = scheduler.schedule(this::complete, delay, TimeUnit.MILLISECONDS);
    }

    private void cancelCompletion() {
        if (completion != null) {
            completion.cancel(false);
            completion = null;
        }
    }

    private void complete() {
        OnCompletionListener listener;
        synchronized (this) {
            if (state != PLAYING || paused || osdNow() < stopTime) {
                return;
            }
            state = STOPPED;
            listener = completionListener;
        }
        if (listener != null) {
            listener.onCompletion(this);
        }
    }

    private static long parseTime(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
