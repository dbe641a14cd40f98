package com.mediaplayer.audio;

/**
 * Stand-in for the player library's native audio engine used for two-way talk. It keeps the
 * engine's state (open, parameters of recording (type 1) and playing (type 2), recording and
 * playing) and takes the audio fed to it, but has no microphone or speaker: it records nothing
 * and decodes nothing.
 */
public class AudioEngine {

    public static final int ERR_PARAMETER = -2147483645;
    public static final int ERR_ORDER = -2147483634;

    private static final int RECORD = 1;
    private static final int PLAY = 2;

    private final int engineType;
    private boolean opened;
    private AudioCodecParam recordParam;
    private AudioCodecParam playParam;
    private AudioEngineCallBack.RecordDataCallBack recordCallBack;
    private boolean recording;
    private boolean playing;
    private long bytesPlayed;

    public AudioEngine(int engineType) {
        this.engineType = engineType;
    }

    public synchronized int open() {
        if (opened) {
            return ERR_ORDER;
        }
        opened = true;
        return 0;
    }

    public synchronized int close() {
        recording = false;
        playing = false;
        opened = false;
        return 0;
    }

    public synchronized int setAudioParam(AudioCodecParam param, int type) {
        if (!opened) {
            return ERR_ORDER;
        }
        if (param == null || param.nSampleRate <= 0 || param.nChannel < 1) {
            return ERR_PARAMETER;
        }
        if (type == RECORD) {
            recordParam = param;
        } else if (type == PLAY) {
            playParam = param;
        } else {
            return ERR_PARAMETER;
        }
        return 0;
    }

    public synchronized int setAudioCallBack(AudioEngineCallBack.RecordDataCallBack callBack, int type) {
        if (type != PLAY && type != RECORD) {
            return ERR_PARAMETER;
        }
        // Both types store this one callback, and nothing in this stub ever calls it, so no
        // recorded audio reaches the app; the real engine hands recorded audio to its record
        // callback while recording.
        recordCallBack = callBack;
        return 0;
    }

    public synchronized int startRecord() {
        if (!opened || recordParam == null || recording) {
            return ERR_ORDER;
        }
        recording = true;
        return 0;
    }

    public synchronized int stopRecord() {
        if (!recording) {
            return ERR_ORDER;
        }
        recording = false;
        return 0;
    }

    public synchronized int startPlay() {
        if (!opened || playParam == null || playing) {
            return ERR_ORDER;
        }
        playing = true;
        return 0;
    }

    public synchronized int stopPlay() {
        if (!playing) {
            return ERR_ORDER;
        }
        playing = false;
        return 0;
    }

    /** Takes audio to play. */
    public synchronized int inputData(byte[] data, int length) {
        if (!playing) {
            return ERR_ORDER;
        }
        if (data == null || length < 0 || length > data.length) {
            return ERR_PARAMETER;
        }
        bytesPlayed += length;
        return 0;
    }
}
