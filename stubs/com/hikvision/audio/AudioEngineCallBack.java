package com.hikvision.audio;

/** Stand-in for the audio engine's callbacks. */
public class AudioEngineCallBack {

    /** Encoded (or RTP-packed) audio of one codec. */
    public interface RecordDataCallBack {
        void onRecordDataCallBack(int codecType, byte[] data, int length);
    }

    /** Captured PCM (the left channel when recording in stereo). */
    public interface CaptureDataCallBack {
        void onCaptureDataCallBack(byte[] data, int length);
    }

    /** Captured PCM of the right (reference) channel when recording in stereo. */
    public interface CaptureDataCallBackEx {
        void onCaptureDataCallBackEx(byte[] data, int length);
    }

    /** Mixed audio. */
    public interface AMerDataCallBack {
        void onAMerDataCallBack(byte[] data, int length);
    }
}
