package com.ys.ezplayer.player;

import android.content.Context;
import android.graphics.RectF;

import com.ez.player.EZMediaPlayer;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.log.app.AppLocalPlayEvent;
import com.ys.ezplayer.realplay.IFECMediaPlayer;
import com.ys.ezplayer.utils.LogHelper;
import com.ys.ezplayer.utils.Utils;

import android.graphics.Rect;

import java.util.Calendar;

/**
 * A streamer that plays through a library player (EZMediaPlayer): it takes the library's events
 * (path switches, success, errors) and does what live view and playback share on the play:
 * sound, capture, record, hard decode, display region, POS info. Play status: 0 stopped,
 * 1 starting, 2 playing.
 */
public abstract class Player extends Streamer implements IPlayer {
    private static final String TAG = "Player";

    protected IFECMediaPlayer fecMediaPlayer;
    protected AppLocalPlayEvent appLocalPlayEvent;
    protected long startPlayTime;
    /** Whether the channel is an IP channel of an NVR, for the NetSDK channel number. */
    protected boolean isIPChan;
    /** The last known on-screen time of a playback, used before the library reports one. */
    protected Calendar osdTime;

    private volatile EZMediaPlayer ezMediaPlayer;
    private volatile int playStatus;
    private int screenCount = 1;
    private boolean soundOpen;
    private boolean hard;
    private Object playSurface;
    private int posInfoSubType;
    private String posInfoOverlayFontPath;
    private String recordFile;
    private long streamFlow;
    private boolean p2pPreviewing;

    public Player(Context context, int streamerType) {
        super(context, streamerType);
    }

    public EZMediaPlayer getEzMediaPlayer() {
        return ezMediaPlayer;
    }

    /** Takes the library player of a new play (or null after a stop) and listens to it. */
    public void setEzMediaPlayer(EZMediaPlayer player) {
        EZMediaPlayer old = ezMediaPlayer;
        if (old != null) {
            streamFlow += old.getStreamFlow();
            old.setOnInfoListener(null);
            old.setOnErrorListener(null);
        }
        ezMediaPlayer = player;
        if (player == null) {
            return;
        }
        player.setOnInfoListener((mediaPlayer, info) -> {
            if (mediaPlayer != ezMediaPlayer) {
                return;
            }
            if (info == EZMediaPlayer.MediaInfo.MEDIA_INFO_PLAY_SUCCESS) {
                if (!stopStatus) {
                    handlePlaySuccess(mediaPlayer);
                }
            } else if (info != EZMediaPlayer.MediaInfo.MEDIA_INFO_PLAY_STOP) {
                onInfo(info);
            }
        });
        player.setOnErrorListener((mediaPlayer, error, detailErrorCode) -> {
            if (mediaPlayer == ezMediaPlayer) {
                onError(error, detailErrorCode);
            }
        });
    }

    /**
     * The play is up: status 2, the path it took, the sound asked for before, and message 104
     * with the video size.
     */
    public void handlePlaySuccess(EZMediaPlayer player) {
        setPlayStatus(2);
        setPlayType(convertPlayType());
        if (getPlayType() == 1 && cameraInfo != null) {
            p2pPreviewing = true;
            streamClientManager.setP2PPreviewing(getDeviceID(), getChannelNo(), true);
        }
        if (soundOpen) {
            player.openSound();
        }
        if (appLocalPlayEvent != null) {
            appLocalPlayEvent.setDisplayTime(System.currentTimeMillis());
            appLocalPlayEvent.resolution = player.getVideoWidth() + "*" + player.getVideoHeight();
        }
        LogHelper.d(TAG, getDeviceID() + "/" + getChannelNo() + " play success, type " + getPlayType());
        sendMessage(104, player.getVideoWidth(), player.getVideoHeight());
    }

    /** A play over a NetSDK login is type 7; others keep the path the library switched to. */
    protected int convertPlayType() {
        if (sdkInitParam != null && sdkInitParam.iNetSDKUserId >= 0) {
            return 7;
        }
        return getPlayType();
    }

    @Override
    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    @Override
    public int getScreenCount() {
        return screenCount;
    }

    @Override
    public void setScreenCount(int screenCount) {
        this.screenCount = screenCount;
    }

    /** Applies the POS info settings to a new play. */
    protected void setPosInfoConfig() {
        LogHelper.d(TAG, "pos info " + posInfoSubType + " font " + posInfoOverlayFontPath);
    }

    /** Asks the new play for a key frame, so the picture comes up at once. */
    protected void setMakeKeyFrame() {
        EZMediaPlayer player = ezMediaPlayer;
        if (player != null) {
            player.refreshPlay();
        }
    }

    /** Hands the report of a NetSDK play to the DC log, once. */
    protected void submitAppLocalPlayEvent() {
        AppLocalPlayEvent event = appLocalPlayEvent;
        appLocalPlayEvent = null;
        if (event != null) {
            GlobalHolder.globalParam.onDcLog(event);
        }
    }

