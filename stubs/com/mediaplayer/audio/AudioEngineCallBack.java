package com.mediaplayer.audio;

/** Stand-in for the player library's audio engine callbacks. */
public class AudioEngineCallBack {

    /** Encoded audio recorded from the microphone. */
    public interface RecordDataCallBack {
        void onRecordDataCallBack(byte[] data, int length);
    }
}
