/*
 * Opens and closes a two-way audio talk with one device. startVoiceTalk checks the device and the
 * network, then opens an AudioEngine for both record and play. stopVoiceTalk tears the engine down
 * and removes the device's entry from the shared talk set. The stage, abort and talking flags are
 * volatile fields that callers set and read, and start and stop synchronize on the manager so they
 * never overlap.
 */
package com.ys.ezplayer.voicetalk;

import android.content.Context;
import android.os.Handler;

import com.hikvision.hikconnect.ysplayer.api.model.init.CameraParam;
import com.hikvision.hikconnect.ysplayer.api.model.init.DeviceParam;
import com.mediaplayer.audio.AudioCodecParam;
import com.mediaplayer.audio.AudioEngine;
import com.ys.ezplayer.common.GlobalHolder;
import com.ys.ezplayer.common.NetworkHelper;
import com.ys.ezplayer.error.PlayerException;
import com.ys.ezplayer.realplay.RealPlayerHelper;
import com.ys.ezplayer.utils.LogHelper;

/**
 * Two-way talk with one device: the audio engine records the microphone and plays the device's
 * audio while the talk runs. A device talks with one manager at a time (GlobalHolder.talkStates).
 * RealPlayerHelper runs start and stop on the play executor and keeps the stage.
 */
public class VoiceTalkManager {
    private static final String TAG = "VoiceTalkManager";
    private static final int ENGINE_TALK = 1;
    /**
     * RECORD and PLAY pick the direction that setAudioParam configures; both directions get the
     * same codec parameters.
     */
    private static final int RECORD = 1;
    private static final int PLAY = 2;

    private final Context context;
    private Handler handler;
    private DeviceParam deviceInfo;
    private CameraParam cameraInfo;
    /**
     * Starts at STOP_STAGE. Only the setter changes it; the talk methods leave it as it is.
     */
    private volatile RealPlayerHelper.PlayStage voiceTalkStage = RealPlayerHelper.PlayStage.STOP_STAGE;
    private volatile boolean stopStatus;
    private volatile boolean voiceTalkStatus;
    private AudioEngine audioEngine;

    public VoiceTalkManager(Context context) {
        // Keeps the application context, so the manager does not hold on to an Activity.
        this.context = context.getApplicationContext();
    }

    public void setDeviceCamera(Object device, Object camera) {
        deviceInfo = GlobalHolder.convertDevice(device);
        cameraInfo = GlobalHolder.convertCamera(camera);
    }

    public DeviceParam getDeviceInfo() {
        return deviceInfo;
    }

    public CameraParam getCameraInfo() {
        return cameraInfo;
    }

    public Handler getHandler() {
        return handler;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public RealPlayerHelper.PlayStage getVoiceTalkStage() {
        return voiceTalkStage;
    }

    public void setVoiceTalkStage(RealPlayerHelper.PlayStage stage) {
        voiceTalkStage = stage;
    }

    public boolean getStopStatus() {
        return stopStatus;
    }

    public void setAbort() {
        stopStatus = true;
    }

    public boolean getVoiceTalkStatus() {
        return voiceTalkStatus;
    }

    public void setVoiceTalkStatus(boolean talking) {
        voiceTalkStatus = talking;
    }

    /**
     * Opens the talk: the network must be up and the device online; the engine then records and
     * plays. Failures are thrown with the app's code.
     */
    public synchronized void startVoiceTalk() throws PlayerException {
        // The checks run in order, each with its own code: no device gives 400001, no network
        // 400012, and an offline device 400003. Nothing is opened until all three pass.
        if (deviceInfo == null) {
            throw new PlayerException(400001);
        }
        if (!NetworkHelper.getInstance().isAvailable()) {
            throw new PlayerException(400012);
        }
        if (!deviceInfo.isOnline()) {
            throw new PlayerException(400003);
        }
        AudioEngine engine = new AudioEngine(ENGINE_TALK);
        AudioCodecParam param = new AudioCodecParam();
        param.nSampleRate = 8000;
        param.nChannel = 1;
        param.nBitWidth = 2;
        // Each step runs only if the one before returned 0, so result ends as the first failing
        // code. For example, if the record setup fails, record and play never start.
        int result = engine.open();
        if (result == 0) {
            result = engine.setAudioParam(param, RECORD);
        }
        if (result == 0) {
            result = engine.setAudioParam(param, PLAY);
        }
        if (result == 0) {
            result = engine.startRecord();
        }
        if (result == 0) {
            result = engine.startPlay();
        }
        if (result != 0) {
            engine.close();
            // The engine is closed before the throw, and only the low 16 bits of the code are
            // converted: 0x00010005 becomes 0x0005.
            throw new PlayerException(PlayerException.convertSdkError(result & 0xffff));
        }
        // The engine and the talking flag are published only after every step has succeeded.
        audioEngine = engine;
        voiceTalkStatus = true;
        GlobalHolder.getTalkStates().add(deviceInfo.getDeviceSerial());
        LogHelper.d(TAG, deviceInfo.getDeviceSerial() + " voice talk started");
    }

    public synchronized void stopVoiceTalk() {
        voiceTalkStatus = false;
        AudioEngine engine = audioEngine;
        // The field is cleared before teardown, and a null engine skips the teardown. A stop with
        // no running talk therefore only clears the flags and the talk entry.
        audioEngine = null;
        if (engine != null) {
            engine.stopRecord();
            engine.stopPlay();
            engine.close();
        }
        if (deviceInfo != null) {
            GlobalHolder.getTalkStates().remove(deviceInfo.getDeviceSerial());
        }
        // Clears the abort flag set by setAbort, so getStopStatus reads false after a stop.
        stopStatus = false;
    }
}