    /** Ends the play's own state; subclasses have stopped the library player before. */
    @Override
    public void stop() {
        if (recordFile != null) {
            recordFile = null;
        }
        if (p2pPreviewing) {
            p2pPreviewing = false;
            streamClientManager.setP2PPreviewing(getDeviceID(), getChannelNo(), false);
        }
        osdTime = null;
        if (startPlayTime > 0) {
            GlobalHolder.globalParam.onTrafficStatistics(getStreamFlow());
            streamFlow = 0;
            startPlayTime = 0;
        }
    }

    @Override
    public void setPlaySurface(Object playSurface) {
        this.playSurface = playSurface;
    }

    public Object getPlaySurface() {
        return playSurface;
    }

    public boolean isSurfaceValid() {
        return playSurface != null;
    }

    @Override
    public String getVideoSizeString() {
        return "w:" + getVideoWidth() + " h:" + getVideoHeight();
    }

    @Override
    public boolean capture(String filePath) {
        EZMediaPlayer player = ezMediaPlayer;
        return player != null && getPlayStatus() == 2 && player.capturePicture(filePath) == 0;
    }

    @Override
    public boolean capturePicture(String filePath, String thumbnailPath) {
        EZMediaPlayer player = ezMediaPlayer;
        return player != null && getPlayStatus() == 2 && player.capturePicture(filePath) == 0
                && player.capturePicture(thumbnailPath) == 0;
    }

    @Override
    public void startRecord(String filePath, String thumbnailPath) throws PlayerException {
        EZMediaPlayer player = ezMediaPlayer;
        if (player == null || getPlayStatus() != 2) {
            throw new PlayerException(400001);
        }
        player.capturePicture(thumbnailPath);
        if (player.startLocalRecord(filePath) != 0) {
            throw new PlayerException(400042);
        }
        recordFile = filePath;
    }

    @Override
    public void stopRecord() {
        EZMediaPlayer player = ezMediaPlayer;
        if (recordFile != null && player != null) {
            player.stopLocalRecord();
        }
        recordFile = null;
    }

    @Override
    public boolean openSound() {
        soundOpen = true;
        EZMediaPlayer player = ezMediaPlayer;
        return player == null || getPlayStatus() != 2 || player.openSound() == 0;
    }

    @Override
    public boolean closeSound() {
        soundOpen = false;
        EZMediaPlayer player = ezMediaPlayer;
        return player == null || player.closeSound() == 0;
    }

    @Override
    public boolean isSoundOpen() {
        return soundOpen;
    }

    @Override
    public void setSoundOpen(boolean open) {
        soundOpen = open;
    }

    @Override
    public boolean switchToHard(boolean hard) {
        this.hard = hard;
        EZMediaPlayer player = ezMediaPlayer;
        if (player != null) {
            player.setHard(hard);
        }
        return true;
    }

    @Override
    public boolean isHard() {
        EZMediaPlayer player = ezMediaPlayer;
        return player != null ? player.isHard() : hard;
    }

    @Override
    public void setPosInfoOverlayFontPath(String overlayFontPath) {
        posInfoOverlayFontPath = overlayFontPath;
    }

    @Override
    public void setPosInfoSubType(int enable) {
        posInfoSubType = enable;
    }

    /**
     * Shows the part of the picture that the zoomed view (current) shows of the whole view
     * (original); disabling shows the whole picture. Hard decoding shows no part.
     */
    @Override
    public void setDisplayRegion(boolean enable, RectF original, RectF current) {
        EZMediaPlayer player = ezMediaPlayer;
        if (player == null || getPlayStatus() != 2) {
            return;
        }
        if (!enable || original == null || current == null) {
            player.setDisplayRegion(-1, -1, -1, -1);
            return;
        }
        if (player.isHard()) {
            return;
        }
        int width = player.getVideoWidth();
        int height = player.getVideoHeight();
        float scale = original.width() / current.width();
        float dx = (float) ((double) width * (original.left - current.left) / current.width());
        float dy = (float) ((double) height * (original.top - current.top) / current.height());
        Rect rect = new Rect((int) dx, (int) dy, (int) (width * scale + dx), (int) (height * scale + dy));
        Utils.judgeRect(new Rect(0, 0, width, height), rect);
        if (player.setDisplayRegion(rect.left, rect.top, rect.right, rect.bottom)) {
            player.refreshPlay();
        }
    }

    /** The library's on-screen time, else the last one set. */
    @Override
    public Calendar getOSDTime() {
        EZMediaPlayer player = ezMediaPlayer;
        EZMediaPlayer.EZOSDTime time = player == null ? null : player.getOSDTime();
        if (time == null) {
            return osdTime;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.set(time.year, time.month - 1, time.day, time.hour, time.min, time.sec);
        calendar.set(Calendar.MILLISECOND, 0);
        osdTime = calendar;
        return calendar;
    }

    protected void setOSDTime(Calendar calendar) {
        osdTime = calendar;
    }

    @Override
    public int getVideoWidth() {
        EZMediaPlayer player = ezMediaPlayer;
        return player == null ? 0 : player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        EZMediaPlayer player = ezMediaPlayer;
        return player == null ? 0 : player.getVideoHeight();
    }

    @Override
    public long getStreamFlow() {
        EZMediaPlayer player = ezMediaPlayer;
        return streamFlow + (player == null ? 0 : player.getStreamFlow());
    }
}
